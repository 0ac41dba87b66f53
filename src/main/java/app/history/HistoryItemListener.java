package app.history;

import com.gallevio.firehouse.ui.fragments.HomeFragment;

import app.alerts2.AlertNotificationKt;

/**
 * Map link of a history row, told apart by index. Index 4 (home screen): the alert's place is
 * opened in a map app.
 */
public final class HistoryItemListener implements HistoryListener {
    public final Object owner;
    public final int index;

    public HistoryItemListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void invoke(double latitude, double longitude, String location) {
        switch (this.index) {
            default: {
                HomeFragment fragment = (HomeFragment) this.owner;
                AlertNotificationKt.openMapLocation(fragment.requireContext(), latitude, longitude, location);
            }
        }
    }
}
