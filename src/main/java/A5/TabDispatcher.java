package A5;

import android.view.MenuItem;

import com.gallevio.firehouse.ui.activities.MainActivity;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Listener of the app, told apart by index. Index 16 (alert screen): names the pager's tabs, which
 * are always SMS, e-mail and call in this order. Index 17 (main screen's bottom navigation):
 * picking the tab already shown does nothing, so its screen is not built again.
 */
public final class TabDispatcher implements NavigationBarView.OnItemReselectedListener, TabLayoutMediator.TabConfigurationStrategy {
    public final Object owner;
    public final int index;

    public TabDispatcher(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        android.content.Context activity = (android.content.Context) this.owner;
        // Looked up by name (res/values/screens.xml), so this class needs no generated R field.
        String[] names = {"alert_tab_sms", "alert_tab_email", "alert_tab_call"};
        int id = activity.getResources().getIdentifier(names[Math.min(position, 2)], "string", activity.getPackageName());
        tab.setText(activity.getString(id));
    }

    @Override
    public final void onNavigationItemReselected(MenuItem item) {
        switch (this.index) {
            default: {
                MainActivity activity = (MainActivity) this.owner;
                activity.getClass();
            }
        }
    }
}
