/*
 * Renders one row of a job list inside a lazy list. Given the item index, it looks up the JobItem
 * and turns its status, stage, duration and name or voice into a single subtitle line. It then
 * checks whether the job is the selected one and draws a card whose content is a QueueItemContent
 * built from these values and the row's callbacks and states. The change flags from the composer
 * decide whether the body runs or the previous output is kept. TTS jobs show their voice and never
 * a stage; other jobs show their name and, while queued or running, a stage label.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import uz.ovozmix.app.R;

/**
 * The list calls this lambda with the item scope, the index, the composer and the change flags.
 * Every field is captured once and passed on to the row content.
 */
public final class QueueItemRow implements Function4 {
    public final List items;
    public final MutableState selectedId;
    public final Function0 onCancel;
    public final PinViewModel onOpen;
    public final Function3 onRetry;
    public final Function1 onDelete;
    public final MutableState onTitleChanged;
    public final MutableState onProgressChanged;
    public final MutableState onStatusChanged;
    public final MutableState onSelected;
    public final List allItems;
    public final MutableState onOptions;

    public QueueItemRow(final List items, final MutableState selectedId, final Function0 onCancel, final PinViewModel onOpen, final Function3 onRetry, final Function1 onDelete, final MutableState onTitleChanged, final MutableState onProgressChanged, final MutableState onStatusChanged, final MutableState onSelected, final List allItems, final MutableState onOptions) {
        this.items = items;
        this.selectedId = selectedId;
        this.onCancel = onCancel;
        this.onOpen = onOpen;
        this.onRetry = onRetry;
        this.onDelete = onDelete;
        this.onTitleChanged = onTitleChanged;
        this.onProgressChanged = onProgressChanged;
        this.onStatusChanged = onStatusChanged;
        this.onSelected = onSelected;
        this.allItems = allItems;
        this.onOptions = onOptions;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object indexArg, final Object composerArg, final Object changedArg) {
        final ItemScope itemScope = (ItemScope)scopeArg;
        final int index = ((Number)indexArg).intValue();
        final Composer composer = (Composer)composerArg;
        final int changed = ((Number)changedArg).intValue();
        // change flags: bits 1-2 for the item scope, bits 4-5 for the index
        int dirty;
        // When the caller has not yet recorded whether the item scope changed (both bits clear),
        // the composer compares it with its stored value and sets 4 for changed or 2 for
        // unchanged. The index gets the same treatment below, using 0x20 and 0x10.
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composer.changed(itemScope) ? 4 : 2));
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= composer.changed(index) ? 0x20 : 0x10;
        }
        // The composer decides from these flags whether to run the body. When it does not,
        // skipToGroupEnd keeps the output of the previous composition.
        if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 0x1)) {
            // index comes from the list and must be a valid position in items.
            final JobItem jobItem = (JobItem)this.items.get(index);
            // Each startReplaceGroup must be matched by an endReplaceGroup. Every branch below
            // opens and closes its own group so the composer can tell the branches apart on
            // recomposition.
            composer.startReplaceGroup(1468680816);
            final String type = jobItem.type;
            final String status = jobItem.status;
            final boolean isTts = Intrinsics.areEqual(type, "tts");
            final boolean notTts = !isTts;
            int statusRes;
            // A switch on a String dereferences it, so status must not be null. Any status other
            // than running, queued, done or cancelled, including unknown values, shows the failed
            // label.
            switch (status) {
                default: {
                    statusRes = R.string.job_status_failed;
                    break;
                }
                case "running": {
                    statusRes = R.string.job_status_running;
                    break;
                }
                case "queued": {
                    statusRes = R.string.job_status_queued;
                    break;
                }
                case "done": {
                    statusRes = R.string.job_status_done;
                    break;
                }
                case "cancelled": {
                    statusRes = R.string.job_status_cancelled;
                    break;
                }
            }
            final String statusText = StringResources.getString(statusRes, composer);
            // Only queued and running count as active. This decides both whether a stage label is
            // shown and what QueueItemContent receives.
            final boolean isActive = status.equals("queued") || status.equals("running");
            String stageText;
            if (!isTts && isActive) {
                composer.startReplaceGroup(-1476646482);
                final String stage = jobItem.stage;
                int stageRes;
                if (stage != null) {
                    // Several stage codes share a label: s1 and sep show the separation label,
                    // while s2, s3 and clean show the cleaning label. A null or unrecognised stage
                    // shows the generic processing label.
                    switch (stage) {
                        default: {
                            stageRes = R.string.stage_processing;
                            break;
                        }
                        case "fx": {
                            stageRes = R.string.stage_fx;
                            break;
                        }
                        case "s1": {
                            stageRes = R.string.stage_sep;
                            break;
                        }
                        case "s2": {
                            stageRes = R.string.stage_clean;
                            break;
                        }
                        case "s3": {
                            stageRes = R.string.stage_clean;
                            break;
                        }
                        case "out": {
                            stageRes = R.string.stage_out;
                            break;
                        }
                        case "rvc": {
                            stageRes = R.string.stage_rvc;
                            break;
                        }
                        case "sep": {
                            stageRes = R.string.stage_sep;
                            break;
                        }
                        case "clean": {
                            stageRes = R.string.stage_clean;
                            break;
                        }
                    }
                }
                else {
                    stageRes = R.string.stage_processing;
                }
                stageText = StringResources.getString(stageRes, composer);
                composer.endReplaceGroup();
            }
            else {
                // This group emits nothing, but it keeps the group structure of this branch
                // distinct from the branch above.
                composer.startReplaceGroup(1468639026);
                composer.endReplaceGroup();
                stageText = null;
            }
            final Number durationS = jobItem.durationS;
            String durationText;
            if (durationS != null) {
                // The duration is truncated toward zero before formatting, so 12.9 seconds is
                // formatted as 12.
                durationText = TextFormat.wrap((int)durationS.doubleValue(), " ", " s");
            }
            else {
                durationText = null;
            }
            String durationSuffix = durationText;
            // A missing duration becomes an empty suffix, so the concatenation below adds nothing.
            if (durationText == null) {
                durationSuffix = "";
            }
            String title;
            if (!isTts) {
                composer.startReplaceGroup(1468784231);
                final String name = jobItem.name;
                // A blank name, meaning empty or whitespace only, is replaced by the untitled
                // label.
                if (StringsKt.isBlank(name)) {
                    title = StringResources.getString(R.string.job_untitled, composer);
                }
                else {
                    title = name;
                }
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1476638704);
                // If voice is null, listOfNotNull below drops it from the subtitle.
                title = jobItem.voice;
                composer.endReplaceGroup();
            }
            // Nulls are dropped before joining with ", ", the limit of -1 means nothing is
            // truncated, and the duration text is appended with no separator. For example, title
            // Song, status Running, stage Cleaning and no duration give "Song, Running, Cleaning".
            // For a TTS job the stage part is absent.
            final String subtitle = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[] { title, statusText, stageText }), ", ", "", "", -1, "...", null) + durationSuffix;
            final MutableState selectedId = this.selectedId;
            // Reading the state here makes this row recompose whenever the selection changes. The
            // match against jobId is case-sensitive.
            final String selected = (String)selectedId.getValue();
            final boolean isSelected = selected != null && StringsKt.equals(selected, jobItem.jobId, false);
            // The content colour and shape come from composition locals, so theme changes reach
            // the card.
            final long contentColor = ((ColorValue)composer.consume(ColorLocals.CONTENT_COLOR)).value;
            final ShapeSpec shape = ((ShapeTheme)composer.consume(ShapeLocals.SHAPES)).shape;
            final UiModifier modifier = ModifierRoot.INSTANCE;
            final List allItems = this.allItems;
            final MutableState onOptions = this.onOptions;
            // The card's content lambda is kept by the composer under its key. It receives every
            // value computed above together with the row's callbacks and states.
            CardSurface.render(modifier, shape, contentColor, 0L, ComposableLambdaKt.composableLambda(composer, -1582273008, true, new QueueItemContent(isActive, subtitle, isSelected, this.onCancel, jobItem, notTts, this.onOpen, this.onRetry, this.onDelete, this.onTitleChanged, selectedId, this.onProgressChanged, this.onStatusChanged, this.onSelected, allItems, onOptions)), composer, 12582918, 120);
            composer.endReplaceGroup();
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
