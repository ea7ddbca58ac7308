/*
 * Robolectric tests that drive the real app against an in-process Backend bound to loopback.
 * Before each test, up starts the backend on a free port and commits its URL and the onboarded
 * flag to the "settings" preferences; down stops it. open pairs a "Phone" session through the
 * backend, stores its tokens and a PIN hash, builds MainActivity, marks the PIN verified and hosts
 * a navigation graph that starts at the given route. Tests act only through on-screen text: view
 * finds a clickable TextView by exact text, tap clicks it, and waitFor advances the paused main
 * looper until a condition holds. The backend's command method reads server state back, such as
 * stored settings and support messages.
 */
package uz.ovozmix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.runtime.Composer;
import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppNavController;
import unnamed.AppRoot;
import unnamed.ComposeHostView;
import unnamed.IndexedRunnable;
import unnamed.InvalidationKt;
import unnamed.ObserveFieldsLambda;
import unnamed.MenuResponse;
import unnamed.ParamDto;
import unnamed.PinDataLoader;
import unnamed.PinViewModel;
import unnamed.RouteGraphBuilder;
import unnamed.SessionDto;
import unnamed.SettingPrimitive;
import unnamed.UserDto;

// Account data, devices, delete_account, help, the update check, the cache limit and the locked, soon and train routes.
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets a fresh backend
     * with its own sessions, jobs and settings.
     */
    final Backend backend = new Backend();
    SharedPreferences prefs;
    String base;
    MainActivity activity;
    /**
     * vm and nav are set only by open, so tests that never call open must not use them;
     * settingValuesResolveByType builds its own local PinViewModel instead.
     */
    PinViewModel vm;
    AppNavController nav;

    @Before
    public void up() throws Exception {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Port 0 asks the backend to bind any free port; start returns the port actually bound.
        base = "http://127.0.0.1:" + backend.start(0);
        // commit writes synchronously, so MainActivity, built later in open, already sees base_url
        // and onboarded.
        prefs.edit().putString("base_url", base).putBoolean("onboarded", true).commit();
    }

    @After
    public void down() {
        // Several tests stop the backend themselves; stop checks for a running server first, so a
        // second stop does nothing.
        backend.stop();
    }

    // A session of the device named name: its pairing code confirmed by the bot, then polled once.
    JSONObject pair(String name) throws Exception {
        JSONObject start = post("/auth/pair/start", new JSONObject().put("name", name).put("platform", "android"));
        // The confirm command marks the pairing code as confirmed. Without it, poll answers
        // {"status":"pending"} with no access or refresh token, and getString in open would throw.
        backend.command("confirm " + start.getString("code"));
        // A successful poll removes the pairing, so every call to pair creates a new session;
        // calling it for "Tablet" and then "Phone" leaves two sessions.
        return post("/auth/pair/poll", new JSONObject().put("token", start.get("token")).put("code", start.get("code")));
    }

    JSONObject post(String path, JSONObject body) throws Exception {
        Request r = new Request.Builder().url(base + path).post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        // The answer is parsed as JSON whatever its HTTP status, so an error comes back as an
        // object with an "error" key instead of an exception.
        return new JSONObject(new OkHttpClient().newCall(r).execute().body().string());
    }

    // Signed in as "Phone" with the PIN entered; the app's graph shown from route.
    void open(String route) throws Exception {
        JSONObject tokens = pair("Phone");
        // Tokens and pin_hash are committed before the activity is built, for the same reason as
        // in up. pin_hash only needs to be present, because pinVerified is set directly right
        // after.
        prefs.edit().putString("access", tokens.getString("access")).putString("refresh", tokens.getString("refresh")).putString("pin_hash", "h").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        vm = AppRoot.viewModel(activity);
        vm.pinVerified.setValue(true);
        nav = new AppNavController();
        RouteGraphBuilder graph = new RouteGraphBuilder(route);
        new ObserveFieldsLambda(nav, vm, (byte) 7).invoke(graph);
        // setGraph runs only after the lambda has been given the builder, so the graph holds
        // whatever the lambda added for the start route.
        nav.setGraph(graph.graph);
        ((ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).setContent((Function2<Composer, Integer, Unit>) (composer, changed) -> {
            // The host is bound to this test's nav, so nav.navigate and popBackStack in the tests
            // change what screen() reads.
            InvalidationKt.host(nav, composer, 0);
            return Unit.INSTANCE;
        });
        // With an always-true condition, the loop exits at once and only the trailing 300 ms idle
        // runs, which lets the first composition and its loads settle.
        waitFor(() -> true);
    }

    /**
     * Polls done up to 300 times. Each round sleeps 20 ms of real time, which lets the backend
     * thread and OkHttp calls finish, then advances the main looper by 20 ms. After the loop it
     * always idles 300 ms more before asserting, so work queued by the last round still runs. A
     * condition that never holds fails after about 6 s of sleeping.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue("timed out", done.getAsBoolean());
    }

    String server(String words) {
        // A BooleanSupplier cannot throw checked exceptions, so backend.command is wrapped and any
        // failure becomes an AssertionError.
        try {
            return backend.command(words);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    String screen() {
        return DeviceSession.screen(activity);
    }

    boolean shows(int text, Object... args) {
        // The resource is formatted with args before searching. For example, account_signed_in
        // with "Test User" and "testuser" is matched anywhere in the screen text.
        return screen().contains(activity.getString(text, args));
    }

    View view(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively and by substring, so the loop keeps only a
        // clickable view whose text equals text exactly. The first such match is returned.
        activity.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.isClickable() && ((TextView) v).getText().toString().equals(text)) return v;
        throw new AssertionError("no " + text + " in " + screen());
    }

    /**
     * Depth-first search that checks a ViewGroup's children in order before testing the view
     * itself; returns the first EditText found, or null if there is none.
     */
    static EditText field(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = field(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return v instanceof EditText ? (EditText) v : null;
    }

    void tap(String text) throws InterruptedException {
        view(text).performClick();
        // The trailing idle lets the click's effects be composed before the next lookup or
        // assertion.
        waitFor(() -> true);
    }

    void tap(int text) throws InterruptedException {
        tap(activity.getString(text));
    }

    @Test
    public void devicesListsTheSessionsAndEndsAnother() throws Exception {
        // Tablet is paired before open pairs Phone, so the list holds two sessions and only
        // Phone's refresh token matches the caller, making it current.
        pair("Tablet");
        open("devices");
        waitFor(() -> screen().contains("Tablet (android)") && shows(R.string.account_signed_in, "Test User", "testuser"));
        assertTrue(screen(), screen().contains("Phone (android) · " + activity.getString(R.string.session_current)));
        // view takes the first clickable match for the end-session label; the checks that follow
        // show that Tablet's session ended and Phone's remained.
        tap(R.string.action_end_session);
        waitFor(() -> !screen().contains("Tablet"));
        assertTrue(screen(), screen().contains("Phone (android)"));
    }

    @Test
    public void deleteAccountAsksThenWipesTheDeviceAndOpensLogin() throws Exception {
        open("security");
        // An empty file in the cache directory lets the test prove that deletion empties the
        // cache.
        new File(activity.getCacheDir(), "a.wav").createNewFile();
        tap(R.string.title_delete_account);
        tap(R.string.action_delete_account);
        // After the first delete action only a confirmation is shown, and the access token is
        // still stored.
        assertTrue(shows(R.string.delete_account_confirm) && prefs.contains("access"));
        tap(R.string.action_confirm_delete);
        waitFor(() -> shows(R.string.account_deleted));
        assertTrue(screen(), shows(R.string.title_login));
        assertFalse(prefs.contains("access") || prefs.contains("refresh") || prefs.contains("pin_hash"));
        // Deletion leaves the cache directory empty, including the file created above.
        assertEquals(0, activity.getCacheDir().list().length);
        assertNull(vm.resultState.getValue());
        // Popping the back stack still shows login, so deletion leaves no earlier screen to return
        // to.
        nav.popBackStack();
        assertTrue(shows(R.string.title_login));
    }

    @Test
    public void settingsChangeIsKeptThenSyncedOnSave() throws Exception {
        open("help");
        // "[x]" marks a checked bool setting; the backend's normalize value starts as true.
        waitFor(() -> screen().contains("[x] Normalize loudness"));
        tap("Normalize loudness");
        tap("Format: MP3");
        // Local changes are kept in cacheMap under "group|param" keys, here "audio|normalize".
        assertEquals(Boolean.FALSE, vm.cacheMap.get("audio|normalize"));
        assertTrue(shows(R.string.title_settings) && screen().contains("Format: WAV"));
        // Before save, the backend still holds the old value, so the change has stayed local.
        assertTrue(backend.command("settings").contains("audio/normalize = true"));
        tap(R.string.action_save_settings);
        // Each setting is sent on its own: wait for both.
        waitFor(() -> server("settings").contains("audio/normalize = false") && server("settings").contains("audio/format = wav"));
    }

    @Test
    public void helpSendsTheMessageToSupport() throws Exception {
        open("help");
        // Send is disabled while the message field is empty.
        assertFalse(view(activity.getString(R.string.action_send)).isEnabled());
        // The first EditText in the content tree is the message field.
        EditText field = field(activity.findViewById(android.R.id.content));
        field.setText("The split is too quiet");
        tap(R.string.action_send);
        waitFor(() -> shows(R.string.msg_support_sent));
        assertTrue(backend.command("support").contains("\"message\":\"The split is too quiet\""));
        // A successful send clears the field.
        assertEquals("", field.getText().toString());
    }

    @Test
    public void updateIsFoundDownloadedAndOpenedForInstall() throws Exception {
        open("help");
        tap(R.string.action_check_update);
        // The backend starts at version code 2, which it names "1.2", so the check finds an
        // update.
        waitFor(() -> shows(R.string.update_available, "1.2"));
        // notifyCode 2 accompanies an available update.
        assertEquals(2, (int) vm.notifyCode.getValue());
        tap(R.string.action_download);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("content://uz.ovozmix.app.files/updates/update.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent opens the downloaded APK through a content URI and grants read access, with a
        // new task because it starts from the application context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags());
        assertTrue(new File(activity.getCacheDir(), "updates/update.apk").length() > 0);
        assertEquals(-1, (int) vm.mediaDuration.getValue());
    }

    // Notify codes: 3 up to date, 5 failed, 4 from the store; an automatic check runs once.
    @Test
    public void updateCheckNotifyCodes() throws Exception {
        open("help");
        // release 0 sets the backend's latest version code to 0, so the check reports up to date
        // (3).
        backend.command("release 0");
        vm.checkInstallSource(true);
        waitFor(() -> vm.notifyCode.getValue() == 3);
        // With the server stopped, the same check fails with code 5.
        backend.stop();
        vm.checkInstallSource(true);
        waitFor(() -> vm.notifyCode.getValue() == 5);
        // notifyCode is reset to 0 so the test can see whether the automatic (false) check changes
        // it.
        vm.setNotifyCode(0);
        vm.checkInstallSource(false);
        waitFor(() -> true);
        assertEquals(0, (int) vm.notifyCode.getValue());
        // Recording the Play Store package as installer makes the next check give 4. The assertion
        // is made without waiting, so this answer needs no network request.
        shadowOf(activity.getPackageManager()).setInstallSourceInfo(activity.getPackageName(), "com.android.vending", "com.android.vending");
        vm.checkInstallSource(true);
        assertEquals(4, (int) vm.notifyCode.getValue());
    }

    static ParamDto param(String type, String value, Double number) {
        // Builds a ParamDto with key "k" and label "K"; a non-null value is wrapped in a
        // SettingPrimitive, and number fills the sixth constructor slot.
        return new ParamDto("k", "K", type, value == null ? null : new SettingPrimitive(value, true), null, number, null, null, null);
    }

    @Test
    public void settingValuesResolveByType() throws Exception {
        // bool resolves to true only for "true": "yes" and a missing value both give false.
        assertEquals(true, PinViewModel.Companion.resolveSettingValue(param("bool", "true", null)));
        assertEquals(false, PinViewModel.Companion.resolveSettingValue(param("bool", "yes", null)));
        assertEquals(false, PinViewModel.Companion.resolveSettingValue(param("bool", null, null)));
        assertEquals("wav", PinViewModel.Companion.resolveSettingValue(param("choice", "wav", null)));
        // number parses its value; "fast" gives 0.0. With no value, the numeric slot (2.0) is
        // used, and with neither the result is 0.0.
        assertEquals(1.5, PinViewModel.Companion.resolveSettingValue(param("number", "1.5", null)));
        assertEquals(0.0, PinViewModel.Companion.resolveSettingValue(param("number", "fast", null)));
        assertEquals(2.0, PinViewModel.Companion.resolveSettingValue(param("number", null, 2.0)));
        assertEquals(0.0, PinViewModel.Companion.resolveSettingValue(param("number", null, null)));
        PinViewModel vm = new PinViewModel(RuntimeEnvironment.getApplication());
        // getSettingValue returns the param's own value until storeSetting records one for group
        // "g" and key "k"; after that the stored 0.5 wins over 1.5.
        assertEquals(1.5, vm.getSettingValue("g", param("number", "1.5", null)));
        vm.storeSetting("g", "k", 0.5, false);
        assertEquals(0.5, vm.getSettingValue("g", param("number", "1.5", null)));
    }

    Object load(int kind) throws Exception {
        // runBlocking waits for load to finish, so the states it fills can be asserted as soon as
        // it returns.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new PinDataLoader(vm, (byte) kind).load(cont));
    }

    // Kinds 0 to 3 fill their states; a 404 is shown for me but not for menu or payments; 401 and no network have their texts.
    @Test
    public void accountDataLoadsByKindWithItsErrors() throws Exception {
        open("security");
        // Kind 0 fills resultState with the user, kind 1 selectedItem with the menu, kind 2
        // payments, and kind 3 itemsFlow with the sessions.
        for (int kind = 0; kind < 4; kind++) load(kind);
        assertEquals("testuser", ((UserDto) vm.resultState.getValue()).username);
        assertTrue(((MenuResponse) vm.selectedItem.getValue()).items.size() > 0);
        assertTrue(vm.payments.getValue().prices.size() > 0);
        assertEquals("Phone", ((SessionDto) vm.itemsFlow.getValue().get(0)).device);
        assertTrue(vm.syncingFlag.getValue());
        // The "/v0" prefix makes every API path unknown to the backend, which answers 404 after
        // the token check passes.
        prefs.edit().putString("base_url", base + "/v0").commit();
        load(1);
        load(2);
        assertNull(vm.getErrorRes());
        load(0);
        assertEquals(R.string.error_generic, (int) vm.getErrorRes());
        // The unknown access token "x" makes the backend answer 401 for sessions (kind 3).
        prefs.edit().putString("base_url", base).putString("access", "x").putString("refresh", "y").commit();
        load(3);
        assertEquals(R.string.error_unauthorized, (int) vm.getErrorRes());
        // After the 401 the PIN counts as unset.
        assertFalse(vm.isPinSet());
        // With the server stopped, the same load gives the network error text.
        backend.stop();
        load(3);
        assertEquals(R.string.error_network, (int) vm.getErrorRes());
    }

    @Test
    public void startupTrimsTheCacheToFiftyMegabytesOldestFirst() throws Exception {
        OvozMixApp app = (OvozMixApp) RuntimeEnvironment.getApplication();
        for (int i = 0; i < 4; i++) {
            File f = new File(app.getCacheDir(), "f" + i);
            try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
                // 20L << 20 is 20 MiB, so the four files total 80 MiB.
                raf.setLength(20L << 20);
            }
            // Timestamps of 1,000,000 ms times (i + 1) make f0 the oldest and f3 the newest.
            f.setLastModified(1_000_000L * (i + 1));
        }
        new IndexedRunnable(app, (byte) 21).run();
        // Removing oldest first until at most 50 MiB remain: after f0 goes, 60 MiB is left; after
        // f1, 40 MiB, so the trim stops there.
        assertFalse(new File(app.getCacheDir(), "f0").exists() || new File(app.getCacheDir(), "f1").exists());
        assertTrue(new File(app.getCacheDir(), "f2").exists() && new File(app.getCacheDir(), "f3").exists());
    }

    @Test
    public void lockedSoonAndTrainShowTheirTextAndGoBack() throws Exception {
        open("security");
        // The text after the slash is a route argument, and the screen shows it.
        nav.navigate("locked/AI cover");
        waitFor(() -> shows(R.string.title_locked) && screen().contains("AI cover"));
        tap(R.string.action_back);
        nav.navigate("soon/Karaoke");
        waitFor(() -> shows(R.string.soon_text) && screen().contains("Karaoke"));
        tap(R.string.action_back);
        nav.navigate("train");
        waitFor(() -> shows(R.string.train_text));
        tap(R.string.action_back);
        // After three back actions the security start screen is shown again.
        assertTrue(screen(), shows(R.string.title_security));
    }
}
