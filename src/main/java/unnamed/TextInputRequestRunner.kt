/*
 * Runs the first or second handler of the request's owner on demand.
 */
package unnamed

internal class TextInputRequestRunner(
    private val request: TextInputRequest
) {
    suspend fun runFirst() {
        with(request) { owner.firstHandler.handle() }
    }
    
    suspend fun runSecond() {
        with(request) { owner.secondHandler.process() }
    }
}
