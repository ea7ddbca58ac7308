package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.Collections;
import java.util.List;
import java.util.Arrays;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import uz.ovozmix.app.R;

// Screens of the nav graph. Each shows its title and the buttons its callbacks lead to (a null route goes back).
public final class Components {
    static final UiModifier PAD = FocusUtils.paddingSymmetric(SizeModifiers.BASE, 16f, 16f, 0);

    // Opens the screen's column with its title; the caller adds the rest and calls composer.endNode().
    static void open(String title, Composer composer) {
        Widgets.column(PAD, composer);
        TextComponent.text(title, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, composer.consume(TypographyLocals.CURRENT).titleStyle, composer, 0, 131070);
    }

    // A screen with a title and one button per label, each calling onRoute with its route.
    static void screen(int title, int[] labels, String[] routes, Function1 onRoute, Composer composer) {
        open(StringResources.getString(title, composer), composer);
        buttons(labels, routes, onRoute, composer);
        composer.endNode();
    }

    static void buttons(int[] labels, String[] routes, Function1 onRoute, Composer composer) {
        for (int i = 0; i < labels.length; i++) {
            String route = routes[i];
            Widgets.action(StringResources.getString(labels[i], composer), () -> onRoute.invoke(route), true, composer);
        }
    }

    static final int[] BACK = {R.string.action_back};
    static final String[] NO_ROUTE = {null};

    // "security": the ways to change_pin, devices and delete_account, and back.
    public static void securityScreen(PinViewModel vm, Function1 onRoute, Function0 onBack, Composer composer, int changed) {
        open(StringResources.getString(R.string.title_security, composer), composer);
        PinScreens.bio(vm, composer);
        buttons(new int[] {R.string.title_change_pin, R.string.title_devices, R.string.title_delete_account, R.string.title_help, R.string.title_language}, new String[] {"change_pin", "devices", "delete_account", "help", "language"}, onRoute, composer);
        Widgets.action(StringResources.getString(R.string.action_back, composer), onBack, true, composer);
        composer.endNode();
    }

    public static void devicesScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        AccountScreens.devices(vm, onRoute, composer);
    }

    // "change_pin": the current PIN, then the new one twice (PinScreens.change), and back.
    public static void changePinScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        open(StringResources.getString(R.string.title_change_pin, composer), composer);
        PinScreens.change(vm, onRoute, composer);
        buttons(BACK, NO_ROUTE, onRoute, composer);
        composer.endNode();
    }

    public static void deleteAccountScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        AccountScreens.deleteAccount(vm, onRoute, composer);
    }

    public static void helpScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        AccountScreens.help(vm, onRoute, composer);
    }

    // "locked/{label}": the label of what is locked, the plans of the loaded payments, and back.
    public static void lockedScreen(PinViewModel vm, String label, Function1 onRoute, Composer composer, int changed) {
        open(StringResources.getString(R.string.title_locked, composer), composer);
        TextComponent.text(label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
        PaymentsDto payments = vm.payments.getValue();
        for (PriceDto price : payments != null && payments.prices != null ? payments.prices : Collections.<PriceDto>emptyList()) {
            composer.startMovableGroup(-711482003, price.plan);
            TextComponent.text(StringResources.getString(R.string.locked_price, new Object[] {price.amount, price.currency, price.days}, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
            composer.endMovableGroup();
        }
        buttons(BACK, NO_ROUTE, onRoute, composer);
        composer.endNode();
    }

    // "login": gets a pairing code to confirm in the messenger bot and shows it until confirmed; signed in, moves on.
    public static void loginScreen(PinViewModel vm, Function1 onSignedIn, Composer composer, int changed) {
        MutableState<String> code = JobScreens.state(null, composer);
        open(StringResources.getString(R.string.title_login, composer), composer);
        JobScreens.status(vm, composer);
        if (vm.isUnlocked() && code.getValue() != null) {
            composer.startReplaceGroup(-711482001);
            TextComponent.text(StringResources.getString(R.string.login_code, new Object[] {code.getValue()}, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, composer.consume(TypographyLocals.CURRENT).titleStyle, composer, 0, 131070);
            long minutes = Math.max(1, (vm.getExpiresAt() - System.currentTimeMillis() + 59999) / 60000);
            TextComponent.text(StringResources.getString(R.string.login_expires, new Object[] {minutes}, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
        } else {
            composer.startReplaceGroup(-711482002);
            TextComponent.text(StringResources.getString(R.string.login_hint, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
            Widgets.action(StringResources.getString(R.string.action_get_code, composer), () -> {
                PairingTask.start(vm, code::setValue, onSignedIn);
                return Unit.INSTANCE;
            }, !vm.isLoading(), composer);
        }
        composer.endReplaceGroup();
        composer.endNode();
    }

    // "tts": a text and one of the backend's voices; creating the job goes back to "main", where it shows.
    public static void ttsScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        MutableState voices = JobScreens.state(Collections.emptyList(), composer);
        JobScreens.effect(vm, "tts", new ChoicesTask(vm, "tts", voices), composer);
        MutableState<String> text = JobScreens.state("", composer);
        MutableState<String> voice = JobScreens.state(null, composer);
        open(StringResources.getString(R.string.title_tts, composer), composer);
        JobScreens.status(vm, composer);
        Widgets.field(StringResources.getString(R.string.tts_text, composer), text, composer);
        for (Object o : (List) voices.getValue()) {
            Voice v = (Voice) o;
            JobScreens.choice(v.name != null ? v.name : v.id, v.id, voice, composer);
        }
        Widgets.action(StringResources.getString(R.string.action_create, composer), () -> {
            vm.enqueueTask(new CreateJobWork(vm, "tts", text.getValue().trim(), voice.getValue()));
            return onRoute.invoke(null);
        }, !text.getValue().trim().isEmpty() && voice.getValue() != null && !vm.isLoading(), composer);
        buttons(BACK, NO_ROUTE, onRoute, composer);
        composer.endNode();
    }

    // "language": shows the current language (the app's, else the device's); choosing one applies it and goes back.
    public static void languageScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        String tag = AppLocales.current().toLanguageTags();
        Locale current = tag.isEmpty() ? Locale.getDefault() : Locale.forLanguageTag(tag);
        int i = Arrays.asList(LANGUAGES).indexOf(current.getLanguage());
        String name = i < 0 ? current.getDisplayLanguage(current) : StringResources.getString(NAMES[i], composer);
        languages(R.string.title_language, StringResources.getString(R.string.language_current, new Object[] {name}, composer), code -> {
            vm.switchLanguage(code);
            return onRoute.invoke(null);
        }, composer);
    }

    static final String[] LANGUAGES = {"uz", "ru", "en"};
    static final int[] NAMES = {R.string.lang_uz, R.string.lang_ru, R.string.lang_en};

    // The three languages the app offers, under a note when there is one; choosing one calls onChosen with its code.
    static void languages(int title, String note, Function1<String, Object> onChosen, Composer composer) {
        open(StringResources.getString(title, composer), composer);
        if (note != null) TextComponent.text(note, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
        for (int i = 0; i < 3; i++) {
            String code = LANGUAGES[i];
            Widgets.action(StringResources.getString(NAMES[i], composer), () -> {
                onChosen.invoke(code);
                return Unit.INSTANCE;
            }, true, composer);
        }
        composer.endNode();
    }
}
