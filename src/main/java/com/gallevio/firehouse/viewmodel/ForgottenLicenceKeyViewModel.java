/*
 * Exposes one LiveData, keyState, for the forgotten-licence-key screen. Like the login and
 * register view models, it passes false as BaseViewModel's last flag, where most of the other view
 * models here pass true.
 */
package com.gallevio.firehouse.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gc.BaseViewModel;

import ub.AppConfig;
import ub.ErrorTracker;

public final class ForgottenLicenceKeyViewModel extends BaseViewModel {
   public final MutableLiveData keyState;

   public ForgottenLicenceKeyViewModel(SavedStateHandle savedStateHandle, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics) {
      super(config, errorTracker, analytics, false);
      this.keyState = new MutableLiveData();
   }
}
