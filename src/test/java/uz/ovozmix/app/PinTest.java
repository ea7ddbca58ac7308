/*
 * Exercises the PIN lock end to end through MainActivity's views: first-time setup with a
 * confirming entry, the unlock prompt at start, a wrong-attempt counter that survives restarts and
 * wipes stored data on the fifth miss, changing the PIN, and the biometric switch. signIn()
 * presets the shared preferences before each test. start() replaces the running activity, so state
 * held only in memory is lost while preferences carry over. type(), tap() and assertShows() act on
 * the current activity and let the main looper settle after each input.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The PIN lock through MainActivity's views, signed in by the preferences the view model reads (no backend: its
// address is a closed port).
@RunWith(RobolectricTestRunner.class)
public class PinTest {
    /**
     * The value the app stores under "pin_hash" once the PIN 1234 is set, as the setup test
     * asserts; presetting it makes 1234 the current PIN.
     */
    static final String HASH_1234 = "03ac674216f3e15c761ee1a5e255f067953623c8b388b4459e13f978d7c846f4";
    SharedPreferences prefs;
    ActivityController<MainActivity> app;
    Activity activity;

    @Before
    public void signIn() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Access and refresh tokens make the app start signed in; commit() writes them before any
        // activity reads them.
        prefs.edit().putBoolean("onboarded", true).putString("access", "a").putString("refresh", "r").putString("base_url", "http://127.0.0.1:9").commit();
    }

    @Test
    public void setupTakesTheSamePinTwiceAndStoresOnlyItsHash() {
        start();
        type("1234");
        assertShows(R.string.pin_repeat);
        // A different second entry is rejected: the mismatch message shows, setup asks for a new
        // PIN again, and nothing is written under "pin_hash".
        type("5678");
        assertShows(R.string.pin_mismatch);
        assertShows(R.string.pin_new);
        assertFalse(prefs.contains("pin_hash"));
        // Two matching entries finish setup and open the main screen.
        type("1234");
        type("1234");
        assertShows(R.string.title_main);
        assertEquals(HASH_1234, prefs.getString("pin_hash", null));
    }

    @Test
    public void startAsksForThePinBeforeMain() {
        prefs.edit().putString("pin_hash", HASH_1234).commit();
        start();
        assertShows(R.string.pin_enter);
        // The security screen stays hidden until the PIN is accepted.
        assertFalse(screen().contains(activity.getString(R.string.title_security)));
        type("1234");
        assertShows(R.string.title_security);
    }

    @Test
    public void wrongPinsCountDownAcrossRestartsAndTheFifthWipesTheData() throws Exception {
        prefs.edit().putString("pin_hash", HASH_1234).commit();
        start();
        type("9999");
        assertShows(R.string.pin_wrong);
        // One miss leaves 4 of the 5 attempts.
        assertTrue(screen(), screen().contains(activity.getString(R.string.pin_attempts_left, 4)));
        // The count is still 4 after a restart with a new view model, so it is kept in stored data
        // rather than in memory.
        start();
        assertTrue(screen(), screen().contains(activity.getString(R.string.pin_attempts_left, 4)));
        // Four more misses make five in all, which triggers the wipe.
        for (int i = 0; i < 4; i++) type("9999");
        String cleared = activity.getString(R.string.pin_data_cleared);
        // Real sleeps between idles give work that does not advance with the looper alone time to
        // finish. The loop gives up after 200 × 20 ms = 4 s, and the assertion below then reports
        // the screen.
        for (int i = 0; i < 200 && !screen().contains(cleared); i++) {
            Thread.sleep(20);
            settle();
        }
        assertShows(R.string.pin_data_cleared);
        // Both the session token and the PIN hash are gone after the wipe.
        assertFalse(prefs.contains("access") || prefs.contains("pin_hash"));
        tap(activity.getString(R.string.action_continue));
        assertShows(R.string.title_login);
    }

    @Test
    public void changePinChecksTheCurrentOneThenTakesTheNewOneTwice() {
        prefs.edit().putString("pin_hash", HASH_1234).commit();
        start();
        type("1234");
        tap(activity.getString(R.string.title_security));
        tap(activity.getString(R.string.title_change_pin));
        // Changing the PIN first checks the current one; a wrong entry stays on that step and uses
        // up an attempt.
        type("9999");
        assertShows(R.string.pin_current);
        assertTrue(screen(), screen().contains(activity.getString(R.string.pin_attempts_left, 4)));
        type("1234");
        assertShows(R.string.pin_new);
        // The new PIN is taken twice, after which the security screen with the biometric switch is
        // back.
        type("5678");
        type("5678");
        assertShows(R.string.bio_unlock);
        // After a restart the old PIN is refused and the new one unlocks.
        start();
        type("1234");
        assertShows(R.string.pin_enter);
        type("5678");
        assertShows(R.string.title_security);
    }

    @Test
    public void biometricSwitchKeepsItsStateAcrossARestart() {
        prefs.edit().putString("pin_hash", HASH_1234).commit();
        // Run 0 sees the switch off and turns it on; run 1, in a fresh activity, must see it on.
        for (int run = 0; run < 2; run++) {
            start();
            type("1234");
            tap(activity.getString(R.string.title_security));
            CompoundButton bio = (CompoundButton) find(activity.findViewById(android.R.id.content), activity.getString(R.string.bio_unlock));
            assertEquals(run == 1, bio.isChecked());
            if (run == 0) tap(activity.getString(R.string.bio_unlock));
        }
        // The switch state is persisted under "bio".
        assertTrue(prefs.getBoolean("bio", false));
    }

    // A new MainActivity (and so a new view model) over the same app data; the one before is closed.
    void start() {
        // Takes the previous activity down through its lifecycle, so only one MainActivity is live
        // at a time.
        if (app != null) app.pause().stop().destroy();
        app = Robolectric.buildActivity(MainActivity.class).setup();
        activity = app.get();
        settle();
    }

    static void settle() {
        // Runs 500 ms of main-looper time so posted work and recomposition finish before the next
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    String screen() {
        return DeviceSession.screen(activity);
    }

    void assertShows(int text) {
        assertTrue(screen(), screen().contains(activity.getString(text)));
    }

    void type(String text) {
        // Appends the digits to the first visible text field, then settles so the screen reacts
        // before the next call.
        EditText field = (EditText) find(activity.findViewById(android.R.id.content), null);
        field.getText().append(text);
        settle();
    }

    void tap(String text) {
        find(activity.findViewById(android.R.id.content), text).performClick();
        settle();
    }

    // The shown view with this text, or the first text field when text is null.
    static View find(View view, String text) {
        // A hidden view hides its whole subtree, so the search stops there and returns null.
        if (view.getVisibility() != View.VISIBLE) return null;
        // With text null, any EditText matches. Otherwise the match is a TextView whose whole text
        // equals the label, compared by content so styled text also matches.
        if (text == null ? view instanceof EditText : view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth first: the first match in child order wins.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
