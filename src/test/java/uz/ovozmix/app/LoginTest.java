/*
 * Runs the login, logout and token-refresh flows against a local Backend started for each test.
 * Before each test, the app's base_url preference is pointed at that backend and onboarding is
 * marked done. Requests run off the main thread while waitFor advances the Robolectric main looper
 * in step with real time. Suspend calls made directly are driven through run, which blocks on a
 * coroutine. Backend commands take the server down or up, expire tokens or codes and revoke
 * sessions, to reach each error path.
 */
package uz.ovozmix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApiClient;
import unnamed.CoroutineCase;
import unnamed.PairStart;
import unnamed.PairingTask;
import unnamed.PinViewModel;
import unnamed.SearchTask;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own server with no earlier
     * pairs or sessions.
     */
    final Backend backend = new Backend();
    SharedPreferences prefs;

    @Before
    public void up() throws Exception {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The value start returns is used as the port. commit writes synchronously, so the URL and
        // the onboarded flag are stored before any activity or client reads them.
        prefs.edit().putString("base_url", "http://127.0.0.1:" + backend.start(0)).putBoolean("onboarded", true).commit();
    }

    @After
    public void down() {
        backend.stop();
    }

    // Runs the main looper along with real time until done (background requests finish meanwhile).
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 20 ms, about eight seconds. Each round sleeps so the background
        // work can progress, then advances the looper by the same 20 ms so posted results land.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is checked once more, so a timeout returns false and the caller's assert
        // fails.
        return done.getAsBoolean();
    }

    static Object run(Function2<CoroutineScope, Continuation<Object>, Object> task) throws InterruptedException {
        // runBlocking holds the test thread until the coroutine finishes and returns its result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, task);
    }

    // Signs in through the API client as the login screen does: pair start (case 5), the bot's confirmation, one poll.
    static void signIn(Backend backend, ApiClient api) throws Exception {
        // Case 5 returns the PairStart whose code and token drive the confirmation and the poll
        // below.
        PairStart pair = (PairStart) run((scope, cont) -> new CoroutineCase(api, null, (byte) 5).invoke(scope, cont));
        backend.command("confirm " + pair.code);
        run((scope, cont) -> api.runRequest(pair.token, pair.code, cont));
        // The poll after confirmation must have stored an access token in the client.
        assertNotNull(api.tokens.get("access"));
    }

    @Test
    public void loginShowsACodeAndMovesToPinSetupOnceTheBotConfirmsIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> DeviceSession.screen(activity).contains(activity.getString(R.string.title_login))));
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(android.R.id.content).findViewsWithText(found, activity.getString(R.string.action_get_code), View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText can also match plain text views with the same label, so only Button
        // instances are clicked.
        for (View v : found) if (v instanceof android.widget.Button) v.performClick();
        // The format's placeholder is filled with a six-digit capture group, so the rendered line
        // matches whatever code the server issues.
        Pattern code = Pattern.compile(activity.getString(R.string.login_code, "(\\d{6})"));
        assertTrue(DeviceSession.screen(activity), waitFor(() -> code.matcher(DeviceSession.screen(activity)).find()));
        Matcher m = code.matcher(DeviceSession.screen(activity));
        m.find();
        assertTrue(DeviceSession.screen(activity).contains(activity.getString(R.string.login_expires, 5)));
        // The backend's reply echoes the confirmed code and the device model, proving the screen
        // showed the server's real code.
        assertEquals("confirmed " + m.group(1) + " for " + android.os.Build.MODEL, backend.command("confirm " + m.group(1)));
        assertTrue(DeviceSession.screen(activity), waitFor(() -> DeviceSession.screen(activity).contains(activity.getString(R.string.title_pin_setup))));
        // Reaching the PIN setup screen should also have persisted both tokens in the same
        // preferences file.
        assertNotNull(prefs.getString("access", null));
        assertNotNull(prefs.getString("refresh", null));
    }

    @Test
    public void loginErrorsKeepOrDropThePendingCode() throws Exception {
        PinViewModel vm = new PinViewModel(RuntimeEnvironment.getApplication());
        String[] shown = {null};
        // Network failure on start: the network error text, no code.
        backend.command("down");
        PairingTask.start(vm, c -> shown[0] = c, x -> null);
        assertTrue(waitFor(() -> vm.getErrorRes() != null));
        assertEquals(R.string.error_network, (int) vm.getErrorRes());
        assertFalse(vm.isUnlocked());
        // A repeated start while the first is busy does nothing: one code is made.
        backend.command("up");
        PairingTask.start(vm, c -> shown[0] = c, x -> null);
        PairingTask.start(vm, c -> shown[0] = c, x -> null);
        assertTrue(waitFor(() -> vm.isUnlocked()));
        assertEquals(1, backend.pairs.size());
        // The code handed to the display callback is the same one held as the pending request.
        assertEquals(shown[0], vm.getPendingRequest().code);
        assertNull(vm.getErrorRes());
        // Polls that fail on the network keep the pending login.
        backend.command("down");
        // With the server down, the poll fails on the network and must not clear the pending login
        // or the unlocked state.
        run((scope, cont) -> vm.refreshPending(cont));
        assertNotNull(vm.getPendingRequest());
        assertTrue(vm.isUnlocked());
        // The code expires on the server: the expired text, and the pending login is gone.
        backend.command("up");
        backend.command("expire");
        run((scope, cont) -> vm.refreshPending(cont));
        assertEquals(R.string.pair_code_expired, (int) vm.getErrorRes());
        assertNull(vm.getPendingRequest());
        assertFalse(vm.isUnlocked());
        // Expired on the device: dropped before any request.
        vm.setPendingRequest(new PairStart("123456", "t", 300L, null));
        vm.setErrorRes(null);
        // The expiry is one millisecond in the past and the backend is down, so only a local check
        // can give the expired text.
        vm.setExpiresAt(System.currentTimeMillis() - 1);
        backend.command("down");
        run((scope, cont) -> vm.refreshPending(cont));
        assertEquals(R.string.pair_code_expired, (int) vm.getErrorRes());
        assertNull(vm.getPendingRequest());
    }

    @Test
    public void logoutClearsBothTokensWhetherOrNotTheRequestSucceeds() throws Exception {
        // The client is taken from a view model so it uses the same preferences as the app.
        ApiClient api = new PinViewModel(RuntimeEnvironment.getApplication()).repository;
        signIn(backend, api);
        assertEquals(1, backend.sessions.size());
        // Case 4 logs out: the backend's single session is removed and both stored tokens are
        // cleared.
        run((scope, cont) -> new CoroutineCase(api, null, (byte) 4).invoke(scope, cont));
        assertEquals(0, backend.sessions.size());
        assertNull(prefs.getString("access", null));
        assertNull(prefs.getString("refresh", null));
        signIn(backend, api);
        // With the server down, logout still clears both tokens locally.
        backend.command("down");
        run((scope, cont) -> new CoroutineCase(api, null, (byte) 4).invoke(scope, cont));
        assertNull(prefs.getString("access", null));
        assertNull(prefs.getString("refresh", null));
    }

    @Test
    public void expiredAccessIsRefreshedOnceAndARevokedSessionEndsAsUnauthorized() throws Exception {
        PinViewModel vm = new PinViewModel(RuntimeEnvironment.getApplication());
        signIn(backend, vm.repository);
        vm.setPinSet(true);
        String access = prefs.getString("access", null);
        // The access token is expired server-side. The search then succeeds with results and a
        // different stored access token, showing one refresh happened without surfacing an error.
        backend.command("expire");
        run((scope, cont) -> new SearchTask(vm, "ona", 1, null).invoke(scope, cont));
        assertFalse(vm.searchResults.getValue().isEmpty());
        assertFalse(access.equals(prefs.getString("access", null)));
        assertNull(vm.getErrorRes());
        // After revocation, the refresh also fails, so the search ends with the unauthorized text
        // and the PIN flag is cleared.
        backend.command("revoke");
        run((scope, cont) -> new SearchTask(vm, "ona", 1, null).invoke(scope, cont));
        assertEquals(R.string.error_unauthorized, (int) vm.getErrorRes());
        assertFalse(vm.isPinSet());
    }
}
