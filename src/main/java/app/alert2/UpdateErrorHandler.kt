package app.alert2

import android.util.Log

/** A background sync request that failed is only logged; the next run tries again. */
object UpdateErrorHandler : (String) -> Unit {
    override fun invoke(message: String) {
        Log.w("UpdateBackgroundData", message)
    }
}
