package app.alerts3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PublishStatusTask(owner: ListViewModel) {
    val liveData = owner.statusLiveData
    val storage = owner.alertRepository
    // Loaded on IO; publishing happens after switching back to the caller's context.
    val status = withContext(Dispatchers.IO) {
        storage.loadStatus()
    }
    liveData.f(status)
}
