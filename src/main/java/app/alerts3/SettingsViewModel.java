/*
 * SessionViewModel subclass with a LiveData for results and its own AlertStore over the database's
 * alert profile DAO, both created as fields when the view model is built. The constructor passes
 * true and false to the parent and only null-checks savedStateHandle, which it does not keep.
 */
package app.alerts3;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.account.AccountStore;
import app.account.sync.AlertStore;
import com.gallevio.firehouse.services.database.AppDatabase;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends SessionViewModel {

    public final MutableLiveData resultLiveData = new MutableLiveData();

    public final AlertStore pendingItems = new AlertStore(AppDatabase.database().alertProfileDao());

    public SettingsViewModel(final SavedStateHandle savedStateHandle, AccountStore accountStore, ValuePair settingsRepository, FirebaseAnalytics firebaseAnalytics) {
        super(accountStore, settingsRepository, firebaseAnalytics, true, false);

        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
    }

}
