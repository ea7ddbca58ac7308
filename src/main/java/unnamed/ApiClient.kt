/*
 * Talks to the app's JSON REST backend over OkHttp and keeps the access and refresh tokens in
 * shared preferences. newRequest builds URLs from the base_url preference and adds the bearer
 * token. call sends on the IO dispatcher, retries a 401 once after refreshing the tokens, and
 * turns failures into ApiException with the backend's error code and retry delay. fetch and create
 * build on call, and the typed methods map endpoints to DTOs. A few entry points take a raw
 * Continuation so non-suspending code can start these calls.
 */
package unnamed

import android.content.ContentResolver
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import java.io.IOException
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.source
import org.json.JSONObject

/** Tokens ("access", "refresh") kept in the app's preferences; a null value removes one. */
class TokenStore(private val prefs: SharedPreferences) {
    operator fun get(key: String): String? = prefs.getString(key, null)
    /**
     * commit writes synchronously and returns whether it succeeded, unlike apply.
     */
    fun put(key: String, value: String?) = prefs.edit().putString(key, value).commit()
}

class PendingCall(val builder: Request.Builder)

/** Request configurer; kind 1 (logout) posts the refresh token so the backend ends that session. */
class ResponseReader(private val api: ApiClient, kind: Int) : (Request.Builder) -> Any? {
    /**
     * Makes the request a POST of the stored refresh token, which is null if none is stored.
     */
    override fun invoke(b: Request.Builder): Any? = b.post(api.body(RefreshRequestSerializer.INSTANCE, RefreshRequest(api.tokens["refresh"])))
}

/** A file from a content URI, streamed when sent. */
class UriBody(val resolver: ContentResolver, val uri: Uri, val size: Long) : RequestBody() {
    override fun contentType() = (resolver.getType(uri) ?: "application/octet-stream").toMediaTypeOrNull()
    /**
     * OkHttp sends this as Content-Length, so it must match the number of bytes the stream yields.
     */
    override fun contentLength() = size
    override fun writeTo(sink: BufferedSink) {
        // The stream is opened again on each write, so the body can be written more than once. A
        // null stream throws.
        resolver.openInputStream(uri)!!.source().use { sink.writeAll(it) }
    }
}

/** Client of the app's REST backend, at the "base_url" preference (loopback by default). */
class ApiClient(private val prefs: SharedPreferences) {
    @JvmField val tokens = TokenStore(prefs)
    /**
     * A read may wait up to 120 seconds; the other timeouts keep OkHttp's defaults.
     */
    @JvmField val client = OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).build()
    @JvmField val json = JsonFormat()
    @JvmField val contentType = "application/json; charset=utf-8".toMediaType()

    fun pairStartRequest() = Device(Build.MODEL ?: "Android", "android")

    fun newRequest(path: String, auth: Boolean): Request.Builder {
        // A trailing slash on the base is dropped, so a base ending in a slash plus /me still
        // joins with a single slash.
        val b = Request.Builder().url((prefs.getString("base_url", null) ?: "http://127.0.0.1:8787").trimEnd('/') + path)
        val access = tokens["access"]
        // Without a stored access token the request goes out unauthenticated, even when auth is
        // true.
        if (auth && access != null) b.header("Authorization", "Bearer $access")
        return b
    }

    fun body(serializer: Serializer, value: Any): RequestBody = json.encode(serializer, value).toRequestBody(contentType)

    /**
     * Any IOException, such as no connection or a timeout, becomes ApiException with status 0,
     * which isNetworkError reports.
     */
    private fun open(http: OkHttpClient, b: Request.Builder): Response = try {
        http.newCall(b.build()).execute()
    } catch (e: IOException) {
        throw ApiException(0, null, null, e)
    }

    private fun save(t: TokenResponse) {
        tokens.put("access", t.access)
        tokens.put("refresh", t.refresh)
    }

    /**
     * Any failure, including a network or decode error, yields false instead of throwing. The
     * stored tokens change only when the refresh succeeds.
     */
    private fun refresh(http: OkHttpClient): Boolean = runCatching {
        val token = tokens["refresh"] ?: return false
        open(http, newRequest("/auth/refresh", false).post(body(RefreshRequestSerializer.INSTANCE, RefreshRequest(token)))).use {
            if (!it.isSuccessful) return false
            // Both tokens are replaced, so a new refresh token from the backend is kept.
            save(json.decode(TokenResponseSerializer.INSTANCE, it.body!!.string()) as TokenResponse)
        }
        true
    }.getOrDefault(false)

    /** Sends the request on the IO dispatcher and returns the body text; a 401 is retried once after a token refresh. */
    suspend fun call(b: Request.Builder, http: OkHttpClient = client): String = withContext(Dispatchers.IO) {
        var r = open(http, b)
        // Retries only requests that carried a token, and only once. The second answer is used
        // even if it is again 401.
        if (r.code == 401 && b.build().header("Authorization") != null && refresh(http)) {
            r.close()
            // Reuses the same builder; header() replaces the old Authorization value with the new
            // access token.
            r = open(http, b.header("Authorization", "Bearer ${tokens["access"]}"))
        }
        r.use {
            // A missing body reads as an empty string, and a read failure counts as a network
            // error.
            val text = try { it.body?.string().orEmpty() } catch (e: IOException) { throw ApiException(0, null, null, e) }
            if (!it.isSuccessful) {
                // The error body is optional. If it does not decode, code is null and the
                // Retry-After header is used when it is a plain number.
                val d = runCatching { (json.decode(ApiErrorBodySerializer.INSTANCE, text) as ApiErrorBody).error }.getOrNull()
                throw ApiException(it.code, d?.code, d?.retryAfter ?: it.header("Retry-After")?.toLongOrNull(), null)
            }
            text
        }
    }

    /**
     * Without a body the request stays a GET whatever method says. The decoded value is cast
     * unchecked to T, so a wrong T fails where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> fetch(path: String, serializer: Serializer, method: String = "GET", body: RequestBody? = null): T =
        json.decode(serializer, call(newRequest(path, true).also { if (body != null) it.method(method, body) })) as T

    /** A POST that creates something, with a fresh Idempotency-Key. */
    suspend fun create(path: String, body: RequestBody): String =
        call(newRequest(path, true).also { ObserveFieldsLambda(UUID.randomUUID().toString(), body, 6).invoke(it) })

    /**
     * Runs the call in the caller's continuation and returns either the result or
     * COROUTINE_SUSPENDED, for callers that drive continuations by hand.
     */
    fun request(path: String, http: OkHttpClient, configure: (Request.Builder) -> Any?, cont: Continuation<Any?>): Any? =
        suspend { call(newRequest(path, true).also { configure(it) }, http) }.startCoroutineUninterceptedOrReturn(cont)

    fun send(id: String, text: String, cont: Continuation<Any?>): Any? =
        suspend { create("/search/send", body(TrackReqSerializer.INSTANCE, TrackReq(id, text))) }.startCoroutineUninterceptedOrReturn(cont)

    suspend fun getMe(): UserDto = fetch("/me", UserDtoSerializer.INSTANCE)
    suspend fun getMenu(): MenuResponse = fetch("/menu", MenuResponseSerializer.INSTANCE)
    suspend fun listPayments(): PaymentsDto = fetch("/payments", PaymentsDtoSerializer.INSTANCE)
    suspend fun listSessions(): List<SessionDto> = fetch<SessionsResponse>("/sessions", SessionsResponseSerializer.INSTANCE).sessions
    suspend fun listJobs(): List<JobItem> = fetch<JobsResponse>("/jobs", JobsResponseSerializer.INSTANCE).jobs
    suspend fun checkUpdate(): MetaDto = fetch("/app/update", MetaDtoSerializer.INSTANCE)
    /**
     * The query is URL-encoded, so a b is sent as a+b.
     */
    suspend fun search(query: String, page: Int): SearchResponse =
        fetch("/search?q=${URLEncoder.encode(query, "UTF-8")}&page=$page", SearchResponseSerializer.INSTANCE)
    suspend fun listModels(): ModelsResponse = fetch("/models", ModelsResponseSerializer.INSTANCE)
    suspend fun setLanguage(lang: String): UserDto =
        fetch("/me", UserDtoSerializer.INSTANCE, "PATCH", body(ProfileDtoSerializer.INSTANCE, ProfileDto(null, lang)))
    suspend fun putSetting(group: String, key: String, value: Any) {
        // Builds the body as a JSON object with a single value field using JSONObject, so a
        // boolean, number or string keeps its JSON type. The answer is ignored unless it is an
        // error.
        call(newRequest("/settings/$group/$key", true).put(JSONObject().put("value", value).toString().toRequestBody(contentType)))
    }

    /** Polls a pairing; null while the code is not yet confirmed, else the stored tokens and account. */
    suspend fun runRequest(token: String, code: String): TokenResponse? =
        fetch<TokenResponse>("/auth/pair/poll", TokenResponseSerializer.INSTANCE, "POST", body(PairPollRequestSerializer.INSTANCE, PairPollRequest(token, code)))
            .takeIf { it.access != null }?.also { save(it) }

    /** Uploads a multipart form (files and fields) to path; the answer is the created job. */
    suspend fun upload(path: String, form: MultipartBody): JobCreated = json.decode(JobCreatedSerializer.INSTANCE, create(path, form)) as JobCreated

    companion object {
        /**
         * Same as request, but for a builder already prepared inside a PendingCall.
         */
        @JvmStatic
        fun execute(api: ApiClient, call: PendingCall, cont: Continuation<Any?>): Any? =
            suspend { api.call(call.builder) }.startCoroutineUninterceptedOrReturn(cont)
    }
}
