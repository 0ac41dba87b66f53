package swipe;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallevio.firehouse.ui.fragments.UserGroupsFragment;

/**
 * Pull-to-refresh listener of the app, told apart by index. Index 19 (groups screen): the groups
 * are loaded again.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int index;

    public RefreshListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onRefresh() {
        switch (this.index) {
            default: {
                UserGroupsFragment fragment = (UserGroupsFragment) this.owner;
                fragment.getViewModel().fetchUserGroups();
            }
        }
    }
}
