package app.alert2

import android.util.Log
import kotlin.jvm.internal.Lambda

/**
 * A background sync request that failed is only logged; the next run tries again. A Lambda, as the
 * error forwarders (ApiErrorForwarder, ResultForwarder, NetworkErrorForwarder) take their callback.
 */
object UpdateErrorHandler : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(error: Any?) {
        Log.w("UpdateBackgroundData", error.toString())
    }
}
