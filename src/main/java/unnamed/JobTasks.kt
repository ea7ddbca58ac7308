package unnamed

import androidx.compose.runtime.RememberObserver
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

// The job endpoints and the tasks of the screens "main", "tts", "split", "cover" and "ai_cover".

suspend fun ApiClient.voices(): List<Voice> = fetch<VoicesResponse>("/voices", VoicesResponseSerializer.INSTANCE).voices
suspend fun ApiClient.job(id: String): JobItem = fetch("/jobs/$id", JobItemSerializer.INSTANCE)

fun JobItem.isActive() = status == "queued" || status == "running"

/** LaunchedEffect: runs block in the view model's scope while the effect is in the composition. */
class Launched(val vm: PinViewModel, val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    var job: Job? = null
    override fun onRemembered() {
        job = vm.viewModelScope.launch(block = block)
    }
    override fun onForgotten() {
        job?.cancel()
    }
    override fun onAbandoned() = onForgotten()
}

/** "main": loads the jobs, follows the queued and running ones until they end, and reloads the list each second. */
class JobsWatch(val vm: PinViewModel) : suspend CoroutineScope.() -> Unit, PendingSource {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.refresh(false)
        while (true) {
            vm.indexPending()
            try {
                vm.collectPending(true, this)
            } catch (_: ApiException) {
            }
            delay(1000)
            vm.refresh(true)
        }
    }

    override fun pendingFlow(): Flow<JobItem> = flow {
        var active = vm.pendingItems.value.filter { it.isActive() }
        while (active.isNotEmpty()) {
            delay(400)
            active = active.map { vm.repository.job(it.jobId) }.onEach { emit(it) }.filter { it.isActive() }
        }
    }
}

/** The voices ("tts") into the given state, with errors shown. */
class ChoicesTask(val vm: PinViewModel, val kind: String, val into: androidx.compose.runtime.MutableState<List<Any>>) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            into.value = vm.repository.voices()
        } catch (e: ApiException) {
            vm.showErrorFor(e)
        }
    }
}

/** A job to create (through enqueueTask): text to speech, or split/cover/ai_cover of a finished job. */
class CreateJobWork(val vm: PinViewModel, val kind: String, val source: String, val option: String?) : UploadWork {
    override fun call(cont: Continuation<Any?>): Any? = suspend {
        val api = vm.repository
        if (kind == "tts") {
            api.json.decode(JobCreatedSerializer.INSTANCE, api.create("/jobs/tts", api.body(TtsJobRequestSerializer.INSTANCE, TtsJobRequest(source, option, vm.context.resources.configuration.locales[0].language, null))))
        } else {
            val body = JSONObject().put("id", source).put("name", vm.subtitleState.value).put("model", option).toString()
            val split = api.json.decode(SplitCreatedSerializer.INSTANCE, api.create("/jobs/$kind", body.toRequestBody(api.contentType))) as SplitCreated
            JobCreated(split.jobId, split.status, 0L)
        }
    }.startCoroutineUninterceptedOrReturn(cont)
}
