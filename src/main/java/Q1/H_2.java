package Q1;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.navigation.ui.NavigationUI;

import com.gallevio.firehouse.ui.activities.MainActivity;

/**
 * Menu provider of the app, told apart by index. Index 1 (main screen): the activity adds no items
 * of its own; an item of the shown screen's menu that names a destination of the navigation graph
 * navigates there.
 */
public final class H_2 implements MenuProvider {
    public final Object owner;
    public final int index;

    public H_2(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        switch (this.index) {
            default: {
                MainActivity activity = (MainActivity) this.owner;
                return NavigationUI.onNavDestinationSelected(menuItem, activity.navController);
            }
        }
    }
}
