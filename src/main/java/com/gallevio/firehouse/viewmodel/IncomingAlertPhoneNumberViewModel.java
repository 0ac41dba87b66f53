/*
 * Checks phone numbers used for incoming alerts and tracks which ones the user has selected.
 * checkNumber starts a CheckNumberAction coroutine in viewModelScope, so the work is cancelled
 * when the view model is cleared. Selection state is kept in a SparseArray keyed by each number's
 * hash.
 */
package com.gallevio.firehouse.viewmodel;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gc.BaseViewModel;
import gc.CheckNumberAction;

import java.util.List;

import ld.ViewModelKt;

import o9.Extensions;

import ub.AppConfig;
import ub.ErrorTracker;

public final class IncomingAlertPhoneNumberViewModel extends BaseViewModel {
   public final MutableLiveData checkResult;
   public final SparseArray<String> selectedNumbers;
   public List numbers;

   public IncomingAlertPhoneNumberViewModel(SavedStateHandle savedStateHandle, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics) {
      super(config, errorTracker, analytics, true);
      this.checkResult = new MutableLiveData();
      this.selectedNumbers = new SparseArray();
   }

   public final void checkNumber(String number) {
      // An empty string starts no coroutine. A null number throws NullPointerException here.
      if (number.length() > 0) {
         Extensions.launch$default(ViewModelKt.viewModelScope(this), null, 0, new CheckNumberAction(this, number, null), 3);
      }

   }

   public final void toggleNumberSelection(String number) {
      // String.hashCode is the key, so two different strings with the same hash share one entry.
      if (this.selectedNumbers.indexOfKey(number.hashCode()) >= 0) {
         this.selectedNumbers.remove(number.hashCode());
      } else {
         this.selectedNumbers.put(number.hashCode(), number);
      }

   }
}
