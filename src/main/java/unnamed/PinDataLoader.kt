/*
 * Loads one kind of data from the repository into a matching view model field, picked by kind, and
 * reports API failures through showErrorFor.
 */
package unnamed

class PinDataLoader(
    private val vm: PinViewModel,
    private val kind: Byte
) {
    suspend fun load() {
        // 0, 1 and 2 load me, menu and payments; any other value, negatives included, loads
        // sessions.
        when (kind.toInt()) {
            0 -> {
                try {
                    val me = vm.repository.getMe()
                    vm.resultState.value = me
                } catch (e: ApiException) {
                    vm.showErrorFor(e)
                }
            }
            1 -> {
                try {
                    val menu = vm.repository.getMenu()
                    vm.selectedItem.value = menu
                } catch (e: ApiException) {
                    // Menu and payment errors are shown only when shouldReport allows it.
                    if (e.shouldReport()) vm.showErrorFor(e)
                }
            }
            2 -> {
                try {
                    val result = vm.repository.listPayments()
                    vm.payments.value = result
                } catch (e: ApiException) {
                    if (e.shouldReport()) vm.showErrorFor(e)
                }
            }
            else -> {
                try {
                    val items = vm.repository.listSessions()
                    vm.itemsFlow.value = items
                    // Set only after the sessions list is stored, so a failed call leaves it
                    // unchanged.
                    vm.syncingFlag.value = true
                } catch (e: ApiException) {
                    vm.showErrorFor(e)
                }
            }
        }
    }
}
