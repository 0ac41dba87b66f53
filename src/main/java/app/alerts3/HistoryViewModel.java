package app.alerts3;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.account.AccountStore;
import app.support.DelegatingAdapter;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

/**
 * The call photos screen's view model (CallPhotosActivity): the photos of one call, the photos
 * selected in the thumbnail strip (keyed by photo id) and the live data the screen observes.
 */
public final class HistoryViewModel extends SessionViewModel {
    public final DelegatingAdapter photoRepository;
    public final SparseArray photoItems;
    public final ArrayList photos;
    public final MutableLiveData photosLiveData;
    public final MutableLiveData statusLiveData;

    public HistoryViewModel(DelegatingAdapter photoRepository, AccountStore accountStore, SavedStateHandle savedStateHandle, ValuePair settings, FirebaseAnalytics analytics) {
        super(accountStore, settings, analytics, true, false);
        this.photoRepository = photoRepository;
        this.photoItems = new SparseArray();
        this.photos = new ArrayList();
        this.photosLiveData = new MutableLiveData();
        this.statusLiveData = new MutableLiveData();
    }
}
