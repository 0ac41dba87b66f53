/*
 * Backs the calendar screen with an SMS repository and one empty LiveData of events. Logging,
 * configuration and analytics come from BaseViewModel, whose constructor is given true as its last
 * flag.
 */
package com.gallevio.firehouse.calendar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gc.BaseViewModel;

import kb.SmsRepository;
import kb.SmsRepositoryImpl;

import ub.AppConfig;
import ub.ErrorTracker;

public final class CalendarViewModel extends BaseViewModel {
   public final SmsRepository repository;
   public final MutableLiveData liveEvents;

   public CalendarViewModel(SavedStateHandle savedStateHandle, SmsRepositoryImpl repository, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics) {
      super(config, errorTracker, analytics, true);
      // The concrete SmsRepositoryImpl is stored under the SmsRepository interface type, so code
      // using this field sees only interface methods.
      this.repository = repository;
      this.liveEvents = new MutableLiveData();
   }
}
