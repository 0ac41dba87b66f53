package screens;

import android.view.Menu;
import android.view.MenuItem;

import app.ui.handlers.BaseActivity;

/**
 * Base of the editing screens (numbers, profile, style, sound): the toolbar carries a cancel and
 * an apply action. Apply calls onConfirm, cancel and the up arrow call onCancel; each screen
 * decides there what is stored and closes itself. onDismiss runs when the screen stops showing,
 * so a screen can release what it holds (a playing preview). dataChanged is set by a screen once
 * its list or selection was changed; pickingContact while the contact picker it started is open.
 */
public abstract class BaseToolbarActivity extends BaseActivity {
    private static final int ITEM_CANCEL = Menu.FIRST;
    private static final int ITEM_APPLY = Menu.FIRST + 1;

    public boolean dataChanged;

    public boolean pickingContact;

    public abstract void onDismiss();

    public abstract void onCancel();

    public abstract void onConfirm();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, ITEM_CANCEL, Menu.NONE, getString(com.gallevio.firehouse.R.string.cancel))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, ITEM_APPLY, Menu.NONE, getString(com.gallevio.firehouse.R.string.alarm_apply))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == ITEM_APPLY) {
            onConfirm();
            return true;
        }
        if (id == ITEM_CANCEL || id == android.R.id.home) {
            onCancel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        onDismiss();
    }
}
