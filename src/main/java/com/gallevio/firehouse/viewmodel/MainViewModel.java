/*
 * Starts the main screen with a settings store and a startState LiveData. Construction also calls
 * warmUp on the AppDatabase singleton.
 */
package com.gallevio.firehouse.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallevio.firehouse.services.database.AppDatabase;

import gc.BaseViewModel;

import ub.AppConfig;
import ub.ErrorTracker;

import yb.SettingsStore;
import yb.SettingsStoreImpl;

public final class MainViewModel extends BaseViewModel {
   public final SettingsStore settingsStore;
   public final MutableLiveData startState;

   public MainViewModel(SavedStateHandle savedStateHandle, SettingsStoreImpl settingsStore, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics) {
      super(config, errorTracker, analytics, true);
      this.settingsStore = settingsStore;
      // warmUp runs on whichever thread constructs this view model, before startState is created.
      AppDatabase.Companion.getInstance().warmUp();
      this.startState = new MutableLiveData();
   }
}
