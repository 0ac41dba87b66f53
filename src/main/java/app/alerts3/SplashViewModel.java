package app.alerts3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.account.AccountStore;
import app.data.AlertStore;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The splash screen's view model: publishes the stored login on loginResult as soon as it is
 * built (result 0 with a stored login, 6 without), and the splash events (UpdateApp, GroupInvite)
 * on events.
 */
public final class SplashViewModel extends SessionViewModel {
    public final AccountStore repository;
    public final AlertStore store;
    public final MutableLiveData events = new MutableLiveData();
    public final String apkUrl;

    public SplashViewModel(SavedStateHandle savedStateHandle, AlertStore store, AccountStore accountStore, ValuePair settings, FirebaseAnalytics analytics) {
        super(accountStore, settings, analytics, false, false);
        this.repository = accountStore;
        this.store = store;
        // Read once here and kept for the lifetime of this instance.
        this.apkUrl = store.remoteConfig.getString("apk_download_url");
        performLogin();
    }
}
