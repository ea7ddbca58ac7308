/*
 * Drives MainActivity under Robolectric through first-run onboarding, a repeat start and the
 * language screen, and checks the shown text (read through DeviceSession.screen), the "settings"
 * preferences and AppLocales. start() lets the main looper run 500 ms of posted work so the first
 * screen is composed. tap() clicks by visible label and idles again, so each assertion sees the
 * screen after the click has settled. Preferences written before start() decide which screen the
 * app begins on.
 */
package uz.ovozmix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.runtime.Composer;
import java.time.Duration;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppLocales;
import unnamed.AppNavController;
import unnamed.AppRoot;
import unnamed.ComposeHostView;
import unnamed.InvalidationKt;
import unnamed.ObserveFieldsLambda;
import unnamed.RouteGraphBuilder;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Returns the same private preferences file the app reads, so tests can preset or inspect
     * "onboarded" and "lang".
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the paused main looper by 500 ms so work posted during setup, such as
        // composition, runs before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    private static String tap(Activity activity, int label) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the label; the platform's FIND_VIEWS_WITH_TEXT search
        // ignores case, and only the first match found is clicked.
        activity.findViewById(android.R.id.content).findViewsWithText(found, activity.getString(label), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Returns the screen text after the click, so callers can assert on the next screen
        // directly.
        return DeviceSession.screen(activity);
    }

    @Test
    public void onboardingAsksForNotificationsAndEndsAtLoginInTheChosenLanguage() {
        MainActivity activity = start();
        // Choosing Russian moves on to the notification-permission step and also switches the app
        // locale to "ru".
        assertTrue(tap(activity, R.string.lang_ru).contains(activity.getString(R.string.title_onb_perm)));
        assertEquals("ru", AppLocales.current().toLanguageTags());
        String screen = tap(activity, R.string.action_continue);
        assertTrue(screen, screen.contains(activity.getString(R.string.title_login)));
        // Continue asks for the notification permission; Robolectric records the request instead
        // of showing a dialog.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(prefs().getBoolean("onboarded", false));
        assertEquals("ru", prefs().getString("lang", null));
        // Back leaves the app instead of returning to onboarding.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // As a previous run left the preferences: the next start goes straight to login in the saved language.
    @Test
    public void secondStartSkipsOnboarding() {
        // commit() writes synchronously, so the values are in place before the activity reads them
        // in start().
        prefs().edit().putBoolean("onboarded", true).putString("lang", "uz").commit();
        MainActivity activity = start();
        String screen = DeviceSession.screen(activity);
        assertTrue(screen, screen.contains(activity.getString(R.string.title_login)));
        assertFalse(screen, screen.contains(activity.getString(R.string.title_onb_lang)));
        assertEquals("uz", AppLocales.current().toLanguageTags());
    }

    // The "language" route of the app's graph: shows the saved language, and choosing another makes it the app's.
    @Test
    public void languageScreenShowsAndChangesTheLocale() {
        prefs().edit().putBoolean("onboarded", true).putString("lang", "ru").commit();
        MainActivity activity = start();
        AppNavController nav = new AppNavController();
        RouteGraphBuilder graph = new RouteGraphBuilder("language");
        // Fills the graph with the app's own routes for this view model, so the screen shown is
        // the real one, starting at the route given to RouteGraphBuilder.
        new ObserveFieldsLambda(nav, AppRoot.viewModel(activity), (byte) 7).invoke(graph);
        nav.setGraph(graph.graph);
        // The activity's content root holds a ComposeHostView as its first child; its content is
        // replaced with a host for this controller.
        ComposeHostView host = (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        host.setContent((Function2<Composer, Integer, Unit>) (composer, changed) -> {
            InvalidationKt.host(nav, composer, 0);
            return Unit.INSTANCE;
        });
        // Lets the new composition run before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String screen = DeviceSession.screen(activity);
        // language_current is formatted with the Russian label, matching the saved "ru".
        assertTrue(screen, screen.contains(activity.getString(R.string.language_current, activity.getString(R.string.lang_ru))));
        tap(activity, R.string.lang_en);
        assertEquals("en", AppLocales.current().toLanguageTags());
        // The choice is both applied to the locale and written back to "lang".
        assertEquals("en", prefs().getString("lang", null));
    }
}
