/*
 * Holds state for a screen built on SessionViewModel: a LiveData for observers, an AlertStore over
 * the database's alert profile DAO, the current AlertSmsProfileGroupEntity and a list. The
 * constructor only checks that savedStateHandle is not null and does not keep the handle.
 */
package app.alerts3;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.email.AlertSmsProfileGroupEntity;
import app.account.AccountStore;
import app.account.sync.AlertStore;
import com.gallevio.firehouse.services.database.AppDatabase;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import kotlin.jvm.internal.Intrinsics;

public final class AlertViewModel extends SessionViewModel {

    public final MutableLiveData liveState = new MutableLiveData();

    /**
     * Built when the view model is created, from AppDatabase.database().
     */
    public final AlertStore cache = new AlertStore(AppDatabase.database().alertProfileDao());

    /**
     * Starts as null.
     */
    public AlertSmsProfileGroupEntity alert;

    public final ArrayList history = new ArrayList<>();

    public AlertViewModel(final SavedStateHandle savedStateHandle, AccountStore accountStore, ValuePair settingsRepository, FirebaseAnalytics firebaseAnalytics) {
        super(accountStore, settingsRepository, firebaseAnalytics, true, false);

        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
    }

}
