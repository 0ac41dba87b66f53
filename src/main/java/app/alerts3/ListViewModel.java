/*
 * View model on top of SessionViewModel that owns a LiveData, an ArrayList and its own AlertStore
 * built from the database's alert profile DAO. The constructor passes true and false to the parent
 * and only null-checks savedStateHandle, which it does not keep.
 */
package app.alerts3;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.account.AccountStore;
import app.account.sync.AlertStore;
import com.gallevio.firehouse.services.database.AppDatabase;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import kotlin.jvm.internal.Intrinsics;

public final class ListViewModel extends SessionViewModel {

    public final MutableLiveData liveState = new MutableLiveData();

    /**
     * Created per instance when the view model is built.
     */
    public final AlertStore items = new AlertStore(AppDatabase.database().alertProfileDao());

    public final ArrayList history = new ArrayList<>();

    public ListViewModel(final SavedStateHandle savedStateHandle, AccountStore accountStore, ValuePair settingsRepository, FirebaseAnalytics firebaseAnalytics) {
        super(accountStore, settingsRepository, firebaseAnalytics, true, false);

        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
    }

}
