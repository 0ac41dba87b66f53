/*
 * Holds a ProfileRepository that it creates itself instead of receiving it, plus a groups LiveData
 * for the internal SMS profile groups screen. The field initializer runs after the super
 * constructor returns and before groups is assigned.
 */
package com.gallevio.firehouse.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gc.BaseViewModel;

import ub.AppConfig;
import ub.ErrorTracker;
import ub.ProfileRepository;

public final class InternalSMSProfilesGroupsViewModel extends BaseViewModel {
   public final ProfileRepository groupRepository = new ProfileRepository();
   public final MutableLiveData groups;

   public InternalSMSProfilesGroupsViewModel(SavedStateHandle savedStateHandle, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics) {
      super(config, errorTracker, analytics, true);
      this.groups = new MutableLiveData();
   }
}
