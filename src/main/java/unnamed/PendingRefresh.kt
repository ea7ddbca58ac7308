/*
 * Reloads pending jobs from the repository and merges streamed job updates into the same
 * pendingItems list.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

// === RELOAD METHODS ===
internal suspend fun PinViewModel.refresh(showLoading: Boolean) {
        if (!showLoading) setLoading(true)
        try {
            val items = repository.listJobs()
            pendingItems.value = items
        } catch (e: ApiException) {
            if (!showLoading) {
                showErrorFor(e)
            }
        } finally {
            // Runs whether the list call succeeds or throws, so the loading flag set above is
            // cleared.
            if (!showLoading) setLoading(false)
        }
    }

    suspend fun PinViewModel.collectPending(showLoading: Boolean, source: PendingSource) {
        if (showLoading) {
            // Suspends while the flow runs. Each item replaces the entry with its jobId and moves
            // to the end, e.g. [B2, A1] plus B2' gives [A1, B2'].
            source.pendingFlow().collectLatest { item ->
                pendingItems.update { current ->
                    current
                        .filterNot { it.jobId == item.jobId }
                        .plus(item)
                }
            }
        }
    }
