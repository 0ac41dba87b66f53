/*
 * Publishes the device's SIM cards to a StateViewModel: active subscriptions are read only when
 * READ_PHONE_STATE is granted on API 22 or later, the primary subscription id is loaded on the IO
 * dispatcher, and each subscription becomes a SimCardInfo in a SimCardsViewState.
 */
package app.alerts3

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import androidx.core.content.ContextCompat
import app.account.sync.SubscriptionIdLoader
import app.device.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class SimListLoader(
    private val viewModel: StateViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.repository.context as BaseApplication

        // A missing permission, an older API or a null list all give no cards, yet the empty state
        // is still published.
        val info = if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            == PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
        ) SubscriptionManager.from(context).activeSubscriptionInfoList
            ?: emptyList() else emptyList()

        val primary = withContext(Dispatchers.IO) { SubscriptionIdLoader(viewModel.repository).run() }

        val data = info.map {
            // Slot indexes start at 0, so slot 0 is shown as 1.
            SimCardInfo(it.subscriptionId, it.simSlotIndex + 1, it.displayName?.toString(), it.subscriptionId == primary)
        }

        viewModel.state.value = SimCardsViewState(ArrayList(data))
    }
}
