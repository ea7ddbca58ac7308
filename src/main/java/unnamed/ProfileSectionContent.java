/*
 * Renders one of two Compose content blocks, chosen by kind, as a three-argument composable lambda
 * (scope, composer, change flags). Kind 0 shows an optional locked note, an optional status line,
 * an optional title button and a callback button. Kind 1 shows a section header, optional notes,
 * an optional outlined button labelled from search history, and then the job list for the job key.
 * Both read live state from the shared PinViewModel. Each conditional opens and closes a replace
 * group in both branches, so the group structure stays the same whichever branch runs.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import uz.ovozmix.app.R;

public final class ProfileSectionContent implements Function3 {
    public final byte kind;
    public final PinViewModel viewModel;
    public final Object item;
    public final boolean isSelected;
    public final String category;
    /**
     * Holds a Function0 for kind 0 and a MutableState for kind 1. invoke casts it according to
     * kind.
     */
    public final Object onClick;

    /**
     * Kind 0: item holds the UiMessage and onClick holds the callback; status may be
     * null.
     */
    public ProfileSectionContent(PinViewModel viewModel, UiMessage status, boolean isSelected, String category, Function0 callback) {
        this.kind = (byte) 0;
        this.viewModel = viewModel;
        this.item = status;
        this.isSelected = isSelected;
        this.category = category;
        this.onClick = callback;
    }

    /**
     * Kind 1: item holds the job key and onClick holds the MutableState that the outlined
     * button acts on.
     */
    public ProfileSectionContent(String category, PinViewModel viewModel, boolean isSelected, String jobKey, MutableState state) {
        this.kind = (byte) 1;
        this.category = category;
        this.viewModel = viewModel;
        this.isSelected = isSelected;
        this.item = jobKey;
        this.onClick = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // This is Compose's sentinel for a slot with nothing remembered yet. It is compared
        // against rememberedValue to decide when to create a value.
        Object empty = Composer.Companion.getEmpty();
        Object onClick = this.onClick;
        Object item = this.item;
        boolean isSelected = this.isSelected;
        PinViewModel vm = this.viewModel;
        String category = this.category;
        ModifierRoot modifier = ModifierRoot.INSTANCE;
        // Kind 0 builds the message and action block. Every other kind value builds the section
        // header.
        switch (kind) {
            case 0:
                UiMessage status = (UiMessage) item;
                Function0 callback = (Function0) onClick;
                VisibilityScope scope = (VisibilityScope) arg1;
                Composer composer = (Composer) arg2;
                int flags = ((Integer) arg3).intValue();
                scope.getClass();
                // The first argument is false only when (flags & 17) equals 16, for example flags
                // 16 or 48. Compose then decides whether to run the body or skip to the group end.
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    if (vm.isLocked()) {
                        // The empty replace group in the else branch keeps group structure
                        // matching across both outcomes.
                        composer.startReplaceGroup(1490883024);
                        String lockedText = StringResources.getString(R.string.chat_locked, composer);
                        TextStyleSpec lockedStyle = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).bodyStyle;
                        UiModifier lockedPadding = FocusUtils.paddingSymmetric(modifier, 0.0f, 8.0f, 1);
                        // The semantics lambda is created on first composition and reused
                        // afterwards.
                        Object lockedSemantics = composer.rememberedValue();
                        if (lockedSemantics == empty) {
                            lockedSemantics = new SemanticsLambda((byte) 27);
                            composer.updateRememberedValue(lockedSemantics);
                        }
                        TextComponent.text(lockedText, SemanticsModifiers.semantics(lockedPadding, false, (Function1) lockedSemantics), 0L, 0L, 0L, 0L, 0, false, 0, 0, lockedStyle, composer, 0, 131068);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1491198666);
                        composer.endReplaceGroup();
                    }
                    if (status != null) {
                        composer.startReplaceGroup(1491244701);
                        boolean isAlert = false;
                        int statusKind = status.kind;
                        // Example: statusKind 1 or 2 uses alertColor, while kind 0 or any other
                        // value uses secondaryColor.
                        if (statusKind == 1 || statusKind == 2) {
                            isAlert = true;
                        }
                        String statusText = ResultUtils.statusText(status, composer);
                        long color;
                        if (isAlert) {
                            // Each color branch opens its own group, and the single
                            // endReplaceGroup after the if closes whichever one was opened.
                            composer.startReplaceGroup(1433583425);
                            color = ((ThemeColors) composer.consume(ColorLocals.CURRENT)).alertColor;
                        } else {
                            composer.startReplaceGroup(1433584733);
                            color = ((ThemeColors) composer.consume(ColorLocals.CURRENT)).secondaryColor;
                        }
                        composer.endReplaceGroup();
                        TextStyleSpec statusStyle = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).bodyStyle;
                        UiModifier statusPadding = FocusUtils.paddingSymmetric(modifier, 0.0f, 8.0f, 1);
                        Object statusSemantics = composer.rememberedValue();
                        if (statusSemantics == empty) {
                            statusSemantics = new SemanticsLambda((byte) 28);
                            composer.updateRememberedValue(statusSemantics);
                        }
                        TextComponent.text(statusText, SemanticsModifiers.semantics(statusPadding, false, (Function1) statusSemantics), color, 0L, 0L, 0L, 0, false, 0, 0, statusStyle, composer, 0, 131064);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1491718474);
                        composer.endReplaceGroup();
                    }
                    // The title button appears only while titleState holds a non-null string.
                    if (((String) vm.titleState.getValue()) != null) {
                        composer.startReplaceGroup(1491785682);
                        // Enabled only when the view model is unlocked and this item is selected.
                        // For example, locked with isSelected true is disabled.
                        boolean titleEnabled = !vm.isLocked() && isSelected;
                        // Minimum height is 56. NaN leaves the maximum height unbounded.
                        UiModifier titleSize = SizeModifiers.heightRange(SizeModifiers.BASE, 56.0f, Float.NaN);
                        // The non-short-circuit | checks both vm and category, so both are
                        // recorded, and the action is rebuilt if either changes.
                        boolean titleChanged = composer.changedInstance(vm) | composer.changed(category);
                        Object titleAction = composer.rememberedValue();
                        if (titleChanged || titleAction == empty) {
                            titleAction = new CategoryClickAction(vm, category, (byte) 0);
                            composer.updateRememberedValue(titleAction);
                        }
                        Widgets.button((Function0) titleAction, titleSize, titleEnabled, null, null, null, null, null, ComposableLambdaKt.composableLambda(composer, 1927416373, true, new TitleContent(vm, (byte) 2)), composer, 805306416, 504);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1492130154);
                        composer.endReplaceGroup();
                    }
                    // The callback button uses the same enabled rule as the title button, but it
                    // is always shown.
                    boolean actionEnabled = !vm.isLocked() && isSelected;
                    UiModifier actionSize = SizeModifiers.heightRange(SizeModifiers.BASE, 56.0f, Float.NaN);
                    boolean callbackChanged = composer.changedInstance(callback);
                    Object callbackAction = composer.rememberedValue();
                    // Rebuilt only when a different callback instance arrives. Otherwise the
                    // remembered wrapper is reused.
                    if (callbackChanged || callbackAction == empty) {
                        callbackAction = new CallbackAction(callback, (byte) 0);
                        composer.updateRememberedValue(callbackAction);
                    }
                    Widgets.button((Function0) callbackAction, actionSize, actionEnabled, null, null, null, null, null, ButtonContents.SECONDARY_LABEL, composer, 805306416, 504);
                    break;
                } else {
                    // The body is skipped when Compose reports nothing changed.
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                String jobKey = (String) item;
                MutableState state = (MutableState) onClick;
                VisibilityScope sectionScope = (VisibilityScope) arg1;
                Composer sectionComposer = (Composer) arg2;
                int sectionFlags = ((Integer) arg3).intValue();
                sectionScope.getClass();
                if (sectionComposer.shouldExecute((sectionFlags & 17) != 16, sectionFlags & 1)) {
                    // Category "ai_cover" picks the AI-covers heading. Any other category,
                    // including an unknown one, picks the creations heading.
                    TextComponent.text(StringResources.getString(category.equals("ai_cover") ? R.string.profile_your_ai_covers : R.string.profile_your_creations, sectionComposer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((TypographySet) sectionComposer.consume(TypographyLocals.CURRENT)).bodyStyle, sectionComposer, 0, 131070);
                    // The public-creator note shows only when verifiedFlag is true and the item is
                    // not selected.
                    if (((Boolean) vm.verifiedFlag.getValue()).booleanValue() && !isSelected) {
                        sectionComposer.startReplaceGroup(667380392);
                        TextComponent.text(StringResources.getString(R.string.profile_public_creator, sectionComposer), FocusUtils.paddingSides(modifier, 0.0f, 16.0f, 0.0f, 13), 0L, 0L, 0L, 0L, 0, false, 0, 0, ((TypographySet) sectionComposer.consume(TypographyLocals.CURRENT)).bodyStyle, sectionComposer, 48, 131068);
                        sectionComposer.endReplaceGroup();
                    } else {
                        sectionComposer.startReplaceGroup(667577707);
                        sectionComposer.endReplaceGroup();
                    }
                    if (isSelected) {
                        sectionComposer.startReplaceGroup(667615744);
                        // This is a linear search for the first history entry whose key equals the
                        // current search query. candidate ends up null when no entry matches, for
                        // example when the history is empty.
                        Iterator iterator = ((List) vm.historyItems.getValue()).iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!Intrinsics.areEqual(((HistoryEntry) candidate).key, vm.getSearchQuery()));
                        HistoryEntry entry = (HistoryEntry) candidate;
                        // an entry without a label falls back to the current query
                        String label;
                        if (entry != null) {
                            label = entry.label;
                            if (label != null) {
                                // An empty label such as "" also falls back to the query, in
                                // addition to a missing label.
                                if (label.length() == 0) {
                                    label = vm.getSearchQuery();
                                }
                                if (label == null) {
                                    label = vm.getSearchQuery();
                                }
                            } else {
                                label = vm.getSearchQuery();
                            }
                        } else {
                            label = vm.getSearchQuery();
                        }
                        Object stateAction = sectionComposer.rememberedValue();
                        // The state action is created on first composition only, with no changed()
                        // check on state.
                        if (stateAction == empty) {
                            stateAction = new StateAction(state, (byte) 8);
                            sectionComposer.updateRememberedValue(stateAction);
                        }
                        Widgets.outlinedButton((Function0) stateAction, SizeModifiers.heightRange(FocusUtils.paddingSides(SizeModifiers.BASE, 0.0f, 16.0f, 0.0f, 13), 56.0f, Float.NaN), false, null, null, null, null, ComposableLambdaKt.composableLambda(sectionComposer, -468289805, true, new LabelContent(label, (byte) 0)), sectionComposer, 805306422, 508);
                        sectionComposer.endReplaceGroup();
                    } else {
                        sectionComposer.startReplaceGroup(668056843);
                        sectionComposer.endReplaceGroup();
                    }
                    // The note shows only when bioFlag is set and pendingWork has no entry for
                    // this job key.
                    if (((Boolean) vm.bioFlag.getValue()).booleanValue() && vm.pendingWork.get(jobKey) == null) {
                        sectionComposer.startReplaceGroup(668124826);
                        TextComponent.text(StringResources.getString(R.string.chat_underwater_tired, sectionComposer), FocusUtils.paddingSides(modifier, 0.0f, 12.0f, 0.0f, 13), 0L, 0L, 0L, 0L, 0, false, 0, 0, null, sectionComposer, 48, 262140);
                        sectionComposer.endReplaceGroup();
                    } else {
                        sectionComposer.startReplaceGroup(668233419);
                        sectionComposer.endReplaceGroup();
                    }
                    // The job list is rendered whenever the body runs, regardless of the
                    // conditions above.
                    ProfileSections.jobList(vm, jobKey, sectionComposer, 8);
                    break;
                } else {
                    sectionComposer.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
