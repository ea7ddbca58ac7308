/*
 * Adapts a byte-coded screen choice to a four-argument composable callback. Each invoke
 * null-checks the first two arguments, takes the composer from the third and draws one screen for
 * the shared PinViewModel. Before drawing, it caches one to three callbacks in the composer's
 * remembered slots. Each callback is built from the AppNavController, sometimes with the view
 * model, and is reused until changed reports a new key. Slots are matched by call order, so every
 * branch must make the same remember calls in the same sequence on each composition. Only the
 * branch for code 6 reads data from the step arguments, taking a label from their bundle.
 */
package unnamed;

import android.os.BaseBundle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Renders one screen chosen by type, passing the shared PinViewModel and a callback built around
 * key. Codes 0 to 16 each pick a screen and any other code goes to languageScreen. All fields are
 * final, so one instance always renders the same screen.
 */
public final class DispatchFunction implements Function4 {
    /**
     * Handed as the first argument to every screen. Only branches 5 and 7 also watch it with
     * changed, so a new view model rebuilds just their callbacks.
     */
    public final PinViewModel context;
    /**
     * Read once per invoke to choose the switch branch. Because it is final, one instance always
     * takes the same branch and so always makes the same remember calls in the same order.
     */
    public final byte type;
    /**
     * Every cached callback is built from this controller and each branch passes it to changed, so
     * a different controller at the same position forces fresh callbacks on the next composition.
     */
    public final AppNavController key;

    /**
     * Parameters arrive in a different order from the fields, with the byte last, as in new
     * DispatchFunction(viewModel, navController, (byte) 6), which selects the locked screen.
     */
    public DispatchFunction(PinViewModel context, AppNavController key, byte type) {
        this.type = type;
        this.context = context;
        this.key = key;
    }

    /**
     * Every branch casts the four arguments as Frame, ResumableStepArgs, Composer and Integer in
     * that order, so passing them in another order fails with ClassCastException. The Integer is
     * cast but never read. The result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object flagsArg) {
        byte type = this.type;
        PinViewModel context = this.context;
        // Every branch returns this instance after drawing its screen.
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns for a slot never written. Comparing against it by
        // identity is how each branch detects the first composition and builds its callback even
        // when changed reports false.
        Object marker = Composer.Companion.getEmpty();
        AppNavController key = this.key;
        switch (type) {
            case 0:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    // getClass is called only for its implicit null check. A null frame or step
                    // argument throws NullPointerException before any slot is touched, so the slot
                    // sequence is left as it was.
                    frame.getClass();
                    args.getClass();
                    // changed compares key with the value stored at this position last time and
                    // stores the new one. When it returns true, or the slot is empty, a new
                    // IndexedLambda is built and saved. Otherwise the saved instance is reused, so
                    // securityScreen gets the same listener object across recompositions.
                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedLambda(key, (byte) 6);
                        composer.updateRememberedValue(remembered);
                    }

                    Function1 listener = (Function1) remembered;
                    // Second slot of this branch, read after the listener's slot. Moving this
                    // block before the first one, or skipping it on some passes, would pair each
                    // cached value with the wrong cast.
                    changed = composer.changed(key);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedValueLambda(key, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }

                    // Both cached callbacks are passed even when only one was rebuilt, while the
                    // view model goes straight through without caching.
                    Components.securityScreen(context, listener, (Function0) remembered, composer, 8);
                    return unit;
                }
            case 1:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    // Single-slot form of the same pattern: one remembered Function1, rebuilt only
                    // when key differs from the stored value or the slot is empty.
                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedLambda(key, (byte) 17);
                        composer.updateRememberedValue(remembered);
                    }

                    Components.devicesScreen(context, (Function1) remembered, composer, 8);
                    return unit;
                }
            case 2:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        // The byte given with key differs from branch to branch. The cached lambda
                        // is built only here, so keep each branch's byte paired with its screen
                        // when editing.
                        remembered = new IndexedLambda(key, (byte) 11);
                        composer.updateRememberedValue(remembered);
                    }

                    Components.changePinScreen(context, (Function1) remembered, composer, 8);
                    return unit;
                }
            case 3:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedLambda(key, (byte) 13);
                        composer.updateRememberedValue(remembered);
                    }

                    Components.deleteAccountScreen(context, (Function1) remembered, composer, 8);
                    return unit;
                }
            case 4:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedLambda(key, (byte) 3);
                        composer.updateRememberedValue(remembered);
                    }

                    Components.helpScreen(context, (Function1) remembered, composer, 8);
                    return unit;
                }
            case 5:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    boolean changed = composer.changed(key);
                    // The |= evaluates changed(context) even when key has already changed. Because
                    // changed also records the value in its slot, a short-circuiting || would skip
                    // that call on some passes and break the positional slot sequence.
                    changed |= composer.changed(context);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        // PairLambda is built from both controller and view model, so it is
                        // rebuilt when either differs. For example, with the same controller but a
                        // new view model, the first check gives false, the second gives true, and
                        // a new pair is stored.
                        remembered = new PairLambda(key, context);
                        composer.updateRememberedValue(remembered);
                    }

                    Shapes.onboardingLanguageScreen(context, (Function1) remembered, composer, 8);
                    return unit;
                }
            case 6:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    // This is the only branch that reads the step arguments. getArguments may
                    // return null, which the next line treats like a missing key.
                    BaseBundle data = args.getArguments();
                    String label = data != null ? data.getString("label") : null;
                    // A null bundle and an absent label both become the empty string, so
                    // lockedScreen always receives a non-null label. For example, arguments
                    // without a label key yield "".
                    if (label == null) {
                        label = "";
                    }

                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedLambda(key, (byte) 8);
                        composer.updateRememberedValue(remembered);
                    }

                    // The label is read fresh on every composition and not remembered, so a
                    // changed argument bundle reaches lockedScreen at once while the callback
                    // stays cached.
                    Components.lockedScreen(context, label, (Function1) remembered, composer, 8);
                    return unit;
                }
            case 7:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    // These checks run in the reverse order of branch 5 and match this branch's
                    // PairLambda argument order, view model first. Since type is final, one
                    // instance never mixes this slot sequence with branch 5's, but the order here
                    // must stay fixed.
                    boolean changed = composer.changed(context);
                    changed |= composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new PairLambda(context, key);
                        composer.updateRememberedValue(remembered);
                    }

                    Components.loginScreen(context, (Function1) remembered, composer, 8);
                    return unit;
                }
            case 8:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedLambda(key, (byte) 9);
                        composer.updateRememberedValue(remembered);
                    }

                    Effects.pinSetupScreen(context, (Function1) remembered, composer, 8);
                    return unit;
                }
            case 9:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    // Three Function0 slots are filled in a fixed order, with bytes 1, 2 and 3,
                    // and passed to progressScreen in that same order. Inserting a block between
                    // them would shift which cached supplier each later read returns.
                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedValueLambda(key, (byte) 1);
                        composer.updateRememberedValue(remembered);
                    }

                    Function0 filledSupplier = (Function0) remembered;
                    changed = composer.changed(key);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedValueLambda(key, (byte) 2);
                        composer.updateRememberedValue(remembered);
                    }

                    Function0 filledMutedSupplier = (Function0) remembered;
                    changed = composer.changed(key);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedValueLambda(key, (byte) 3);
                        composer.updateRememberedValue(remembered);
                    }

                    Function0 progressSupplier = (Function0) remembered;
                    ProgressScreens.progressScreen(context, filledSupplier, filledMutedSupplier, progressSupplier, composer, 8);
                    return unit;
                }
            case 10:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedLambda(key, (byte) 16);
                        composer.updateRememberedValue(remembered);
                    }

                    Components.ttsScreen(context, (Function1) remembered, composer, 8);
                    return unit;
                }
            case 11:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedLambda(key, (byte) 1);
                        composer.updateRememberedValue(remembered);
                    }

                    Shapes.splitScreen(context, (Function1) remembered, composer, 8);
                    return unit;
                }
            case 12:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedLambda(key, (byte) 7);
                        composer.updateRememberedValue(remembered);
                    }

                    // This branch and the next call the same coverScreen and differ only in the
                    // literal tag and the IndexedLambda byte. Both pass 56 as the last argument,
                    // where the other branches pass 8.
                    Covers.coverScreen(context, "cover", (Function1) remembered, composer, 56);
                    return unit;
                }
            case 13:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedLambda(key, (byte) 12);
                        composer.updateRememberedValue(remembered);
                    }

                    // Identical to branch 12 apart from the tag and the byte, so the two cover
                    // screens share the composable but never a callback object.
                    Covers.coverScreen(context, "ai_cover", (Function1) remembered, composer, 56);
                    return unit;
                }
            case 14:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedLambda(key, (byte) 5);
                        composer.updateRememberedValue(remembered);
                    }

                    Animations.searchScreen(context, (Function1) remembered, composer, 8);
                    return unit;
                }
            case 15:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedLambda(key, (byte) 10);
                        composer.updateRememberedValue(remembered);
                    }

                    Animations.uploadScreen(context, (Function1) remembered, composer, 8);
                    return unit;
                }
            case 16:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        remembered = new IndexedLambda(key, (byte) 15);
                        composer.updateRememberedValue(remembered);
                    }

                    Covers.modelsScreen(context, (Function1) remembered, composer, 8);
                    return unit;
                }
            default:
                {
                    Frame frame = (Frame) scopeArg;
                    ResumableStepArgs args = (ResumableStepArgs) entryArg;
                    Composer composer = (Composer) composerArg;
                    Integer n = (Integer) flagsArg;
                    frame.getClass();
                    args.getClass();
                    boolean changed = composer.changed(key);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        // Also reached for negative codes and codes above 16. Like the numbered
                        // branches, it keeps one cached Function1 built with key.
                        remembered = new IndexedLambda(key, (byte) 4);
                        composer.updateRememberedValue(remembered);
                    }

                    Components.languageScreen(context, (Function1) remembered, composer, 8);
                    return unit;
                }
        }
    }
}
