package app.alerts3;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.account.AccountStore;

/**
 * View model of the licence key recovery screen: resultLiveData carries the server's answer.
 */
public final class ForgottenLicenceKeyViewModel extends SessionViewModel {

    /**
     * Set by the factory right after construction.
     */
    public MutableLiveData resultLiveData;

    public ForgottenLicenceKeyViewModel(AccountStore accountStore, ValuePair settingsRepository, FirebaseAnalytics firebaseAnalytics, boolean flag, int defaults) {
        super(accountStore, settingsRepository, firebaseAnalytics, flag, defaults);
    }

    /**
     * The request is about to be sent: the loader shows until the answer is handled.
     */
    public final void beginRecovery() {
        showLoading();
    }
}
