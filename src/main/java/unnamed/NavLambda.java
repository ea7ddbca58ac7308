/*
 * Draws three simple routed screens in a padded column, chosen by kind, and connects their buttons
 * to the nav controller. The Context is taken from the HostLocals.CONTEXT local; it supplies the
 * strings and, on onb_perm, the permission request. Kinds 0 and 2 fall through to a shared Back
 * button that pops the back stack, while kind 1 returns early with only its Continue button. Each
 * path closes the column with exactly one endNode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import uz.ovozmix.app.R;

// The three screens that need only the nav controller, by kind: 0 "soon/{label}", 1 "onb_perm", 2 "train".
// Arguments as the nav host passes them: scope (Frame), back-stack entry, composer, flags.
public final class NavLambda implements Function4 {
    public final AppNavController nav;
    public final byte kind;

    public NavLambda(AppNavController nav, byte kind) {
        this.nav = nav;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object flagsArg) {
        ResumableStepArgs entry = (ResumableStepArgs) entryArg;
        Composer composer = (Composer) composerArg;
        Context context = composer.consume(HostLocals.CONTEXT);
        AppNavController nav = this.nav;
        // Padding of 24 on every side; the column node stays open until one of the endNode calls
        // below.
        Widgets.column(ModifierRoot.INSTANCE.padding(24.0f, 24.0f, 24.0f, 24.0f), composer);
        // Any kind other than 0 and 1 takes the default branch, so kind 2 and any unexpected value
        // both show the train screen.
        switch (kind) {
            case 0: {
                // A missing label shows as empty, as on the other labeled route.
                Bundle args = entry.getArguments();
                // Two null cases end there: no arguments bundle at all, or a bundle without
                // "label".
                String label = args != null ? args.getString("label") : null;
                text(label == null ? "" : label, composer);
                text(context.getString(R.string.soon_text), composer);
                break;
            }
            case 1: {
                text(context.getString(R.string.title_onb_perm), composer);
                text(context.getString(R.string.onb_perm_text), composer);
                // Continue asks for the notification permission (Android 13+), records onboarding and
                // replaces the onboarding screens with login, so back does not return to them.
                Widgets.action(context.getString(R.string.action_continue), () -> {
                    // The request happens only on API 33 and later, only when the context is an
                    // Activity and only while the permission is not granted; request code 1 comes
                    // back in that Activity's permission result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context instanceof Activity
                            && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        ((Activity) context).requestPermissions(new String[] {"android.permission.POST_NOTIFICATIONS"}, 1);
                    }
                    // Onboarding is recorded whatever the permission answer, so the move to login
                    // never waits on the dialog.
                    AppRoot.viewModel(context).setOnboarded(true);
                    nav.navigate("login", options -> {
                        // popUpTo the graph's start id with inclusive set removes the start
                        // destination itself and everything above it before login is added.
                        options.popUpTo(nav.state.graph.startId);
                        options.inclusive = true;
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }, true, composer);
                // Kind 1 closes the column here and returns, skipping the shared Back button
                // below.
                composer.endNode();
                return Unit.INSTANCE;
            }
            default:
                text(context.getString(R.string.title_train), composer);
                text(context.getString(R.string.train_text), composer);
                break;
        }
        // Kinds 0 and 2 share this button; popping the back stack returns to whichever screen
        // opened them.
        Widgets.action(context.getString(R.string.action_back), () -> {
            nav.popBackStack();
            return Unit.INSTANCE;
        }, true, composer);
        composer.endNode();
        return Unit.INSTANCE;
    }

    /**
     * Text with default styling: only the string and the composer vary between calls.
     */
    private static void text(String text, Composer composer) {
        TextComponent.text(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
    }
}
