/*
 * Prepares the splash screen with a settings store, a splashState LiveData and the APK download
 * URL taken from remote config.
 */
package com.gallevio.firehouse.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gc.BaseViewModel;

import ub.AppConfig;
import ub.ErrorTracker;

import yb.SettingsStore;
import yb.SettingsStoreImpl;

public final class SplashViewModel extends BaseViewModel {
   public final SettingsStore settingsStore;
   public final MutableLiveData splashState;
   public final String apkUrl;

   public SplashViewModel(SavedStateHandle savedStateHandle, SettingsStoreImpl settingsStore, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics) {
      super(config, errorTracker, analytics, true);
      this.settingsStore = settingsStore;
      this.splashState = new MutableLiveData();
      // The URL is read during construction, so it reflects whatever remote config values were
      // already present at that point.
      this.apkUrl = settingsStore.remoteConfig.getString("apk_download_url");
   }
}
