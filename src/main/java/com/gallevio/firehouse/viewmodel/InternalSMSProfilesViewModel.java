/*
 * Keeps its own ProfileRepository, a profiles LiveData and a list of selected profiles for the
 * internal SMS profiles screen. selectedProfiles is a plain ArrayList, so changing it notifies no
 * observers.
 */
package com.gallevio.firehouse.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gc.BaseViewModel;

import java.util.ArrayList;

import pb.ProfileSelection;

import ub.AppConfig;
import ub.ErrorTracker;
import ub.ProfileRepository;

public final class InternalSMSProfilesViewModel extends BaseViewModel {
   public final ProfileRepository profileRepository = new ProfileRepository();
   public final MutableLiveData profiles;
   public final ArrayList selectedProfiles;
   /**
    * Not final and never assigned here, so it stays null until other code sets it.
    */
   public ProfileSelection profileSelection;

   public InternalSMSProfilesViewModel(SavedStateHandle savedStateHandle, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics) {
      super(config, errorTracker, analytics, true);
      this.profiles = new MutableLiveData();
      this.selectedProfiles = new ArrayList();
   }
}
