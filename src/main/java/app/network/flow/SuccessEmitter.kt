/*
 * Passes a Success response's data to a suspending callback when invoked.
 */
package app.network.flow

import response.Success

class SuccessEmitter(
    private val flow: suspend (Any?) -> Unit,
    private val response: Success
) {

    suspend operator fun invoke() {
        flow(response.data)
    }
}
