package app.alerts3;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.stores.AccountStore;

public final class ProfileViewModel extends SessionViewModel {

    /**
     * The constructor does not assign this field, so it stays null until it is set after
     * construction.
     */
    public androidx.lifecycle.H_2 resultLiveData;

    public ProfileViewModel(AccountStore accountStore, K1_2 analyticsStore, FirebaseAnalytics firebaseAnalytics, boolean flag, int defaults) {

            super(accountStore, analyticsStore, firebaseAnalytics, flag, defaults);

    }

}
