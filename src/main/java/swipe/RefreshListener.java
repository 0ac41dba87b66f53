package swipe;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallevio.firehouse.ui.fragments.HomeFragment;
import com.gallevio.firehouse.ui.fragments.UserGroupsFragment;

/**
 * Pull-to-refresh listener of the app, told apart by index. Index 19 (groups screen): the groups
 * are loaded again. Index 18 (home screen): the alert history is refreshed.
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
            case 18: {
                HomeFragment fragment = (HomeFragment) this.owner;
                fragment.refresh();
                return;
            }
            default: {
                UserGroupsFragment fragment = (UserGroupsFragment) this.owner;
                fragment.getViewModel().fetchUserGroups();
            }
        }
    }
}
