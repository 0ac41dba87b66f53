/*
 * View model for the calendar screen, built on SessionViewModel. It keeps an adapter and exposes
 * events2, a live data holder that starts with no value.
 */
package calendar;

import kotlin.jvm.internal.Intrinsics;

import app.account.AccountStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.alerts3.SessionViewModel;
import app.support.DelegatingAdapter;

public final class CalendarViewModel extends SessionViewModel {
   public final DelegatingAdapter holder;
   public final MutableLiveData events2 = new MutableLiveData();

   public CalendarViewModel(DelegatingAdapter holder, AccountStore accountStore, SavedStateHandle savedStateHandle, ValuePair settingsRepository, FirebaseAnalytics analytics) {
      super(accountStore, settingsRepository, analytics, false, 24);
      // The handle must be non-null or this call throws. It is not kept after the check.
      Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
      this.holder = holder;
   }
}
