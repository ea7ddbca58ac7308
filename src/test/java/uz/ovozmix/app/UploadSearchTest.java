/*
 * Runs the app's upload, import, search, send and model screens against an in-process Backend. It
 * also calls the view model's upload and send bodies directly to check how results and errors
 * become messages and countdown values. signedIn() starts the backend, registers a session with
 * it, and points the app's preferences at its port before the activity is built, then marks the
 * PIN as verified so screens open without the lock. open() shows one route of the app's own
 * navigation graph in the activity's Compose host, and await() keeps the main looper turning while
 * background requests finish. Created jobs are read back from backend.jobs.
 */
package uz.ovozmix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.compose.runtime.Composer;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApiException;
import unnamed.AppNavController;
import unnamed.AppRoot;
import unnamed.ComposeHostView;
import unnamed.CoroutineCase;
import unnamed.InvalidationKt;
import unnamed.JobCreated;
import unnamed.ObserveFieldsLambda;
import unnamed.PinViewModel;
import unnamed.Refresher;
import unnamed.RouteGraphBuilder;
import unnamed.SearchItem;
import unnamed.UiMessage;
import unnamed.UploadWork;

@RunWith(RobolectricTestRunner.class)
public class UploadSearchTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private final Backend backend = new Backend();
    private MainActivity activity;
    private PinViewModel vm;

    /**
     * Declares Exception, which lets the backend field's initializer throw checked exceptions.
     */
    public UploadSearchTest() throws Exception {}

    // Signed in (a live session the backend knows) with the PIN verified, the app pointed at the backend.
    @Before
    public void signedIn() throws Exception {
        // The returned port is the one base_url points at below.
        int port = backend.start(0);
        // Session r1, with access token a1 linked to it, so the tokens written to the preferences
        // are ones the backend knows.
        backend.sessions.put("r1", new JSONObject());
        backend.access.put("a1", Long.MAX_VALUE);
        backend.accessSession.put("a1", "r1");
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).putString("lang", "en")
                .putString("access", "a1").putString("refresh", "r1").putString("base_url", "http://127.0.0.1:" + port).commit();
        PickedFiles.register();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        vm = AppRoot.viewModel(activity);
        // Marks the PIN as already entered, so routes open without the lock screen.
        vm.pinVerified.setValue(true);
    }

    @After
    public void stop() {
        // Stops the backend after each test.
        backend.stop();
    }

    // Shows route of the app's graph.
    private String open(String route) {
        AppNavController nav = new AppNavController();
        RouteGraphBuilder graph = new RouteGraphBuilder(route);
        // Fills the graph with the app's own routes for this view model, starting at the given
        // route.
        new ObserveFieldsLambda(nav, vm, (byte) 7).invoke(graph);
        nav.setGraph(graph.graph);
        ((ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).setContent((Function2<Composer, Integer, Unit>) (composer, changed) -> {
            InvalidationKt.host(nav, composer, 0);
            return Unit.INSTANCE;
        });
        return idle();
    }

    private String idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return DeviceSession.screen(activity);
    }

    // Background work (Dispatchers.IO) with the main looper turning, until done or 10 s.
    private String await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds of a 50 ms real sleep plus 50 ms of looper time, about 10 s. One
        // more idle then reads the screen even if done never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return idle();
    }

    private String tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Finds by contained text. The match may be a label inside a clickable row, so the loop
        // climbs to the nearest clickable ancestor.
        activity.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        return idle();
    }

    private String type(String text) {
        // setText replaces any earlier text rather than appending to it.
        field(activity.findViewById(android.R.id.content)).setText(text);
        return idle();
    }

    private static EditText field(View v) {
        // Depth-first search that returns the first EditText found.
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText f = field(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    private File wav(String name, int seconds) throws Exception {
        File f = dir.newFile(name);
        // 44 header bytes plus one byte per sample at 8000 samples a second, so each second adds
        // 8000 data bytes.
        byte[] b = new byte[44 + 8000 * seconds];
        java.nio.ByteBuffer h = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // Standard WAV header: the RIFF size is the file length minus 8, then a 16-byte PCM fmt
        // chunk (format 1, 1 channel, 8000 Hz, 8000 bytes/s, block 1, 8 bits), then the data chunk
        // length. The sample bytes stay zero.
        h.put("RIFF".getBytes()).putInt(b.length - 8).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(8000 * seconds);
        java.nio.file.Files.write(f.toPath(), b);
        return f;
    }

    private JSONObject onlyJob() {
        // Fails, with the job map in the message, unless exactly one job was created.
        assertEquals(backend.jobs.toString(), 1, backend.jobs.size());
        return backend.jobs.values().iterator().next();
    }

    @Test
    public void uploadPicksAFileTakesATitleAndUploads() throws Exception {
        String screen = open("upload");
        assertTrue(screen, screen.contains(activity.getString(R.string.upload_file_choose)));
        // No file, no title: status 9 and nothing sent.
        screen = tap(activity.getString(R.string.action_upload));
        assertTrue(screen, screen.contains(activity.getString(R.string.msg_need_title)));
        tap(activity.getString(R.string.upload_file_choose));
        // The chooser is started for a result; Robolectric records the intent instead of launching
        // anything.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("audio/*", picker.getType());
        // Answers the chooser with a 3-second WAV as if the user had picked it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(PickedFiles.uriOf(wav("song.wav", 3))));
        screen = idle();
        assertTrue(screen, screen.contains(activity.getString(R.string.upload_file_selected, "song.wav")));
        type("My song");
        tap(activity.getString(R.string.action_upload));
        // The upload runs off the main thread, and the message appears when it ends.
        screen = await(() -> vm.messageState.getValue() != null);
        assertTrue(screen, screen.contains(activity.getString(R.string.msg_uploaded_count, 1)));
        // The picked file is cleared after a successful upload.
        assertNull(vm.pendingUri.getValue());
        JSONObject job = onlyJob();
        assertEquals("upload", job.getString("type"));
        assertEquals("My song", job.getString("name"));
        // The 3 s come from the 24000 data bytes at 8000 bytes a second.
        assertEquals(3.0, job.getDouble("duration_s"), 0);
    }

    @Test
    public void importRefusesNonAudioAndOversizeFilesAndImportsAudio() throws Exception {
        // The picked-file handler with language "en"; calling it stands in for the picker's
        // result.
        ObserveFieldsLambda picked = new ObserveFieldsLambda(vm, "en", (byte) 14);
        Uri song = PickedFiles.uriOf(wav("voice.wav", 2));
        picked.invoke(song); // no name yet
        assertEquals(10, vm.messageState.getValue().kind);
        // The search query supplies the import's name.
        vm.searchQuery.setValue("Voice");
        File text = dir.newFile("notes.txt");
        // A .txt file is refused as non-audio with kind 7.
        picked.invoke(PickedFiles.uriOf(text));
        assertEquals(7, vm.messageState.getValue().kind);
        File big = dir.newFile("big.wav");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // setLength makes a sparse file of 104857601 bytes without writing them.
            f.setLength(104857601L);
        }
        picked.invoke(PickedFiles.uriOf(big));
        assertEquals(4, vm.messageState.getValue().kind);
        // None of the refused files reached the backend.
        assertTrue(backend.jobs.isEmpty());
        // Clears the message, so the await() below waits for a new one.
        vm.setMessage(null);
        picked.invoke(song);
        await(() -> vm.messageState.getValue() != null);
        assertEquals(2, vm.messageState.getValue().kind);
        JSONObject job = onlyJob();
        assertEquals("import", job.getString("type"));
        assertEquals("Voice", job.getString("name"));
        assertEquals("en", job.getString("lang"));
    }

    @Test
    public void searchListsResultsAndSendsOne() throws Exception {
        open("search");
        type("a"); // too short: no search
        tap(activity.getString(R.string.action_find));
        // No search started, so the flag stays false.
        assertFalse(vm.pinLengthState.getValue());
        type("ab");
        tap(activity.getString(R.string.action_find));
        String screen = await(() -> !vm.searchResults.getValue().isEmpty());
        assertTrue(screen, screen.contains("Sabo - Abdulla Qodiriy"));
        assertTrue(screen, screen.contains("Zabarjad - Yulduz Usmonova"));
        tap("Sabo - Abdulla Qodiriy");
        // Sending a result sets the countdown to 5 and adds a pending item; the backend records a
        // job named after the result.
        screen = await(() -> vm.countdown.getValue() == 5 && !vm.pendingItems.getValue().isEmpty());
        assertTrue(screen, screen.contains(activity.getString(R.string.status_sent)));
        assertEquals("Sabo - Abdulla Qodiriy", onlyJob().getString("name"));
    }

    @Test
    public void modelsListsTheBackendsModelsAndKeepsTheChoice() throws Exception {
        open("models");
        String screen = await(() -> !vm.models.getValue().isEmpty());
        assertTrue(screen, screen.contains("Pop female · pop"));
        assertTrue(screen, screen.contains("Folk female · folk"));
        tap("Rap male · rap");
        // Tapping a model row makes its id the chosen model.
        assertEquals("rap_m", vm.chosenModel.getValue().id);
    }

    private UiMessage upload(UploadWork work) throws InterruptedException {
        // Runs case 7 with the view model and the given upload body to completion on this thread.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CoroutineCase(vm, work, null, (byte) 7));
        // Loading is reset whether the upload succeeded or failed.
        assertFalse(vm.loading.getValue());
        return vm.messageState.getValue();
    }

    private static UploadWork failing(int status, String code, Long retryAfter) {
        // This body throws instead of returning a job.
        return cont -> {
            throw new ApiException(status, code, retryAfter, null);
        };
    }

    @Test
    public void uploadResultsAndErrorsMapToMessages() throws Exception {
        // A created job with count 3 gives kind 2 and carries the count; a count of 0 gives kind
        // 1.
        UiMessage m = upload(cont -> new JobCreated("j1", "queued", 3L));
        assertEquals(2, m.kind);
        assertEquals(Long.valueOf(3), m.count);
        assertEquals(1, upload(cont -> new JobCreated("j1", "queued", 0L)).kind);
        assertEquals(8, upload(failing(0, null, null)).kind);
        assertEquals(3, upload(failing(403, "pro_required", null)).kind);
        assertEquals(4, upload(failing(413, "payload_too_large", null)).kind);
        // daily_limit turns retry-after seconds into hours: 7201 / 3600 is just over 2, so 3.
        // Without retry-after the count is 1.
        m = upload(failing(429, "daily_limit", 7201L));
        assertEquals(5, m.kind);
        assertEquals(Long.valueOf(3), m.count); // hours, rounded up
        assertEquals(Long.valueOf(1), upload(failing(429, "daily_limit", null)).count);
        assertEquals(6, upload(failing(429, "slow_down", null)).kind);
        assertEquals(7, upload(failing(400, "bad_file", null)).kind);
        assertEquals(9, upload(failing(500, null, null)).kind);
        // 401 sets no message and reports error_unauthorized through getErrorRes instead.
        assertNull(upload(failing(401, "unauthorized", null)));
        assertEquals(Integer.valueOf(R.string.error_unauthorized), vm.getErrorRes());
    }

    // A send answered with each status; the body sent and whether the refresh ran (status 5 only).
    @Test
    public void sendStatusesAndRefresh() throws Exception {
        // One-element arrays let the handler lambda change and report values, since Java lambdas
        // capture only effectively final locals.
        int[] answer = {200};
        String[] body = {null};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            body[0] = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Non-200 answers carry an error code: pro_required for 403 and x for every other
            // status.
            byte[] out = (answer[0] == 200 ? "ok" : "{\"error\":{\"code\":\"" + (answer[0] == 403 ? "pro_required" : "x") + "\"}}").getBytes();
            ex.sendResponseHeaders(answer[0], out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        // Repoints the app's base URL from Backend to this server.
        vm.app.getAppComponent().settings.prefs.edit().putString("base_url", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        int[] refreshed = {0};
        Refresher refresher = cont -> ++refreshed[0];
        // Pairs of HTTP status and the countdown value expected after the send.
        int[][] cases = {{200, 5}, {403, 3}, {429, 6}, {500, 4}, {401, 0}};
        try {
            for (int[] c : cases) {
                answer[0] = c[0];
                // Resets the countdown so a value left by the previous case cannot pass the check.
                vm.setCountdown(-1);
                // Case 6 sends the item; the title joins the name and the artist with " - " only
                // when the artist is not blank.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CoroutineCase(vm, new SearchItem("t1", "Sabo", c[0] == 200 ? "Abdulla" : " ", null), null, (byte) 6));
                // Case 18 runs with the counting refresher after every send; refreshed counts how
                // many of those runs actually refresh.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CoroutineCase(vm, refresher, null, (byte) 18));
                assertEquals("HTTP " + c[0], c[1], (int) vm.countdown.getValue());
                // The body of the 401 case is not checked.
                if (c[0] != 401) assertEquals(c[0] == 200 ? "Sabo - Abdulla" : "Sabo", new JSONObject(body[0]).getString("title"));
            }
            assertEquals(1, refreshed[0]);
            assertEquals(Integer.valueOf(R.string.error_unauthorized), vm.getErrorRes());
        } finally {
            server.stop(0);
        }
        // With the server stopped the send cannot connect, which leaves the countdown at 2.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CoroutineCase(vm, new SearchItem("t1", "Sabo", "", null), null, (byte) 6));
        assertEquals(2, (int) vm.countdown.getValue());
    }
}
