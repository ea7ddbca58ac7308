/*
 * Renders one job card body as a composable Function3. The card's open or closed state lives in
 * selectedId, and the open report lives in reporting, both owned by the caller. Only a selected
 * card whose status is exactly "done" gets the extra actions. Every other card renders an empty
 * keyed group in their place.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import uz.ovozmix.app.R;

// Content of one job card: its line (tapping selects or deselects the job) and, when selected, the jobs it can start and
// its report, whose reasons show while reporting holds the job (DelayedAction2 clears it when one is chosen).
public final class QueueItemContent implements Function3 {
    public final String subtitle;
    public final boolean isSelected;
    public final JobItem jobItem;
    public final PinViewModel vm;
    public final Function1 onRoute;
    public final MutableState selectedId;
    public final MutableState reporting;
    /**
     * Parallel to REASONS, index for index: REASON_LABELS[i] is the visible label of reason code
     * REASONS[i]. Both arrays must keep the same length and order.
     */
    static final int[] REASON_LABELS = {R.string.report_quality, R.string.report_content, R.string.report_other};
    static final String[] REASONS = {"quality", "content", "other"};

    public QueueItemContent(boolean isActive, String subtitle, boolean isSelected, Function0 onCancel, JobItem jobItem, boolean notTts, PinViewModel vm, Function3 onRetry, Function1 onRoute, MutableState onTitleChanged, MutableState selectedId, MutableState onProgressChanged, MutableState onStatusChanged, MutableState onSelected, List allItems, MutableState reporting) {
        this.subtitle = subtitle;
        this.isSelected = isSelected;
        this.jobItem = jobItem;
        this.vm = vm;
        this.onRoute = onRoute;
        this.selectedId = selectedId;
        this.reporting = reporting;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Widgets.action(subtitle, () -> {
            // A tap on the selected card stores null, and a tap on any other card stores its
            // jobId. So at most one card is open at a time.
            selectedId.setValue(isSelected ? null : jobItem.jobId);
            return Unit.INSTANCE;
        }, true, composer);
        if (isSelected && "done".equals(jobItem.status)) {
            composer.startReplaceGroup(1203771843);
            int[] labels = {R.string.title_split, R.string.title_cover, R.string.title_ai_cover};
            // Kinds 0, 1 and 2 pair with split, cover and ai_cover in the labels array. Each kind
            // is passed to ModeSwitchAction as a byte.
            for (int kind = 0; kind < 3; kind++) {
                Widgets.action(StringResources.getString(labels[kind], composer), new ModeSwitchAction(vm, jobItem, onRoute, (byte) kind), true, composer);
            }
            Widgets.action(StringResources.getString(R.string.action_report, composer), () -> {
                // Storing this job's id in reporting makes the reason rows below appear on this
                // card only. It also replaces any report open on another card.
                reporting.setValue(jobItem.jobId);
                return Unit.INSTANCE;
            }, true, composer);
            // The condition is checked on every pass. When reporting holds another id or null, no
            // reason row is drawn at all.
            for (int i = 0; jobItem.jobId.equals(reporting.getValue()) && i < REASONS.length; i++) {
                Widgets.action(StringResources.getString(REASON_LABELS[i], composer), new DelayedAction2(vm, jobItem.jobId, REASONS[i], reporting, (byte) 3), true, composer);
            }
            composer.endReplaceGroup();
        } else {
            // The key differs from the selected branch's, so Compose treats a status or selection
            // change as swapping groups.
            composer.startReplaceGroup(1203771844);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
