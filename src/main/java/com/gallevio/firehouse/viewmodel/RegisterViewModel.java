/*
 * Exposes registerState for the registration screen. It reads the APK download URL and the
 * terms-and-conditions URL from the settings store's remote config.
 */
package com.gallevio.firehouse.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import gc.BaseViewModel;

import ub.AppConfig;
import ub.ErrorTracker;

import wa.RemoteConfig;

import yb.SettingsStoreImpl;

public final class RegisterViewModel extends BaseViewModel {
   public final MutableLiveData registerState;
   public final String apkUrl;
   public final String termsUrl;

   public RegisterViewModel(SavedStateHandle savedStateHandle, SettingsStoreImpl settings, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics) {
      super(config, errorTracker, analytics, false);
      this.registerState = new MutableLiveData();
      RemoteConfig remoteConfig = settings.remoteConfig;
      // Both URLs are read once, at construction, so a later remote config fetch does not change
      // them for this instance.
      this.apkUrl = remoteConfig.getString("apk_download_url");
      this.termsUrl = remoteConfig.getString("terms_and_conditions_url");
   }
}
