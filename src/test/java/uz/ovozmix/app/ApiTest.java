/*
 * Checks the API client's JSON layer and how it turns failed calls into ApiException. The first
 * test goes through every companion source file in the data package. For each DTO it decodes a
 * hand-written sample through that DTO's serializer, found by reflection, and requires that
 * re-encoding gives the JSONObject-normalised sample back. It then checks JobItem defaults and
 * required fields. The second test points the client at a local Backend through the "settings"
 * preferences and provokes 401, 403, 429 and a network failure, each caught by failure().
 */
package uz.ovozmix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApiClient;
import unnamed.ApiException;
import unnamed.JobItem;
import unnamed.JsonFormat;
import unnamed.PinViewModel;
import unnamed.Serializer;
import unnamed.TtsJobRequest;
import unnamed.TtsJobRequestSerializer;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    /**
     * PART and PARAM are spliced into JOB, GroupDto and SettingsDto, so nested objects and lists
     * are decoded and encoded as well as flat ones.
     */
    static final String PART = "{\"name\":\"vocals\",\"url\":\"u\"}", PARAM = "{\"key\":\"k\",\"label\":\"l\",\"type\":\"choice\",\"value\":\"mp3\",\"default_value\":\"wav\",\"default_number\":1.5,\"min\":0.5,\"max\":2.5,\"choices\":[{\"value\":\"mp3\",\"label\":\"MP3\"}]}";
    static final String JOB = "{\"job_id\":\"j1\",\"type\":\"split\",\"section\":\"split\",\"name\":\"n\",\"stage\":\"running\",\"parts\":[" + PART + "],\"status\":\"running\",\"created_at\":\"t\",\"duration_s\":1.5,\"voice\":\"v\"}";
    static final String USER = "{\"id\":\"u\",\"name\":\"n\",\"username\":\"un\",\"lang\":\"uz\",\"pro\":false,\"balance\":{\"credits\":3,\"daily_left\":7},\"subscription\":{\"plan\":\"free\",\"expires_at\":\"t\",\"active\":false}}";
    static final String[] SAMPLES = {
        "ApiErrorBody", "{\"error\":{\"code\":\"daily_limit\",\"message\":\"m\",\"retry_after\":60}}", "ApiErrorDetail", "{\"code\":\"c\",\"message\":\"m\",\"retry_after\":5}",
        "Balance", "{\"credits\":3,\"daily_left\":7}", "CategoryDto", "{\"id\":\"pop\",\"title\":\"Pop\"}", "ChoiceDto", "{\"value\":\"mp3\",\"label\":\"MP3\"}",
        "Device", "{\"name\":\"Pixel\",\"platform\":\"android\"}", "ExchangeRequest", "{\"code\":\"123\"}", "GroupDto", "{\"key\":\"a\",\"title\":\"A\",\"params\":[" + PARAM + "]}",
        "JobCreated", "{\"job_id\":\"j1\",\"status\":\"queued\",\"position\":2}", "JobItem", JOB, "JobsResponse", "{\"jobs\":[" + JOB + "]}",
        "MenuItemDto", "{\"key\":\"tts\",\"title\":\"T\",\"enabled\":true,\"pro\":false}", "MenuResponse", "{\"items\":[{\"key\":\"tts\",\"title\":\"T\",\"enabled\":true,\"pro\":true}]}",
        "MetaDto", "{\"version_code\":2,\"version_name\":\"1.2\",\"apk_url\":\"u\",\"changelog\":\"c\"}", "ModelDto", "{\"id\":\"m\",\"name\":\"M\",\"category\":\"pop\",\"pro\":true}",
        "ModelsResponse", "{\"categories\":[{\"id\":\"pop\",\"title\":\"Pop\"}],\"models\":[{\"id\":\"m\",\"name\":\"M\",\"category\":\"pop\",\"pro\":true}]}",
        "PairPollRequest", "{\"token\":\"t\",\"code\":\"c\"}", "PairStart", "{\"code\":\"c\",\"token\":\"t\",\"expires_in\":300,\"bot_url\":\"u\"}", "ParamDto", PARAM, "PartDto", PART,
        "PaymentsDto", "{\"prices\":[{\"plan\":\"p\",\"amount\":100,\"currency\":\"UZS\",\"days\":30}],\"pay_url\":\"u\"}", "PriceDto", "{\"plan\":\"p\",\"amount\":100,\"currency\":\"UZS\",\"days\":30}",
        "ProfileDto", "{\"name\":\"n\",\"lang\":\"uz\"}", "RefreshRequest", "{\"refresh\":\"r\"}", "ReportRequest", "{\"job_id\":\"j\",\"reason\":\"r\",\"text\":\"t\"}",
        "SearchItem", "{\"id\":\"t1\",\"title\":\"a\",\"subtitle\":\"b\",\"duration_s\":1.5}", "SearchResponse", "{\"items\":[{\"id\":\"t1\",\"title\":\"a\",\"subtitle\":\"b\",\"duration_s\":1.5}],\"has_more\":true}",
        "SessionDto", "{\"id\":\"s\",\"device\":\"d\",\"platform\":\"p\",\"last_seen\":\"t\",\"current\":true}", "SessionsResponse", "{\"sessions\":[{\"id\":\"s\",\"device\":\"d\",\"platform\":\"p\",\"last_seen\":\"t\",\"current\":false}]}",
        "SettingsDto", "{\"groups\":[{\"key\":\"a\",\"title\":\"A\",\"params\":[" + PARAM + "]}]}", "SplitCreated", "{\"job_id\":\"j\",\"status\":\"queued\"}",
        "SubscriptionDto", "{\"plan\":\"free\",\"expires_at\":\"t\",\"active\":false}", "SupportRequest", "{\"message\":\"m\",\"contact\":\"c\"}",
        "TokenResponse", "{\"access\":\"a\",\"refresh\":\"r\",\"account\":" + USER + "}", "TrackReq", "{\"id\":\"t\",\"title\":\"x\"}",
        "TtsJobRequest", "{\"text\":\"t\",\"voice\":\"v\",\"lang\":\"uz\",\"speed\":1.5}", "UserDto", USER, "Voice", "{\"id\":\"v\",\"name\":\"n\",\"lang\":\"uz\",\"gender\":\"f\"}",
        "VoicesResponse", "{\"voices\":[{\"id\":\"v\",\"name\":\"n\",\"lang\":\"uz\",\"gender\":\"f\"}]}",
    };

    /**
     * Loads the Kotlin companion "uz.ovozmix.app.data.<dto>$Companion", builds it with its
     * no-argument constructor and calls serializer() on it. A DTO without such a companion fails
     * here with a reflection exception.
     */
    static Serializer serializer(String dto) throws Exception {
        Class<?> companion = Class.forName("uz.ovozmix.app.data." + dto + "$Companion");
        return (Serializer) companion.getMethod("serializer").invoke(companion.getDeclaredConstructor().newInstance());
    }

    @Test
    public void everyDtoSerializerDecodesAndEncodesBack() throws Exception {
        Map<String, String> samples = new HashMap<>();
        for (int i = 0; i < SAMPLES.length; i += 2) samples.put(SAMPLES[i], SAMPLES[i + 1]);
        JsonFormat json = new JsonFormat();
        // The directory is resolved against the working directory, so the test must run from the
        // module root; otherwise list() returns null and the loop throws NullPointerException. A
        // file not ending in "$Companion.java" keeps its full name and then fails the sample
        // check.
        for (String file : new File("src/main/java/uz/ovozmix/app/data").list()) {
            String dto = file.replace("$Companion.java", "");
            assertTrue("no sample for " + dto, samples.containsKey(dto));
            Object value = json.decode(serializer(dto), samples.get(dto));
            // The decoded value must be an instance of unnamed.<dto>, not merely some object the
            // serializer accepts.
            assertEquals(dto, "unnamed." + dto, value.getClass().getName());
            // The sample passes through JSONObject before comparison, so a field the decoder drops
            // or the encoder leaves out makes the two strings differ.
            assertEquals(dto, new JSONObject(samples.get(dto)).toString(), json.encode(serializer(dto), value));
        }
        // JobItem: absent optional fields take their defaults; a missing job_id or status fails the decode.
        JobItem job = (JobItem) json.decode(serializer("JobItem"), "{\"job_id\":\"j2\",\"status\":\"done\"}");
        assertEquals("tts", job.type);
        assertEquals("tts", job.section);
        assertEquals("", job.name);
        assertEquals("", job.createdAt);
        assertTrue(job.parts.isEmpty());
        assertNull(job.stage);
        assertNull(job.durationS);
        // Each broken body lacks exactly one required field. fail() throws AssertionError, which
        // the catch does not take, so a decode that succeeds fails the test. A decode that throws
        // anything but ApiException also escapes.
        for (String broken : new String[] {"{\"job_id\":\"j2\"}", "{\"status\":\"done\"}"}) {
            try {
                json.decode(serializer("JobItem"), broken);
                fail(broken);
            } catch (ApiException e) {
                // Missing fields must surface as the client's own "bad_response" code, not as a
                // raw serialization error.
                assertEquals("bad_response", e.code);
            }
        }
    }

    // Failures become ApiException: the HTTP status with the error body's code and retry-after, or status 0 on the network.
    @Test
    public void errorAnswersBecomeApiExceptions() throws Exception {
        Backend backend = new Backend();
        // Port 0 lets Backend pick a free port, and start returns it for the URL. commit() writes
        // synchronously, so the base URL is stored before the view model is built on the next
        // line.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("base_url", "http://127.0.0.1:" + backend.start(0)).commit();
        try {
            ApiClient api = new PinViewModel(RuntimeEnvironment.getApplication()).repository;
            // With no tokens stored yet, the profile call must be refused with 401.
            assertEquals(401, failure(api, (s, c) -> api.getMe(c)).status);
            LoginTest.signIn(backend, api);
            // One TTS request body is encoded once and reused for every job call below.
            String tts = api.json.encode(TtsJobRequestSerializer.INSTANCE, new TtsJobRequest("salom dunyo", "uz_f1", "uz", 1.0));
            // The signed-in account is not pro, so an ai_cover job must be refused with 403.
            ApiException pro = failure(api, (s, c) -> api.create("/jobs/ai_cover", okhttp3.RequestBody.create(tts, api.contentType), c));
            assertEquals(403, pro.status);
            assertEquals("pro_required", pro.code);
            // Ten jobs are expected to succeed; LoginTest.run would throw on any refusal. The
            // eleventh call must then hit the daily limit.
            for (int i = 0; i < 10; i++) LoginTest.run((s, c) -> api.create("/jobs/tts", okhttp3.RequestBody.create(tts, api.contentType), c));
            ApiException limit = failure(api, (s, c) -> api.create("/jobs/tts", okhttp3.RequestBody.create(tts, api.contentType), c));
            assertEquals(429, limit.status);
            assertEquals("daily_limit", limit.code);
            // The retry-after value must be positive and at most 86400, a day in seconds.
            assertTrue(limit.retryAfter > 0 && limit.retryAfter <= 86400);
            backend.command("down");
            assertTrue(failure(api, (s, c) -> api.getMe(c)).isNetworkError());
        } finally {
            // Stopping in finally frees the backend's port even when an assertion above fails.
            backend.stop();
        }
    }

    /**
     * Runs the suspend call through LoginTest.run and returns the ApiException it throws. Any
     * other exception propagates, and a call that succeeds fails the test with AssertionError.
     */
    static ApiException failure(ApiClient api, Function2<CoroutineScope, Continuation<Object>, Object> call) throws Exception {
        try {
            LoginTest.run(call);
        } catch (ApiException e) {
            return e;
        }
        throw new AssertionError("no failure");
    }
}
