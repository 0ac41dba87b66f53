package app.support

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Merged task listeners; index picks the body.
 * 0: hands the Firebase token to the callback, or "" when the task failed.
 */
class TokenListener(private val callback: (Any?) -> Unit, private val index: Int) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        when (index) {
            0 -> callback(if (task.isSuccessful) task.result ?: "" else "")
        }
    }
}
