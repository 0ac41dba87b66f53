package Q1;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.navigation.ui.NavigationUI;

import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.activities.MainActivity;
import com.gallevio.firehouse.ui.activities.SettingsActivity;

/**
 * Menu provider of the app, told apart by index. Index 1 (main screen): the activity's menu holds
 * the settings item, which opens the settings screen; an item of the shown screen's menu that names
 * a destination of the navigation graph navigates there.
 */
public final class MenuDispatcher implements MenuProvider {
    public final Object owner;
    public final int index;

    public MenuDispatcher(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        switch (this.index) {
            default: {
                MainActivity activity = (MainActivity) this.owner;
                if (menuItem.getItemId() == R.id.action_settings) {
                    activity.startActivity(new Intent(activity, SettingsActivity.class));
                    return true;
                }
                return NavigationUI.onNavDestinationSelected(menuItem, activity.navController);
            }
        }
    }
}
