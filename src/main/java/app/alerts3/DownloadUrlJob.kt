package app.alerts3

import app.account.sync.DownloadProgress
import app.email.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.net.URL
import kotlin.coroutines.Continuation

/**
 * Downloads the app update named by remote config "apk_download_url" into the app's files and
 * reports it through the view model's profileState: a DownloadProgress for each new percent, the
 * last one with the file's path, or the Throwable when the download fails (the account screen's
 * UserResponseHandler case 4 shows them).
 */
class DownloadUrlJob(
    val viewModel: LoginViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val url = viewModel.repository.remoteConfig.getString("apk_download_url")
        val target = File(viewModel.navigator.application.filesDir, "update.apk")
        // A new flow and collector are built on each run; nothing is kept from an earlier run.
        flow<Any> {
            val connection = URL(url).openConnection()
            val total = connection.contentLengthLong
            var done = 0L
            var lastPercent = -1
            connection.getInputStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        val percent = if (total > 0) (done * 100 / total).toInt() else 0
                        if (percent != lastPercent) {
                            lastPercent = percent
                            emit(DownloadProgress(percent, null))
                        }
                    }
                }
            }
            emit(DownloadProgress(100, target.absolutePath))
        }.flowOn(Dispatchers.IO)
            .catch { emit(it) }
            .collect { viewModel.profileState.value = UiEvent(it) }
    }
}
