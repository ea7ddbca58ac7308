/*
 * Holds Compose-observable state for PIN, pairing, search, settings, audio import and update
 * checks, and starts coroutine tasks on viewModelScope that act on it. Several flags are seeded at
 * construction from the app's shared preferences under the "access", "pin_hash", "onboarded" and
 * "pin_fails" keys. Some setters, such as setOnboarded, write back to those preferences as well as
 * to the state. Setting values are staged in cacheMap under "group|key" keys, read back by
 * getSettingValue and pushed by dispatchSetting. While locked is true, importAudio and enqueueTask
 * start nothing, and refreshPending polls a pending pair request until its expiresAt deadline.
 */
package unnamed

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uz.ovozmix.app.OvozMixApp
import uz.ovozmix.app.R

class PinViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Pairing request polled by refreshPending; it is cleared on expiry, on success and on an API
     * error that is neither a network error nor status 429.
     */
    var pendingRequest: PairStart? = null
    /**
     * Deadline in epoch milliseconds, compared with System.currentTimeMillis() in refreshPending;
     * once it has passed, the pending request is dropped before any request is sent.
     */
    var expiresAt: Long = 0L
    /**
     * Set when checkInstallSource launches a check, so later automatic calls start no second check
     * while this view model lives.
     */
    var updateChecked: Boolean = false
    var pinBuffer: String? = null

    @JvmField
    val app = application as OvozMixApp
    @JvmField
    val context: Application = application
    @JvmField
    val repository: ApiClient = app.appComponent.repository
    /**
     * True when the preferences hold an "access" entry; reloadData and an unauthorized error set
     * it false, and a successful refreshPending sets it true.
     */
    @JvmField
    val pinSet = mutableStateOf(app.appComponent.settings.prefs.contains("access"))
    @JvmField
    val loading = mutableStateOf(false)
    @JvmField
    val errorRes = mutableStateOf<Int?>(null)
    @JvmField
    val resultState = mutableStateOf<UserDto?>(null)
    @JvmField
    val itemsState = mutableStateOf<List<Any>>(emptyList())
    @JvmField
    val pendingItems = mutableStateOf<List<JobItem>>(emptyList())
    @JvmField
    val selectedItem = mutableStateOf<Any?>(null)
    @JvmField
    val payments = mutableStateOf<PaymentsDto?>(null)
    @JvmField
    val itemsFlow = mutableStateOf<List<Any>>(emptyList())
    @JvmField
    val syncingFlag = mutableStateOf(false)
    @JvmField
    val messageState = mutableStateOf<UiMessage?>(null)
    @JvmField
    val locked = mutableStateOf(false)
    @JvmField
    val historyItems = mutableStateOf<List<Any>>(emptyList())
    @JvmField
    val verifiedFlag = mutableStateOf(false)
    @JvmField
    val searchQuery = mutableStateOf("")
    @JvmField
    val settingsMap = SnapshotStateMap<String, Any>()
    /**
     * Staged setting values keyed "group|key", e.g. group "a" and key "b" give "a|b"; storeSetting
     * writes here, and dispatchSetting and getSettingValue read from here.
     */
    @JvmField
    val cacheMap = SnapshotStateMap<String, Any>()
    @JvmField
    val bioFlag = mutableStateOf(false)
    @JvmField
    val titleState = mutableStateOf<String?>(null)
    @JvmField
    val subtitleState = mutableStateOf("")
    @JvmField
    val searchResults = mutableStateOf<List<Any>>(emptyList())
    @JvmField
    val errorResState = mutableStateOf(0)
    @JvmField
    val attemptsState = mutableStateOf(0)
    @JvmField
    val pinLengthState = mutableStateOf(false)
    @JvmField
    val selectedTab = mutableStateOf(0)
    @JvmField
    val query = mutableStateOf("")
    @JvmField
    val countdown = mutableStateOf(0)
    @JvmField
    val uploadProgress = mutableStateOf(false)
    @JvmField
    val unlocked = mutableStateOf(false)
    @JvmField
    val currentUri = mutableStateOf<Uri?>(null)
    @JvmField
    val mediaDuration = mutableStateOf(-1)
    @JvmField
    val pendingUri = mutableStateOf<Uri?>(null)
    @JvmField
    val notifyCode = mutableStateOf(0)
    @JvmField
    val onboarded = mutableStateOf(app.appComponent.settings.prefs.getBoolean("onboarded", false))
    /**
     * Needs both "access" and "pin_hash" in the preferences; reloadData resets it to false.
     */
    @JvmField
    val pinReady = mutableStateOf(app.appComponent.settings.prefs.contains("access") && app.appComponent.settings.prefs.contains("pin_hash"))
    @JvmField
    val pendingTask = mutableStateOf<PairStart?>(null)
    /**
     * Starts at 5 minus the stored failure count, e.g. 2 stored fails give 3 attempts left.
     */
    @JvmField
    val pinAttemptsLeft = mutableStateOf(5 - app.appComponent.settings.prefs.getInt("pin_fails", 0))
    @JvmField
    val syncing = mutableStateOf(false)
    @JvmField
    val pinInput = mutableStateOf("")
    @JvmField
    val updateInfo = mutableStateOf<MetaDto?>(null)
    @JvmField
    val pinVerified = mutableStateOf(false)
    @JvmField
    val pendingWork = SnapshotStateMap<String, Any>()
    @JvmField
    val models = mutableStateOf<List<ModelDto>>(emptyList())
    /** The model "models" chose, for "ai_cover". */
    @JvmField
    val chosenModel = mutableStateOf<ModelDto?>(null)

    /**
     * Writes to cacheMap first so that dispatchSetting finds the value; with sync false the value
     * stays local until a later dispatchSetting for the same group and key.
     */
    fun storeSetting(group: String, key: String, value: Any, sync: Boolean) {
        cacheMap["$group|$key"] = value
        if (sync) {
            dispatchSetting(group, key)
        }
    }

    fun setSyncing(syncing: Boolean) {
        this.syncing.value = syncing
    }

    fun setPinAttemptsLeft(attempts: Int) {
        pinAttemptsLeft.value = attempts
    }

    fun setSelectedTab(selectedTab: Int) {
        this.selectedTab.value = selectedTab
    }

    fun setMessage(message: UiMessage?) {
        messageState.value = message
    }

    fun setUploadProgress(value: Int) {
        mediaDuration.value = value
    }

    fun setNotifyCode(code: Int) {
        notifyCode.value = code
    }

    fun setCountdown(value: Int) {
        countdown.value = value
    }

    /**
     * Reads the display name and size from the content provider, rejects the file by MIME type or
     * size, then hands the values to enqueueTask as an AudioImportWork. Query failures are
     * swallowed and leave the name "audio" and the size -1.
     */
    fun importAudio(uri: Uri, mmr: AudioImportHandler) {
        if (isLocked()) {
            return
        }
        val resolver = getApplication<Application>().contentResolver
        // Ref holders go into AudioImportWork, so the work receives the values as they stand after
        // the query.
        val displayName = Ref.ObjectRef<String>()
        displayName.element = "audio"
        val fileSize = Ref.LongRef()
        fileSize.element = -1L
        try {
            resolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex("_display_name")
                    val sizeIndex = cursor.getColumnIndex("_size")
                    if (nameIndex >= 0) {
                        // A null name column keeps the current fallback name.
                        displayName.element = cursor.getString(nameIndex) ?: displayName.element
                    }
                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                        fileSize.element = cursor.getLong(sizeIndex)
                    }
                }
            }
        } catch (_: Throwable) {
        }
        // An unknown type becomes the empty string, which the check below lets through.
        val mimeType = resolver.getType(uri) ?: ""
        // Accepted: an empty type, any audio/ type, application/octet-stream and video/mp4; e.g.
        // image/png is rejected with message 7.
        if (mimeType.length > 0 && !mimeType.startsWith("audio/", false) &&
            mimeType != "application/octet-stream" && mimeType != "video/mp4"
        ) {
            setMessage(UiMessage(7))
            return
        }
        // 100 MB upper limit
        if (fileSize.element > 104857600L) {
            setMessage(UiMessage(4))
            return
        }
        enqueueTask(AudioImportWork(mmr, resolver, uri, displayName, fileSize, null))
    }

    /**
     * Runs only while a PIN is set. A null language falls back to the primary subtag of the app
     * locale, e.g. "ru-RU" gives "ru", and then to the device language; codes other than uz, ru
     * and en are ignored.
     */
    fun applyLanguage(language: String?) {
        if (isPinSet()) {
            var targetLang = language
            if (targetLang == null) {
                targetLang = AppLocales.current().toLanguageTags().substringBefore('-')
                if (targetLang.length == 0) {
                    targetLang = Locale.getDefault().language
                }
            }
            if (listOf("uz", "ru", "en").contains(targetLang)) {
                viewModelScope.launch(block = LanguageTask(this, targetLang, null, 6))
                return
            }
        }
    }

    fun setHeader(title: String, subtitle: String) {
        titleState.value = title
        subtitleState.value = subtitle
    }

    /**
     * Runs the clearing task on the IO dispatcher. Only after it returns does it reset the results
     * and both PIN flags on the caller's context, then show pin_data_cleared.
     */
    suspend fun reloadData() {
        withContext(Dispatchers.IO, ClearDataTask(this, null, 5))
        clearResults()
        setPinReady(false)
        setPinSet(false)
        setErrorRes(R.string.pin_data_cleared)
    }

    fun checkInstallSource(manual: Boolean) {
        val context: Context = getApplication()
        // Any exception while reading the installer name yields false.
        val fromPlayStore = runCatching {
            val packageManager = context.packageManager
            val packageName = context.packageName
            (
                if (Build.VERSION.SDK_INT >= 30) {
                    // API 30 and above read the installer from getInstallSourceInfo; older
                    // versions use the deprecated getInstallerPackageName.
                    packageManager.getInstallSourceInfo(packageName).installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getInstallerPackageName(packageName)
                }
                ) == "com.android.vending"
        }.getOrDefault(false)
        // When the names match, only a manual call reacts, with notify code 4. Otherwise a manual
        // call, or the first automatic one, launches UpdateCheckTask; a manual call first sets
        // notify code 1.
        if (fromPlayStore) {
            if (manual) {
                setNotifyCode(4)
            }
        } else if (manual || !updateChecked) {
            updateChecked = true
            if (manual) {
                setNotifyCode(1)
            }
            viewModelScope.launch(block = UpdateCheckTask(this, manual, null, 0))
            return
        }
    }

    fun clearResults() {
        resultState.value = null
        selectedItem.value = null
        payments.value = null
        // A single List<Nothing> fits all three list states because List is covariant.
        val immutableList = emptyList<Nothing>()
        itemsFlow.value = immutableList
        syncingFlag.value = false
        pendingItems.value = immutableList
        itemsState.value = immutableList
    }

    fun dispatchSetting(group: String, key: String) {
        // Does nothing when no value is staged for the pair. A later storeSetting replaces the map
        // entry, not the value already handed to SettingSyncTask.
        val value = cacheMap["$group|$key"] ?: return
        viewModelScope.launch(block = SettingSyncTask(this, group, key, value, null))
    }

    fun showErrorFor(error: ApiException) {
        val res: Int
        // Network errors are checked first and map to error_network; unauthorized errors also
        // clear pinSet; every other error shows error_generic.
        if (error.isNetworkError()) {
            res = R.string.error_network
        } else if (error.isUnauthorized()) {
            setPinSet(false)
            res = R.string.error_unauthorized
        } else {
            res = R.string.error_generic
        }
        setErrorRes(res)
    }

    fun isLoading(): Boolean {
        return loading.value
    }

    fun isPinSet(): Boolean {
        return pinSet.value
    }

    fun getErrorRes(): Int? {
        return errorRes.value
    }

    fun isUnlocked(): Boolean {
        return unlocked.value
    }

    fun getSearchQuery(): String {
        return searchQuery.value
    }

    fun isLocked(): Boolean {
        return locked.value
    }

    fun enqueueTask(work: UploadWork) {
        // Drops the work silently while locked; importAudio checks the same flag before touching
        // the resolver.
        if (isLocked()) {
            return
        }
        viewModelScope.launch(block = CoroutineCase(this, work, null, 7) as suspend CoroutineScope.() -> Unit)
    }

    fun refreshAll() {
        viewModelScope.launch(block = RefreshTask(this, null, 1))
    }

    fun switchLanguage(language: String) {
        viewModelScope.launch(block = LanguageTask(this, language, null, 1))
    }

    fun getSettingValue(group: String, setting: ParamDto): Any {
        val value = cacheMap["$group|${setting.key}"]
        // A staged value wins; otherwise the value is derived from the ParamDto by
        // resolveSettingValue.
        return value ?: resolveSettingValue(setting)
    }

    /**
     * Polls the pending pairing once. A non-null result loads the account, clears the pending
     * request and marks the PIN set. A null result leaves everything for the next poll, and
     * exceptions other than ApiException reach the caller.
     */
    suspend fun refreshPending() {
        val request = pendingRequest ?: return
        if (System.currentTimeMillis() > expiresAt) {
            unlocked.value = false
            pendingRequest = null
            setErrorRes(R.string.pair_code_expired)
            return
        }
        try {
            val unlockResult = repository.runRequest(request.token, request.code)
            if (unlockResult != null) {
                clearResults()
                resultState.value = unlockResult.account
                unlocked.value = false
                pendingRequest = null
                setPinSet(true)
            }
        } catch (e: ApiException) {
            // Network failures and rate limiting keep the pending login alive
            if (!e.isNetworkError() && e.status != 429) {
                // Any other API error ends the pairing the same way expiry does.
                unlocked.value = false
                pendingRequest = null
                setErrorRes(R.string.pair_code_expired)
            }
        }
    }

    fun searchItems(page: Int) {
        val trimmedQuery = query.value.trim()
        // Needs at least two characters after trimming, e.g. " a " is skipped and "ab" searches;
        // nothing starts while pinLengthState is true.
        if (trimmedQuery.length >= 2 && !pinLengthState.value) {
            viewModelScope.launch(block = SearchTask(this, trimmedQuery, page, null))
        }
    }

    fun setOnboarded(onboarded: Boolean) {
        // apply() writes the preference asynchronously, while the state changes at once.
        app.appComponent.settings.prefs.edit().putBoolean("onboarded", onboarded).apply()
        this.onboarded.value = onboarded
    }

    fun setBiometricEnabled(enabled: Boolean) {
        // Only the preference is written; no state in this class is updated.
        app.appComponent.settings.prefs.edit().putBoolean("bio", enabled).apply()
    }

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    fun setPinReady(pinReady: Boolean) {
        this.pinReady.value = pinReady
    }

    fun setPinSet(pinSet: Boolean) {
        this.pinSet.value = pinSet
    }

    fun setErrorRes(errorResId: Int?) {
        errorRes.value = errorResId
    }

    companion object {

        @JvmStatic
        fun trimCacheDir(dir: File) {
            val files = dir.listFiles() ?: return
            val toList = files.sortedWith(FileOrderComparator(7))
            var total = 0L
            val iterator = toList.iterator()
            while (iterator.hasNext()) {
                total += iterator.next().length()
            }
            // Deletes files in sorted order until the rest fits in 50 MB
            for (file in toList) {
                if (total > 52428800L) {
                    total -= file.length()
                    file.delete()
                } else {
                    return
                }
            }
        }

        @JvmStatic
        fun querySize(resolver: ContentResolver, uri: Uri?): Long {
            var size = -1L
            if (uri == null) {
                return size
            }
            try {
                val cursor = resolver.query(uri, null, null, null, null) ?: return size
                cursor.use {
                    if (cursor.moveToFirst()) {
                        val sizeIndex = cursor.getColumnIndex("_size")
                        if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                            size = cursor.getLong(sizeIndex)
                        }
                    }
                }
            } catch (_: Throwable) {
            }
            return size
        }

        /**
         * Uses value, else defaultValue. Without a SettingPrimitive, bool gives false and other
         * types give defaultNumber or 0.0. With one, bool parses strictly, so "true" gives true
         * and "True" gives false; choice returns the raw content; other types parse as Double,
         * e.g. "1.5" gives 1.5 and "x" gives 0.0.
         */
        fun resolveSettingValue(setting: ParamDto): Any {
            val value = setting.value ?: setting.defaultValue
            val settingType = setting.type
            val primitive = value as? SettingPrimitive
            if (primitive == null) {
                if (settingType == "bool") {
                    return false
                }
                return setting.defaultNumber ?: 0.0
            }
            if (settingType == "bool") {
                return primitive.content.toBooleanStrictOrNull() ?: false
            }
            if (settingType == "choice") {
                return primitive.content
            }
            return primitive.content.toDoubleOrNull() ?: 0.0
        }
    }
}
