package app.alerts3;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.account.AccountStore;

public final class ProfileViewModel extends SessionViewModel {

    /**
     * The constructor does not assign this field, so it stays null until it is set after
     * construction.
     */
    public androidx.lifecycle.MutableLiveData resultLiveData;

    /** True while a login request runs. */
    public final androidx.lifecycle.MutableLiveData statusLiveData = new androidx.lifecycle.MutableLiveData();

    public ProfileViewModel(AccountStore accountStore, ValuePair settingsRepository, FirebaseAnalytics firebaseAnalytics, boolean flag, int defaults) {

            super(accountStore, settingsRepository, firebaseAnalytics, flag, defaults);

    }

    /**
     * Called before a login request is sent: the loader shows until the answer is handled.
     */
    public final void reset() {
        showLoading();
    }

}
