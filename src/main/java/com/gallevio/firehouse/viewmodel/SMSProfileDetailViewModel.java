/*
 * Exposes one LiveData, detailState, for the screen showing a single SMS profile. Any profile data
 * is expected to arrive through that LiveData.
 */
package com.gallevio.firehouse.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gc.BaseViewModel;

import ub.AppConfig;
import ub.ErrorTracker;

public final class SMSProfileDetailViewModel extends BaseViewModel {
   public final MutableLiveData detailState;

   public SMSProfileDetailViewModel(SavedStateHandle savedStateHandle, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics) {
      super(config, errorTracker, analytics, true);
      this.detailState = new MutableLiveData();
   }
}
