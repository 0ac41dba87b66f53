package app.viewbinding;

import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the bundled profiles screen (activity_internal_sms_profiles): the profile list
 * and the coordinator the undo snackbar attaches to.
 */
public final class ActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ListView list;
    public final CoordinatorLayout coordinator;

    public ActivityBinding(ConstraintLayout root, ListView list, CoordinatorLayout coordinator) {
        this.root = root;
        this.list = list;
        this.coordinator = coordinator;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
