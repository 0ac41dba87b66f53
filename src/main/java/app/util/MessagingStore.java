package app.util;

import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of the own-profiles page (fragment_sms_profiles): the add button, the profile
 * list and the coordinator the undo snackbar attaches to.
 */
public final class MessagingStore implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final FloatingActionButton fab;
    public final ListView listView;
    public final CoordinatorLayout coordinator;

    public MessagingStore(ConstraintLayout rootLayout, FloatingActionButton fab, ListView listView, CoordinatorLayout coordinator) {
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.listView = listView;
        this.coordinator = coordinator;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
