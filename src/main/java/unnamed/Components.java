package unnamed;

import androidx.compose.runtime.Composer;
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
    public static void valueScreen(PinViewModel vm, Function1 onRoute, Function0 onBack, Composer composer, int changed) {
        open(StringResources.getString(R.string.title_security, composer), composer);
        buttons(new int[] {R.string.title_change_pin, R.string.title_devices, R.string.title_delete_account}, new String[] {"change_pin", "devices", "delete_account"}, onRoute, composer);
        Widgets.action(StringResources.getString(R.string.action_back, composer), onBack, true, composer);
        composer.endNode();
    }

    public static void overviewScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        screen(R.string.title_devices, BACK, NO_ROUTE, onRoute, composer);
    }

    public static void confirmScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        screen(R.string.title_change_pin, BACK, NO_ROUTE, onRoute, composer);
    }

    public static void detailScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        screen(R.string.title_delete_account, BACK, NO_ROUTE, onRoute, composer);
    }

    public static void editorScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        screen(R.string.title_help, BACK, NO_ROUTE, onRoute, composer);
    }

    // "locked/{label}": the label of what is locked, and back.
    public static void labelScreen(PinViewModel vm, String label, Function1 onRoute, Composer composer, int changed) {
        open(StringResources.getString(R.string.title_locked, composer), composer);
        TextComponent.text(label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
        buttons(BACK, NO_ROUTE, onRoute, composer);
        composer.endNode();
    }

    // "login": continuing moves on once the account is signed in.
    public static void pairedScreen(PinViewModel vm, Function1 onSignedIn, Composer composer, int changed) {
        screen(R.string.title_login, new int[] {R.string.action_continue}, new String[] {"pin_setup"}, onSignedIn, composer);
    }

    public static void updateScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        screen(R.string.title_tts, BACK, NO_ROUTE, onRoute, composer);
    }

    // "language": choosing a language applies it and goes back.
    public static void fallbackScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        languages(R.string.title_language, code -> {
            vm.switchLanguage(code);
            return onRoute.invoke(null);
        }, composer);
    }

    static final String[] LANGUAGES = {"uz", "ru", "en"};

    // The three languages the app offers; choosing one calls onChosen with its code.
    static void languages(int title, Function1<String, Object> onChosen, Composer composer) {
        open(StringResources.getString(title, composer), composer);
        int[] names = {R.string.lang_uz, R.string.lang_ru, R.string.lang_en};
        for (int i = 0; i < 3; i++) {
            String code = LANGUAGES[i];
            Widgets.action(StringResources.getString(names[i], composer), () -> {
                onChosen.invoke(code);
                return Unit.INSTANCE;
            }, true, composer);
        }
        composer.endNode();
    }
}
