/*
 * Holds the groups screen's root ConstraintLayout and its child views as final fields. Through
 * this one object the fragment reaches the list, the add button, the pull-to-refresh and the empty
 * view. Nothing here inflates or checks the views.
 */
package ui.layout;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.gallevio.firehouse.ui.view.EmptyView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of the groups screen (fragment_user_groups): the empty view, the add button, the
 * list and its pull-to-refresh.
 */
public final class FragmentUserGroupsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EmptyView emptyView;
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * References are stored unchecked, in the order the parameters list them.
     */
    public FragmentUserGroupsBinding(ConstraintLayout root, EmptyView emptyView, FloatingActionButton fab,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.emptyView = emptyView;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Returns the ConstraintLayout typed as View, as ViewBinding requires.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
