/*
 * Runs the per-SMS profile sync for one message on the IO dispatcher.
 */
package app.alerts2

import com.gallevio.firehouse.VyjezdSMS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncAllSmsCoroutine(sms: VyjezdSMS) {
    withContext(Dispatchers.IO) {
        syncSmsCoroutine(sms)
    }
}
