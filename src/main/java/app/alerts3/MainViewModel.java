/*
 * Thin SessionViewModel subclass that forwards its five constructor arguments unchanged and
 * exposes two LiveData fields. PostResponseJob sets errorLiveData to the response it receives.
 */
package app.alerts3;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.account.AccountStore;

public final class MainViewModel extends SessionViewModel {

    public androidx.lifecycle.MutableLiveData loadingLiveData;
    public androidx.lifecycle.MutableLiveData errorLiveData;

    public MainViewModel(AccountStore accountStore, ValuePair settingsRepository, FirebaseAnalytics firebaseAnalytics, boolean flag, int defaults) {
            super(accountStore, settingsRepository, firebaseAnalytics, flag, defaults);
    }

}
