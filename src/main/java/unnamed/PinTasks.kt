package unnamed

import android.content.ContentResolver
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.File
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import uz.ovozmix.app.R

// PinViewModel's background tasks (suspend lambdas for viewModelScope.launch) and the small
// types its callers hand in.

fun <T> MutableState<T>.update(function: (T) -> T) {
    value = function(value)
}

/** pendingWork: the queued or running job of each section. */
fun PinViewModel.indexPending() {
    pendingWork.clear()
    pendingItems.value.filter { it.status == "queued" || it.status == "running" }.forEach { pendingWork[it.section] = it }
}

/** Kind 1: the user picked a language, applied and kept here. Either kind tells the backend while a PIN is set. */
class LanguageTask(val vm: PinViewModel, val lang: String?, c: Continuation<*>?, val kind: Int) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lang = lang ?: return
        if (kind == 1) {
            vm.app.appComponent.settings.prefs.edit().putString("lang", lang).apply()
            AppLocales.apply(vm.app, lang)
        }
        if (vm.isPinSet()) {
            try {
                vm.repository.setLanguage(lang)
            } catch (e: ApiException) {
                if (kind == 1) vm.showErrorFor(e)
            }
        }
    }
}

/** Wipes the account from the device: logout (which drops the tokens), preferences and files. */
class ClearDataTask(val vm: PinViewModel, c: Continuation<*>?, kind: Int) : suspend CoroutineScope.() -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (CoroutineCase(vm.repository, null, 4) as suspend CoroutineScope.() -> Any?).invoke(scope)
        vm.app.appComponent.settings.prefs.edit().clear().commit()
        vm.app.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        vm.app.filesDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}

/** Asks the backend for the latest version: notify code 2 when newer (updateInfo holds it), 3 up to date, 5 failed (the last two only when asked by hand). */
class UpdateCheckTask(val vm: PinViewModel, val manual: Boolean, c: Continuation<*>?, kind: Int) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val meta = vm.repository.checkUpdate()
            val current = vm.app.packageManager.getPackageInfo(vm.app.packageName, 0).longVersionCode
            if ((meta.versionCode ?: 0L) > current) {
                vm.updateInfo.value = meta
                vm.setNotifyCode(2)
            } else if (manual) {
                vm.setNotifyCode(3)
            }
        } catch (e: ApiException) {
            if (manual) vm.setNotifyCode(5)
        }
    }
}

class SettingSyncTask(val vm: PinViewModel, val group: String, val key: String, val value: Any, c: Continuation<*>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            vm.repository.putSetting(group, key, value)
        } catch (e: ApiException) {
            vm.showErrorFor(e)
        }
    }
}

/** Reloads account, menu, payments and sessions side by side, then the jobs. */
class RefreshTask(val vm: PinViewModel, c: Continuation<*>?, kind: Int) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (0..3).map { scope.launch { PinDataLoader(vm, it.toByte()).load() } }
        vm.refresh(false)
        vm.indexPending()
    }
}

/** Searches; page 1 replaces the results (searchResults), later pages append. pinLengthState is true meanwhile. */
class SearchTask(val vm: PinViewModel, val query: String, val page: Int, c: Continuation<*>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.pinLengthState.value = true
        try {
            val items = vm.repository.search(query, page).items ?: emptyList()
            vm.searchResults.value = if (page > 1) vm.searchResults.value + items else items
        } catch (e: ApiException) {
            vm.showErrorFor(e)
        } finally {
            vm.pinLengthState.value = false
        }
    }
}

/** Work run by enqueueTask (CoroutineCase 7): its call answers the created job. */
fun interface UploadWork {
    fun call(cont: Continuation<Any?>): Any?
}

/** Sends an imported audio file to the backend. */
fun interface AudioImportHandler {
    suspend fun upload(file: MultipartBody.Part): JobCreated
}

class AudioImportWork(
    val handler: AudioImportHandler, val resolver: ContentResolver, val uri: Uri,
    val name: Ref.ObjectRef<String>, val size: Ref.LongRef, c: Continuation<*>?,
) : UploadWork {
    override fun call(cont: Continuation<Any?>): Any? = suspend {
        handler.upload(MultipartBody.Part.createFormData("file", name.element, UriBody(resolver, uri, size.element)))
    }.startCoroutineUninterceptedOrReturn(cont)
}

/** Imports audio as a job in the given language under the given name. */
class ImportAudioJob(val vm: PinViewModel, val lang: String, val name: String, c: Continuation<*>?) : AudioImportHandler {
    override suspend fun upload(file: MultipartBody.Part): JobCreated = vm.repository.upload(
        "/jobs/import",
        MultipartBody.Builder().setType(MultipartBody.FORM).addPart(file).addFormDataPart("lang", lang).addFormDataPart("name", name).build(),
    )
}

/**
 * Uploads a titled file with an optional extra file (each under the name its provider reports)
 * as enqueueTask's work, so CoroutineCase 7 sets loading and the message; uploadProgress is true meanwhile.
 */
class UploadTask(
    val vm: PinViewModel, val resolver: ContentResolver, val title: String, val uri: Uri, val size: Long,
    val extraUri: Uri?, val extraSize: Long, c: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    private fun part(form: MultipartBody.Builder, key: String, u: Uri, n: Long) =
        form.addFormDataPart(key, UriUtils.getDisplayName(vm.context, u) ?: key, UriBody(resolver, u, n))

    override suspend fun invoke(scope: CoroutineScope) {
        vm.uploadProgress.value = true
        vm.setCountdown(0) // a new request: the last one's status no longer applies
        try {
            val form = part(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("title", title), "file", uri, size)
            if (extraUri != null) part(form, "extra", extraUri, extraSize)
            val work = UploadWork { suspend { vm.repository.upload("/uploads", form.build()) }.startCoroutineUninterceptedOrReturn(it) }
            (CoroutineCase(vm, work, null, 7) as suspend CoroutineScope.() -> Unit).invoke(scope)
        } finally {
            vm.uploadProgress.value = false
        }
    }
}

/** Sends a search result to the user (CoroutineCase 6: status in countdown), then on status 5 reloads the jobs (case 18). */
class SendTask(val vm: PinViewModel, val item: SearchItem) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (CoroutineCase(vm, item, null, 6) as suspend CoroutineScope.() -> Unit).invoke(scope)
        val reload = Refresher { suspend { vm.refresh(true) }.startCoroutineUninterceptedOrReturn(it) }
        (CoroutineCase(vm, reload, null, 18) as suspend CoroutineScope.() -> Unit).invoke(scope)
    }
}

/** Loads the models for "models". */
class ModelsTask(val vm: PinViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            vm.models.value = vm.repository.listModels().models ?: emptyList()
        } catch (e: ApiException) {
            vm.showErrorFor(e)
        }
    }
}

/** On each update the jobs reload quietly. */
class RefreshOnUpdate(val vm: PinViewModel, c: Continuation<*>?, kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(update: Any?) {
        vm.refresh(true)
        vm.indexPending()
    }
}

/** A source of update events (case 25). */
fun interface UpdateSource {
    fun updates(): Flow<Any?>
}

/** Something to reload after a send (case 18). */
fun interface Refresher {
    fun refresh(cont: Continuation<Any?>): Any?
}

/** Gets the pairing code to show (case 8). */
fun interface CodeCallback {
    fun onCode(code: String)
}

fun interface PendingSource {
    fun pendingFlow(): Flow<JobItem>
}

/** Oldest file first. */
class FileOrderComparator(kind: Int) : Comparator<File> {
    override fun compare(a: File, b: File) = a.lastModified().compareTo(b.lastModified())
}

/**
 * A typed 4-digit PIN (kind 1). Without a stored PIN the first entry is buffered and the second
 * must repeat it (then it is stored, as a hash); with one, a match sets pinVerified and a miss
 * costs an attempt, the fifth miss wiping the data. change_pin checks the current PIN as kind 2
 * and takes the new one as kind 3 (as if none were stored); onResult hears whether it matched.
 * syncing is true meanwhile.
 */
class SubmitPinJob @JvmOverloads constructor(
    val vm: PinViewModel, val pin: String, c: Continuation<*>?, val kind: Int, val onResult: ((Boolean) -> Any?)? = null,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = vm.app.appComponent.settings.prefs
        val hash = MessageDigest.getInstance("SHA-256").digest(pin.toByteArray()).joinToString("") { "%02x".format(it) }
        vm.setSyncing(true)
        try {
            val stored = prefs.getString("pin_hash", null)
            if (stored == null || kind == 3) {
                val first = vm.pinBuffer
                vm.pinBuffer = if (first == null) pin else null
                if (first == pin) {
                    prefs.edit().putString("pin_hash", hash).putInt("pin_fails", 0).commit()
                    matched()
                    vm.setPinReady(true)
                    onResult?.invoke(true)
                } else if (first != null) {
                    vm.setErrorRes(R.string.pin_mismatch)
                }
            } else if (stored == hash) {
                prefs.edit().putInt("pin_fails", 0).commit()
                matched()
                onResult?.invoke(true)
            } else {
                val fails = prefs.getInt("pin_fails", 0) + 1
                prefs.edit().putInt("pin_fails", fails).commit()
                vm.setPinAttemptsLeft(5 - fails)
                if (fails >= 5) vm.reloadData() else vm.setErrorRes(R.string.pin_wrong)
                onResult?.invoke(false)
            }
        } finally {
            vm.setSyncing(false)
        }
    }

    private fun matched() {
        vm.setPinAttemptsLeft(5)
        vm.setErrorRes(null)
        vm.pinVerified.value = true
    }
}

/** Kind 4: reports a job (key) for a reason (value); message kind 11 (msg_report_sent) when sent. */
class ResumableStep(val vm: PinViewModel, val key: String, val value: String, c: Continuation<*>?, kind: Int) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            vm.repository.create("/reports", vm.repository.body(ReportRequestSerializer.INSTANCE, ReportRequest(key, value, null)))
            vm.setMessage(UiMessage(11))
        } catch (e: ApiException) {
            vm.showErrorFor(e)
        }
    }
}
