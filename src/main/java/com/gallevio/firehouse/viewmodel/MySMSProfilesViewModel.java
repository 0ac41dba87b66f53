/*
 * Holds its own ProfileRepository, a profiles LiveData and a plain ArrayList of profiles for the
 * user's SMS profiles screen. Changes to profileList do not notify observers of profiles.
 */
package com.gallevio.firehouse.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gc.BaseViewModel;

import java.util.ArrayList;

import ub.AppConfig;
import ub.ErrorTracker;
import ub.ProfileRepository;

public final class MySMSProfilesViewModel extends BaseViewModel {
   public final ProfileRepository profileRepository = new ProfileRepository();
   public final MutableLiveData profiles;
   public final ArrayList profileList;

   public MySMSProfilesViewModel(SavedStateHandle savedStateHandle, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics) {
      super(config, errorTracker, analytics, true);
      this.profiles = new MutableLiveData();
      this.profileList = new ArrayList();
   }
}
