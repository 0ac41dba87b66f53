/*
 * Routes onboarding actions coming from the UI. handleAction checks each action's runtime type,
 * writes any side effects to SharedPreferences, and republishes accepted actions through the
 * actions LiveData for the screen to react to.
 */
package com.gallevio.firehouse.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallevio.firehouse.VyjezdSMS;

import fc.PreferenceNames;

import gc.BaseViewModel;

import java.util.List;

import o9.Extensions;

import pb.BackAction;
import pb.DisplayOverlayAction;
import pb.BatteryAction;
import pb.ContinueAction;
import pb.DoNotDisturbAction;
import pb.NotificationAction;
import pb.OnBoardingAction;
import pb.PermissionsGrantedAction;
import pb.ProfileSelection;
import pb.ProfileSelectionAction;

import ub.AppConfig;
import ub.ErrorTracker;

import y3.PreferenceManager;

public final class OnBoardingViewModel extends BaseViewModel {
   public final MutableLiveData actions;
   public final MutableLiveData navigation;

   public OnBoardingViewModel(SavedStateHandle savedStateHandle, AppConfig config, ErrorTracker errorTracker, FirebaseAnalytics analytics) {
      super(config, errorTracker, analytics, false);
      this.actions = new MutableLiveData();
      this.navigation = new MutableLiveData();
   }

   /**
    * setValue requires the main thread, so callers must invoke this method there. An action type
    * not listed below falls through every branch and is ignored.
    */
   public final void handleAction(OnBoardingAction action) {
      // A BackAction is matched here but nothing is published, so actions observers never see it.
      if (action instanceof BackAction) {
         BackAction backAction = (BackAction)action;
      } else if (action instanceof NotificationAction) {
         // Notification, overlay and battery actions are forwarded only when allowed is true. A
         // denied one is dropped with no change for observers.
         if (((NotificationAction)action).allowed) {
            this.actions.setValue(action);
         }
      } else if (action instanceof DisplayOverlayAction) {
         if (((DisplayOverlayAction)action).allowed) {
            this.actions.setValue(action);
         }
      } else if (action instanceof BatteryAction) {
         if (((BatteryAction)action).allowed) {
            this.actions.setValue(action);
         }
      } else if (action instanceof DoNotDisturbAction) {
         // Do Not Disturb is forwarded when either dismissal or access is allowed.
         if (((DoNotDisturbAction)action).dismissAllowed || ((DoNotDisturbAction)action).allowed) {
            this.actions.setValue(action);
         }
      } else if (action instanceof ContinueAction) {
         this.actions.setValue(action);
      } else if (action instanceof ProfileSelectionAction) {
         ProfileSelection profile = ((ProfileSelectionAction)action).profile;
         // When the profile is null the profile writes are skipped, but onboarding is still marked
         // finished and the action is still published.
         if (profile != null) {
            // The profile's own preference file is opened in private mode (0). Every key from
            // profileKeys is written, and one apply then commits them all asynchronously.
            SharedPreferences.Editor sharedEditor = VyjezdSMS.appContext.getSharedPreferences(PreferenceNames.of(profile.preferencesName()), 0).edit();

            for (String key : (List<String>)profile.profileKeys()) {
               sharedEditor.putString(key, key);
            }

            sharedEditor.apply();

            // removedKeys are deleted from the default preferences, a different file from the
            // profile file written just above.
            for (String key : (List<String>)profile.removedKeys()) {
               Extensions.removeKey(PreferenceManager.getDefaultSharedPreferences(VyjezdSMS.appContext), key);
            }
         }

         SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(VyjezdSMS.appContext);
         // Marking onboarding finished comes after the profile edits are queued, and publishing
         // the action comes last, so observers react once both have been applied in memory.
         preferences.edit().putBoolean("onboarding_finish", true).apply();
         this.actions.setValue(action);
      } else if (action instanceof PermissionsGrantedAction) {
         SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(VyjezdSMS.appContext);
         // The flag is stored before the action is published, so an observer that reads
         // preferences sees true.
         preferences.edit().putBoolean("permissions_granted", true).apply();
         this.actions.setValue(action);
      }

   }
}
