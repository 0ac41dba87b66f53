/*
 * Runs as a flow body. invoke enqueues one DownloadManager request, then polls that request's row
 * every half second and emits each round's state until the download ends. Collectors receive
 * DownloadProgress values and, on failure, the exception itself, so they must accept both types.
 * Cancelling the collector removes the download.
 */
package app.repository

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.account.sync.ContextProvider
import app.account.sync.DownloadProgress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * Downloads the app update from url through the system DownloadManager into the public download
 * folder (as the splash screen does) and emits its state: a DownloadProgress with the percent done
 * while it runs, one with the file's path once it is finished, or the failure (a Throwable).
 */
class DownloadUpdateTask(
    private val repository: ContextProvider,
    private val url: String,
    completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val context = repository.application
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val file = File(Environment.getExternalStorageDirectory(), "Download/hasici_vyjezdova_sms.apk")
        // Clears any file left at that path by an earlier run before the new download writes
        // there.
        if (file.exists()) {
            file.delete()
        }
        val id = manager.enqueue(DownloadManager.Request(Uri.parse(url)).setDestinationUri(Uri.fromFile(file)))
        try {
            while (true) {
                val progress = manager.query(DownloadManager.Query().setFilterById(id)).use { cursor ->
                    if (!cursor.moveToFirst()) throw IOException("The download was removed.")
                    // Any status besides success and failure, such as pending, running or paused,
                    // goes to the else branch and reports a percentage.
                    when (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_SUCCESSFUL -> DownloadProgress(100, file.path)
                        DownloadManager.STATUS_FAILED -> throw IOException("The download failed.")
                        else -> {
                            val done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                            val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            // A total not above 0 (size not yet known) reports 0. For example, 3
                            // MB done of 12 MB gives 3*100/12 = 25. Multiplying as Long keeps
                            // large byte counts from overflowing.
                            DownloadProgress(if (total > 0) (done * 100 / total).toInt() else 0, null)
                        }
                    }
                }
                collector.emit(progress)
                // Only the finished state carries a path, so the flow ends right after emitting
                // it.
                if (progress.filePath != null) return
                delay(500)
            }
        } catch (e: CancellationException) {
            manager.remove(id)
            throw e
        } catch (e: Exception) {
            manager.remove(id)
            // The failure is emitted as a value, not thrown, so the flow then completes normally.
            collector.emit(e)
        }
    }
}
