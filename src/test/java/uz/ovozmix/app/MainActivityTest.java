/*
 * Starts MainActivity on a fresh install, runs the main looper for half a second, and checks that
 * the visible text is the language step of onboarding with the Uzbek and English choices.
 */
package uz.ovozmix.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void freshInstallAsksForTheLanguage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Each assert passes the whole screen text as its message, so a failure shows what was
        // displayed instead.
        String screen = DeviceSession.screen(activity);
        assertTrue(screen, screen.contains(activity.getString(R.string.title_onb_lang)));
        assertTrue(screen, screen.contains(activity.getString(R.string.lang_uz)));
        assertTrue(screen, screen.contains(activity.getString(R.string.lang_en)));
    }
}
