package app.alerts3;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.data.AccountStore;

/**
 * Groups screen view model. groupsLiveData holds the flat group and member rows, and userLiveData
 * holds success events.
 */
public final class GroupsViewModel extends SessionViewModel {
    public androidx.lifecycle.H_2 groupsLiveData;
    public androidx.lifecycle.H_2 userLiveData;

    public GroupsViewModel(AccountStore accountStore, K1_2 measurement, FirebaseAnalytics analytics, boolean flag, int defaultsMask) {
        super(accountStore, measurement, analytics, flag, defaultsMask);
    }

    /**
     * Launches RefreshGroupsCoroutine in the scope tied to this view model.
     */
    public final void fetchUserGroups() {
        T7.y_2.u(androidx.lifecycle.c0_2.j(this), null, 0, new RefreshGroupsCoroutine(this, null), 3);
    }
}
