/*
 * Opens the splash layout and removes three keys from the view model's repository.secondaryPrefs.
 * It then observes the login result and the events stream, passing each to a SplashResultHandler
 * wrapped in an ObserverWrapper. navigateNext posts a RunnableDispatcher to the main looper after
 * a 400 ms delay, and onActivityResult calls it only for RESULT_OK.
 */
package com.gallevio.firehouse.ui.activities;

import B3.RunnableDispatcher;

import androidx.lifecycle.ViewModelLazy;

import app.alerts3.SplashViewModel;

import checklist.ObserverWrapper;

import app.ui.handlers.ActivityHostBase;
import app.ui.handlers.SplashResultHandler;
import app.ui.handlers.SplashValueSupplier;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Reflection;

public final class SplashActivity extends ActivityHostBase {

   public static final int INITIAL_VALUE = 0;
   public final ViewModelLazy viewModelLazy;

   public SplashActivity() {
      super(11);
      SplashValueSupplier factoryProducer = new SplashValueSupplier(this, 0);
      this.viewModelLazy = new ViewModelLazy(
              Reflection.getOrCreateKotlinClass(SplashViewModel.class),
              new SplashValueSupplier(this, 1),
              factoryProducer,
              new SplashValueSupplier(this, 2)
      );
   }

   public final SplashViewModel viewModel() {
      return (SplashViewModel) this.viewModelLazy.getValue();
   }

   /**
    * A new main-looper Handler is used for each call, so calling this twice schedules two runs.
    */
   public final void navigateNext() {
      (new Handler(Looper.getMainLooper())).postDelayed(new RunnableDispatcher(this, 23), 400L);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // A cancelled result or any other result code does not continue the flow.
      if (resultCode == Activity.RESULT_OK) {
         this.navigateNext();
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131492905);

      SharedPreferences pref = this.viewModel().repository.secondaryPrefs;
      // Each key is removed in its own apply. The in-memory prefs change at once, and the disk
      // write happens in the background.
      pref.edit().remove("display_notif_settings").apply();
      pref.edit().remove("widget_state").apply();
      pref.edit().remove("firebase_token").apply();

      this.viewModel().getLoginResult().observe(this, new ObserverWrapper(4, new SplashResultHandler(this, 0)));
      this.viewModel().events.observe(this, new ObserverWrapper(4, new SplashResultHandler(this, 1)));
   }
}
