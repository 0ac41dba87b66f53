package app.ui.handlers

import android.view.Menu
import android.view.MenuItem
import android.view.ActionMode
import androidx.lifecycle.viewModelScope
import app.alerts3.AlertCache
import app.alerts3.ClearCachedSessions
import com.gallevio.firehouse.R
import com.gallevio.firehouse.ui.activities.CallPhotosActivity
import kotlinx.coroutines.launch

/**
 * The call photos screen's selection mode: its delete item removes the selected photos
 * (ClearCachedSessions); however the mode ends, the selection is cleared.
 */
class PhotosActionModeCallback(private val activity: CallPhotosActivity) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_context, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (item.itemId != R.id.action_delete) return false
        val viewModel = activity.viewModel
        // Main.immediate: the selection is read before finish() below clears it.
        viewModel.viewModelScope.launch { ClearCachedSessions(AlertCache(viewModel))() }
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        activity.actionMode = null
        val viewModel = activity.viewModel
        viewModel.photoItems.clear()
        viewModel.statusLiveData.value = 0
    }
}
