/*
 * Collects the repositories the home screen uses (user, licence, photo, SIM, SMS, profile and
 * alert) and exposes one LiveData, homeState. All dependencies arrive through the constructor. The
 * constructor loads nothing, so homeState holds no value until other code sets it.
 */
package com.gallevio.firehouse.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gc.BaseViewModel;

import kb.SmsRepository;
import kb.SmsRepositoryImpl;

import ub.AppConfig;
import ub.ErrorTracker;
import ub.LicenceRepository;
import ub.PhotoRepository;
import ub.ProfileRepository;
import ub.SimDataSource;
import ub.UserRepository;

import xb.AlertRepository;

public final class HomeViewModel extends BaseViewModel {
   public final UserRepository userRepository;
   public final LicenceRepository licenceRepository;
   public final PhotoRepository photoRepository;
   public final SimDataSource simRepository;
   public final SmsRepository smsRepository;
   public final ProfileRepository profileRepository;
   public final AlertRepository alertRepository;
   public final MutableLiveData homeState;

   public HomeViewModel(SavedStateHandle savedStateHandle, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics, UserRepository userRepository, LicenceRepository licenceRepository, PhotoRepository photoRepository, SimDataSource simRepository, SmsRepositoryImpl smsRepository, ProfileRepository profileRepository, AlertRepository alertRepository) {
      super(config, errorTracker, analytics, true);
      this.userRepository = userRepository;
      this.licenceRepository = licenceRepository;
      this.photoRepository = photoRepository;
      this.simRepository = simRepository;
      // The constructor takes the concrete SmsRepositoryImpl but stores it under the SmsRepository
      // interface, the same pattern the calendar view model uses.
      this.smsRepository = smsRepository;
      this.profileRepository = profileRepository;
      this.alertRepository = alertRepository;
      this.homeState = new MutableLiveData();
   }
}
