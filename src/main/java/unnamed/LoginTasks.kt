package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** "login": gets a pairing code (case 8), polls it every two seconds while it is pending, and once signed in calls onSignedIn. */
class PairingTask(val vm: PinViewModel, val onCode: CodeCallback, val onSignedIn: (Any?) -> Any?) : suspend CoroutineScope.() -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (CoroutineCase(vm, onCode, null, 8) as suspend CoroutineScope.() -> Unit).invoke(scope)
        while (vm.pendingRequest != null) {
            delay(2000)
            vm.refreshPending()
        }
        if (vm.isPinSet()) onSignedIn(null)
    }

    companion object {
        /** Starts a login unless one is loading or a code is already shown. */
        @JvmStatic
        fun start(vm: PinViewModel, onCode: CodeCallback, onSignedIn: (Any?) -> Any?) {
            if (!vm.isLoading() && !vm.isUnlocked()) vm.viewModelScope.launch(block = PairingTask(vm, onCode, onSignedIn))
        }
    }
}
