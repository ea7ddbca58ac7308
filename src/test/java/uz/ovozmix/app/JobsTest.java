/*
 * UI tests that drive MainActivity under Robolectric against the local Backend. start() signs in
 * through a pairing over HTTP, stores the base URL, tokens and a PIN hash in "settings", builds
 * the activity and marks the PIN as entered. The helpers find views by text prefix, click the
 * nearest clickable ancestor and poll the screen text while running the main looper. Backend
 * commands such as "wait" move a job on one status; "support" returns the recorded report.
 */
package uz.ovozmix.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppRoot;
import unnamed.JobItem;
import unnamed.ModelDto;
import unnamed.PinViewModel;

// The jobs of "main", "tts", "split", "cover" and "ai_cover" through MainActivity, signed in and unlocked beforehand.
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own Backend.
     */
    final Backend backend = new Backend();
    Activity activity;
    PinViewModel vm;

    @After
    public void stop() {
        // start(true) sets the static STEP to 600_000; being static it would otherwise carry into
        // later tests.
        Backend.STEP = 3_000;
        backend.stop();
    }

    // Signed in through a confirmed pairing (or, without a backend, with made-up tokens), the PIN set and entered.
    void start(boolean withBackend) throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Without a backend the URL points at port 9 on the loopback address, where no server is
        // expected, so every call fails with the network error that start waits for.
        String base = "http://127.0.0.1:" + (withBackend ? backend.start(0) : 9);
        String access = "a", refresh = "r";
        if (withBackend) {
            Backend.STEP = 600_000;
            OkHttpClient http = new OkHttpClient();
            // The pairing's code is confirmed through a backend command. Polling with the whole
            // start answer then returns the access and refresh tokens.
            JSONObject pair = post(http, base + "/auth/pair/start", "{}");
            backend.command("confirm " + pair.getString("code"));
            JSONObject tokens = post(http, base + "/auth/pair/poll", pair.toString());
            access = tokens.getString("access");
            refresh = tokens.getString("refresh");
        }
        // Stored with commit() before the activity is built, so it starts already onboarded,
        // signed in and with a PIN set.
        prefs.edit().putString("base_url", base).putBoolean("onboarded", true).putString("access", access).putString("refresh", refresh).putString("pin_hash", "x").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        vm = AppRoot.viewModel(activity);
        vm.pinVerified.setValue(true);
        // The first screen after sign-in reads "no jobs" with a backend and the network error
        // without one.
        waitFor(withBackend ? R.string.jobs_none : R.string.error_network);
    }

    static JSONObject post(OkHttpClient http, String url, String json) throws Exception {
        // A blocking call; a body that is not JSON makes the JSONObject constructor throw.
        return new JSONObject(http.newCall(new Request.Builder().url(url).post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute().body().string());
    }

    String screen() {
        return DeviceSession.screen(activity);
    }

    // Lets the main looper and the background calls run until text shows (at most ten seconds).
    void waitFor(String text) throws InterruptedException {
        // Each round sleeps 50 ms so background network threads can run, then advances the main
        // looper by 50 ms to run UI tasks. There are at most 200 rounds.
        for (int i = 0; i < 200 && !screen().contains(text); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The failure message carries the whole screen text, to show what was shown instead.
        assertTrue(text + " in " + screen(), screen().contains(text));
    }

    void waitFor(int res) throws InterruptedException {
        waitFor(activity.getString(res));
    }

    void tap(String text) {
        // Labels are usually not clickable themselves, so the walk climbs to the nearest clickable
        // ancestor. A missing text gives a null view and an exception.
        View v = find(activity.findViewById(android.R.id.content), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // Idling 500 ms lets the click handler and any navigation run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static View find(View v, String text) {
        // A null text finds the first EditText. Otherwise it finds the first TextView, in
        // depth-first order, whose text starts with the given text; EditText counts too, being a
        // TextView.
        if (text == null ? v instanceof EditText : v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    String status(int status, int stage) {
        // A stage of 0 leaves the stage out; otherwise the row reads "status, stage".
        return activity.getString(status) + (stage == 0 ? "" : ", " + activity.getString(stage));
    }

    @Test
    public void ttsTextAndVoiceMakeAJobThatMainFollowsToDone() throws Exception {
        start(true);
        tap(activity.getString(R.string.title_tts));
        // The voice list has loaded once the voice's name shows.
        waitFor("Emma");
        ((EditText) find(activity.findViewById(android.R.id.content), null)).setText("one two three four five");
        tap("Emma");
        tap(activity.getString(R.string.action_create));
        // The row is titled by the voice id and starts queued. Each "wait" command moves the job
        // one status, so two reach done.
        waitFor("en_f1, " + activity.getString(R.string.job_status_queued) + " 2 s");
        backend.command("wait");
        backend.command("wait");
        waitFor("en_f1, " + activity.getString(R.string.job_status_done) + " 2 s");
    }

    // A text-to-speech job of Emma's for text, moved on by the backend to done.
    void finishedJob(String text) throws Exception {
        start(true);
        tap(activity.getString(R.string.title_tts));
        waitFor("Emma");
        ((EditText) find(activity.findViewById(android.R.id.content), null)).setText(text);
        tap("Emma");
        tap(activity.getString(R.string.action_create));
        backend.command("wait");
        backend.command("wait");
        waitFor(activity.getString(R.string.job_status_done));
    }

    @Test
    public void aFinishedJobPlaysItsPartAndItsSplitAndCoverShowTheirStageWhileRunningAndAiCoverNeedsPro() throws Exception {
        finishedJob("hello");
        // Every media source reports a 3000 ms duration, so Robolectric's MediaPlayer shadow can
        // start playback.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        tap("en_f1");
        tap(activity.getString(R.string.action_play));
        waitFor(activity.getString(R.string.action_pause));
        // The speed button steps from 1.0x to 1.25x.
        tap("1.0x");
        waitFor("[1.25x]");
        tap("en_f1");
        String[] kinds = {activity.getString(R.string.title_split), activity.getString(R.string.title_cover)};
        int[] stages = {R.string.stage_sep, R.string.stage_fx};
        // For split and then cover, each started from the finished TTS row: queued with the
        // processing stage, then running with that kind's own stage after one wait, then done with
        // 180 s after another.
        for (int i = 0; i < 2; i++) {
            tap("en_f1");
            tap(kinds[i]);
            tap(activity.getString(R.string.action_create));
            waitFor("hello, " + status(R.string.job_status_queued, R.string.stage_processing));
            backend.command("wait");
            waitFor("hello, " + status(R.string.job_status_running, stages[i]));
            backend.command("wait");
            waitFor("hello, " + activity.getString(R.string.job_status_done) + " 180 s]");
        }
        // A chosen model marked not pro lets the ai_cover form be sent; the unpaid account still
        // gets the pro-required message.
        vm.chosenModel.setValue(new ModelDto("pop_f", "Pop female", "pop", false));
        tap("en_f1");
        tap(activity.getString(R.string.title_ai_cover));
        tap(activity.getString(R.string.action_create));
        waitFor(R.string.msg_pro_required);
    }

    @Test
    public void aFinishedJobIsReportedForAReasonFromItsRow() throws Exception {
        finishedJob("hello");
        tap("en_f1");
        tap(activity.getString(R.string.action_report));
        tap(activity.getString(R.string.report_quality));
        waitFor(R.string.msg_report_sent);
        // The backend's recorded report body must carry the reason chosen in the row menu.
        assertTrue(backend.command("support").contains("\"reason\":\"quality\""));
    }

    // The menu on "main": the item not enabled opens "soon", the pro item "locked" with the plans' prices (the account is
    // unpaid), "train" its screen; back returns to "main".
    @Test
    public void theMenuOpensSoonLockedWithItsPricesAndTrain() throws Exception {
        start(true);
        // The locked text is formatted with 49000 UZS for 30 days, which is expected to match the
        // price the backend serves.
        String[][] opens = {{"Lyrics", activity.getString(R.string.soon_text)}, {"Ai cover", activity.getString(R.string.locked_price, 49000L, "UZS", 30L)}, {"Train", activity.getString(R.string.train_text)}};
        for (String[] item : opens) {
            waitFor("[" + item[0] + "]");
            tap(item[0]);
            waitFor(item[1]);
            // Going back to main before the next item keeps every menu tap starting from the same
            // screen.
            activity.onBackPressed();
        }
        waitFor(R.string.title_main);
    }

    // Rows: status texts (unknown ones as failed), stages only for active non-TTS jobs (unknown or none: processing),
    // the untitled fallback and whole seconds; a failed refresh shows the network error.
    @Test
    public void rowsShowStatusStageAndDurationBranches() throws Exception {
        // Without a backend the refresh fails, so rows are set directly on pendingItems. Row a is
        // untitled TTS, so it shows the voice, no stage, and 12.7 truncated to 12 s. Row c has a
        // blank name, so it shows the untitled text, and its null stage shows as processing. Row e
        // has an unknown status, which shows as failed.
        start(false);
        vm.pendingItems.setValue(Arrays.asList(
                new JobItem(1023, "a", "tts", "tts", "", "synthesis", Collections.emptyList(), "running", "", 12.7, "Emma"),
                new JobItem(1023, "b", "split", "split", "Song", "sep", Collections.emptyList(), "running", "", null, null),
                new JobItem(1023, "c", "cover", "cover", " ", null, Collections.emptyList(), "queued", "", 3.0, null),
                new JobItem(1023, "d", "ai_cover", "ai_cover", "Rvc", "rvc", Collections.emptyList(), "done", "", null, null),
                new JobItem(1023, "e", "split", "split", "Odd", "x", Collections.emptyList(), "lost", "", null, null),
                new JobItem(1023, "f", "cover", "cover", "Gone", "fx", Collections.emptyList(), "cancelled", "", null, null)));
        waitFor("Emma, " + activity.getString(R.string.job_status_running) + " 12 s");
        waitFor("Song, " + status(R.string.job_status_running, R.string.stage_sep) + "]");
        waitFor(activity.getString(R.string.job_untitled) + ", " + status(R.string.job_status_queued, R.string.stage_processing) + " 3 s");
        waitFor("Rvc, " + activity.getString(R.string.job_status_done) + "]");
        waitFor("Odd, " + activity.getString(R.string.job_status_failed) + "]");
        waitFor("Gone, " + activity.getString(R.string.job_status_cancelled) + "]");
    }
}
