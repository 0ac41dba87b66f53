package app.alerts3

import app.collect.ViewModelCollector
import app.repository.DownloadUpdateTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

/**
 * Downloads the app update named by remote config (apk_download_url) and hands each state of the
 * download to the account screen (ViewModelCollector, profileState).
 */
class DownloadUrlJob(
    val viewModel: LoginViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            val url = viewModel.repository.remoteConfig.getString("apk_download_url")
            val repository = viewModel.navigator
            val task = DownloadUpdateTask(repository, url, null)
            // A new flow and collector are built on each fresh run, and nothing is kept from an
            // earlier run.
            val flow: Flow<Any?> = flow(task).flowOn(Dispatchers.IO)
            val wrapped: Flow<Any?> = flow.distinctUntilChanged()
            val collector = ViewModelCollector(viewModel, 6)
            wrapped.collect(collector)
    }
}
