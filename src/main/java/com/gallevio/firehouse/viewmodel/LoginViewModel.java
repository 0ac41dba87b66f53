/*
 * Exposes one LiveData, loginState, for the login screen. It passes false as BaseViewModel's last
 * flag, as the other pre-login screens do.
 */
package com.gallevio.firehouse.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gc.BaseViewModel;

import ub.AppConfig;
import ub.ErrorTracker;

public final class LoginViewModel extends BaseViewModel {
   public final MutableLiveData loginState;

   public LoginViewModel(SavedStateHandle savedStateHandle, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics) {
      super(config, errorTracker, analytics, false);
      this.loginState = new MutableLiveData();
   }
}
