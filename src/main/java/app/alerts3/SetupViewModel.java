package app.alerts3;

import app.account.AccountStore;
import app.data.AlertStore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class SetupViewModel extends SessionViewModel {
    public final String apkDownloadUrl;
    public final androidx.lifecycle.MutableLiveData events2 = new androidx.lifecycle.MutableLiveData();
    public final String termsUrl;

    public SetupViewModel(androidx.lifecycle.SavedStateHandle savedStateHandle, AlertStore repository, AccountStore accountStore, ValuePair settingsRepository, FirebaseAnalytics analytics) {
        super(accountStore, settingsRepository, analytics, false, 16);
        // analyticsUserId is false here and flags is 16.
        // Both URLs are read once, at construction, so later changes to these preference keys are
        // not seen by this instance.
        FirebaseRemoteConfig preferenceStore = repository.remoteConfig;
        this.apkDownloadUrl = preferenceStore.getString("apk_download_url");
        this.termsUrl = preferenceStore.getString("terms_and_conditions_url");
    }

    /**
     * The registration is about to be sent: the loader shows until the answer is handled.
     */
    public final void beginSave() {
        showLoading();
    }
}
