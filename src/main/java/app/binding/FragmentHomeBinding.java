package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.gallevio.firehouse.ui.view.EmptyView;

/**
 * View binding of the home screen (fragment_home): the Compose header, the empty view and the
 * history list's pull-to-refresh. HomeFragment fills the fields after its view lookups.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public RelativeLayout root;
    public ComposeView composeView;
    public EmptyView emptyView;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View getRoot() {
        return this.root;
    }
}
