// Stands in for Compose UI's window recomposer, AndroidUiFrameClock and GlobalSnapshotManager: a Recomposer on the main looper.
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** Frames come from android.view.Choreographer. */
object ChoreographerClock : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        suspendCancellableCoroutine { cont ->
            val choreographer = Choreographer.getInstance()
            val callback = Choreographer.FrameCallback { nanos -> cont.resumeWith(runCatching { onFrame(nanos) }) }
            choreographer.postFrameCallback(callback)
            cont.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
        }
}

class RecomposerHost {
    /**
     * Unlike Compose's window recomposer, nothing here follows a lifecycle to pause frames on
     * stop, so recomposition runs until dispose().
     */
    private val scope = CoroutineScope(Dispatchers.Main + ChoreographerClock + Job())
    val recomposer = Recomposer(scope.coroutineContext)
    private val handler = Handler(Looper.getMainLooper())
    private var applyScheduled = false

    // State written outside composition (click handlers, background work) reaches the recomposer on the next main-looper message.
    private val writeObserver = Snapshot.registerGlobalWriteObserver {
        if (!applyScheduled) {
            applyScheduled = true
            handler.post {
                applyScheduled = false
                Snapshot.sendApplyNotifications()
            }
        }
    }

    init {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { recomposer.runRecomposeAndApplyChanges() }
    }

    fun dispose() {
        writeObserver.dispose()
        recomposer.cancel()
        scope.cancel()
    }
}
