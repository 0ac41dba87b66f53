package app.ui.handlers

import androidx.lifecycle.viewModelScope
import app.alerts2.deleteMessageCoroutine
import app.alerts3.ResolveRecordChain
import app.email.AlertItem
import app.email.AlertSmsProfileEntity
import app.ui.SmsProfilesFragment
import com.gallevio.firehouse.ui.activities.InternalSMSProfilesActivity
import com.gallevio.firehouse.ui.fragments.HomeFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The undo snackbar of a multi-select delete. The rows are only taken off the list when deleted;
 * the undo action puts them back. Any other way the snackbar goes away (timeout, swipe, a new
 * snackbar) makes the removal final in the database. kind: 0 bundled group's profiles
 * (InternalSMSProfilesActivity), 1 alert history (HomeFragment), 2 own profiles
 * (SmsProfilesFragment).
 */
class SnackbarDismissCallback(private val target: Any, private val kind: Int) :
    BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        if (event == DISMISS_EVENT_ACTION) return
        when (kind) {
            0 -> {
                val viewModel = (target as InternalSMSProfilesActivity).getViewModel()
                deleteProfiles(viewModel.viewModelScope, viewModel.history)
            }
            1 -> {
                val fragment = target as HomeFragment
                val unitIds = ArrayList<Long>()
                for (item in fragment.pendingItems) {
                    unitIds.add((item as AlertItem).unitId)
                }
                fragment.pendingItems.clear()
                val viewModel = fragment.getViewModel()
                // Each unit goes with the SMS, e-mail and phone call it links (ResolveRecordChain).
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    for (unitId in unitIds) ResolveRecordChain(viewModel, unitId)()
                }
            }
            else -> {
                val viewModel = (target as SmsProfilesFragment).getViewModel()
                deleteProfiles(viewModel.viewModelScope, viewModel.history)
            }
        }
    }

    private fun deleteProfiles(scope: CoroutineScope, history: List<*>) {
        // A copy: the list is emptied by the next action mode while the deletes may still run.
        val removed = history.filterIsInstance<AlertSmsProfileEntity>()
        scope.launch(Dispatchers.IO) {
            for (profile in removed) {
                deleteMessageCoroutine(profile)
            }
        }
    }
}
