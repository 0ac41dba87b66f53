/*
 * Runs the account store's user migration for the background worker and returns nothing.
 */
package app.alert2

import com.gallevio.firehouse.services.UpdateBackgroundDataWorker

class WorkerSyncCoroutine(
    private val worker: UpdateBackgroundDataWorker,
) {
    suspend fun run() {
        val accountStore = worker.accountStore
        accountStore.migrateUser()
    }
}
