/*
 * Holds a SIM repository plus two independent LiveData streams, one for the list of SIM cards and
 * one for the SIM chosen in it.
 */
package com.gallevio.firehouse.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gc.BaseViewModel;

import ub.AppConfig;
import ub.ErrorTracker;
import ub.SimRepository;
import ub.SimRepositoryImpl;

public final class SimCardsViewModel extends BaseViewModel {
   public final SimRepository simRepository;
   public final MutableLiveData simCards;
   public final MutableLiveData selectedSim;

   public SimCardsViewModel(SavedStateHandle savedStateHandle, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics, SimRepositoryImpl simRepository) {
      super(config, errorTracker, analytics, true);
      // The concrete SimRepositoryImpl is kept behind the SimRepository interface type.
      this.simRepository = simRepository;
      this.simCards = new MutableLiveData();
      // selectedSim is a separate LiveData object from simCards. Setting one does not notify
      // observers of the other.
      this.selectedSim = new MutableLiveData();
   }
}
