/*
 * View model that keeps the AlertStore it is given and a fresh LiveData for items. The constructor
 * checks savedStateHandle for null and passes false and 24 to SessionViewModel. The handle itself
 * is not stored.
 */
package app.alerts3;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallevio.firehouse.services.database.AppDatabase;

import kotlin.jvm.internal.Intrinsics;
import app.account.AccountStore;
import app.data.AlertStore;

public final class ItemListViewModel extends SessionViewModel {

    public final androidx.lifecycle.MutableLiveData itemsLiveData;

    public final AlertStore items;

    public ItemListViewModel(final androidx.lifecycle.SavedStateHandle savedStateHandle, final AlertStore items, AccountStore accountStore, ValuePair settingsRepository, FirebaseAnalytics firebaseAnalytics) {
        super(accountStore, settingsRepository, firebaseAnalytics, false, 24);

        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        // Stored as passed, with no null check.
        this.items = items;

        AppDatabase.database().alertProfileDao().getAllAlerts();

        this.itemsLiveData = new androidx.lifecycle.MutableLiveData();
    }

}
