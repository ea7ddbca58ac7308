package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import uz.ovozmix.app.R

// The account screens' work: sessions, settings, support, account deletion and the update download.

/** Loads one kind of account data (PinDataLoader: 0 me, 1 menu, 2 payments, 3 sessions). */
fun PinViewModel.loadAccount(kind: Int) {
    viewModelScope.launch { PinDataLoader(this@loadAccount, kind.toByte()).load() }
}

/** Ends another signed-in session, then lists the sessions again. */
fun PinViewModel.endSession(id: String) {
    viewModelScope.launch {
        try {
            repository.call(repository.newRequest("/sessions/$id", true).delete())
        } catch (e: ApiException) {
            showErrorFor(e)
        }
        PinDataLoader(this@endSession, 3).load()
    }
}

/** The settings groups, each under its key in settingsMap. */
fun PinViewModel.loadSettings() {
    viewModelScope.launch {
        try {
            val settings: SettingsDto = repository.fetch("/settings", SettingsDtoSerializer.INSTANCE)
            settings.groups.forEach { settingsMap[it.key] = it }
        } catch (e: ApiException) {
            showErrorFor(e)
        }
    }
}

/** Sends a support message; done gets the text to show (sent, or the error's). */
fun PinViewModel.sendSupport(message: MutableState<String>, done: MutableState<Int>) {
    viewModelScope.launch {
        try {
            repository.create("/support", repository.body(SupportRequestSerializer.INSTANCE, SupportRequest(message.value.trim(), null)))
            message.value = ""
            done.value = R.string.msg_support_sent
        } catch (e: ApiException) {
            showErrorFor(e)
            done.value = errorRes.value ?: R.string.error_generic
        }
    }
}

/** Deletes the account on the backend, then wipes this device (reloadData) and opens login. */
fun PinViewModel.deleteAccount(onRoute: (Any?) -> Any?) {
    viewModelScope.launch {
        try {
            repository.call(repository.newRequest("/me", true).delete())
        } catch (e: ApiException) {
            showErrorFor(e)
            return@launch
        }
        reloadData()
        setErrorRes(R.string.account_deleted)
        onRoute("login")
    }
}

/** Downloads the new version's package with progress (mediaDuration, in percent) and opens it for install. */
fun PinViewModel.downloadUpdate(meta: MetaDto) {
    val url = meta.apkUrl ?: return
    viewModelScope.launch {
        setUploadProgress(0)
        try {
            val file = withContext(Dispatchers.IO) {
                val file = File(File(app.cacheDir, "updates").apply { mkdirs() }, "update.apk")
                val request = if (url.startsWith("/")) repository.newRequest(url, true) else Request.Builder().url(url)
                repository.client.newCall(request.build()).execute().use { r ->
                    if (!r.isSuccessful) throw ApiException(r.code, null, null, null)
                    val total = r.body!!.contentLength()
                    var done = 0L
                    r.body!!.byteStream().use { input ->
                        file.outputStream().use { out ->
                            val buf = ByteArray(8192)
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                done += n
                                if (total > 0) setUploadProgress((done * 100 / total).toInt())
                            }
                        }
                    }
                }
                file
            }
            ObserveFieldsLambda(app, this@downloadUpdate, 20).invoke(file)
        } catch (e: Exception) {
            setUploadProgress(-1)
            setNotifyCode(5)
        }
    }
}
