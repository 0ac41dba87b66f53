package app.account.sync

import app.email.AlertSmsProfileEntity

class ClearCacheCoroutine(
    private val dao: AlertStore,
    private val entry: AlertSmsProfileEntity
) {
    /**
     * Each call upserts the same entry, so repeating it rewrites that entry.
     */
    suspend fun invoke() {
        dao.upsertAgentProfile(entry)
    }
}
