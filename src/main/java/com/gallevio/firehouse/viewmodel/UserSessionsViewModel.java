/*
 * Exposes two LiveData streams for the user sessions screen, one for its state and one for the
 * session list. It passes false as BaseViewModel's last flag.
 */
package com.gallevio.firehouse.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gc.BaseViewModel;

import ub.AppConfig;
import ub.ErrorTracker;

public final class UserSessionsViewModel extends BaseViewModel {
   public final MutableLiveData sessionsState;
   public final MutableLiveData sessions;

   public UserSessionsViewModel(SavedStateHandle savedStateHandle, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics) {
      super(config, errorTracker, analytics, false);
      this.sessionsState = new MutableLiveData();
      this.sessions = new MutableLiveData();
   }
}
