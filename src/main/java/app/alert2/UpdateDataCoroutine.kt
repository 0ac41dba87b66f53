/*
 * Performs one background network call on the IO dispatcher, chosen by `workType`: 0 checks the
 * licence, and any other value updates notification tokens. The class is itself a suspend
 * function, so it can be passed directly as the request to `ApiCalls.launchRequest`.
 */
package app.alert2

import app.account.sync.checkLicenceCall
import app.account.sync.updateNotificationTokens
import com.gallevio.firehouse.network.NetworkResponse
import com.gallevio.firehouse.services.UpdateBackgroundDataWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateDataCoroutine(
    private val worker: UpdateBackgroundDataWorker,
    private val workType: Int,
) : suspend () -> NetworkResponse<*, *> {
    /**
     * `run` returns `Any?`, so the cast throws if a call returns something other than a
     * `NetworkResponse`.
     */
    override suspend fun invoke(): NetworkResponse<*, *> = run() as NetworkResponse<*, *>

    suspend fun run(): Any? {
        val accountStore = worker.accountStore
        return when (workType) {
            0 -> withContext(Dispatchers.IO) {
                accountStore.checkLicenceCall()
            }
            else -> withContext(Dispatchers.IO) {
                accountStore.updateNotificationTokens()
            }
        }
    }
}
