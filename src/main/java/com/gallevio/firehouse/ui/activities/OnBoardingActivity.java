/*
 * Hosts the onboarding flow in one FrameLayout container, into which addFragment swaps fragments
 * with custom animations. onCreate shows the layout, registers an observer on the
 * OnboardingViewModel's successLiveData, and then chooses a starting state. It uses the default
 * shared preferences and a chain of permission checks, and posts that state to successLiveData.
 * The observer, built on a dispatcher over this activity, is registered before any value is
 * posted.
 */
package com.gallevio.firehouse.ui.activities;

import permissions.PermissionChecks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelLazy;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.email.DoNotDisturbState;
import app.email.NotificationPermissionState;
import app.email.OnBoardingFinished;
import app.email.PermissionsReadyState;
import app.email.RequiredPermissionsState;
import app.email.WidgetState;
import app.email.CanDrawOverlayState;
import app.email.SystemSettingsState;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;

import com.gallevio.firehouse.VyjezdSMS;

import app.ui.handlers.ActivityHostBase;
import app.ui.handlers.OnBoardingSupplier;

import app.ui.AnalyticsBaseFragment;

import calendar.ObserverAdapter;

import app.dispatch.ActionDispatcher;

import app.alerts3.OnboardingViewModel;
import app.alerts3.SessionViewModel;

public final class OnBoardingActivity extends ActivityHostBase {
    /**
     * Constant holding 0; nothing here reads it.
     */
    public static final int defaultValue = 0;
    /**
     * Creates the OnboardingViewModel on the first getValue; onCreate and observeViewModel share
     * that single instance.
     */
    public final ViewModelLazy viewModelLazy;

    /**
     * Passes 7 to the base class and only sets up the lazy view model.
     */
    public OnBoardingActivity() {
        super(7);
        final OnBoardingSupplier factoryProducer = new OnBoardingSupplier(this, 0);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new OnBoardingSupplier(this, 1), factoryProducer, new OnBoardingSupplier(this, 2));
    }

    /**
     * Replaces whatever fragment occupies the container, using enter, exit, pop-enter and pop-exit
     * animations. No back stack entry is added, and commit schedules the change rather than
     * running it immediately.
     */
    public static final void addFragment(OnBoardingActivity activity, AnalyticsBaseFragment frag) {

        FragmentManager manager = activity.getSupportFragmentManager();
        manager.getClass();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(com.gallevio.firehouse.R.anim.onboarding_enter, com.gallevio.firehouse.R.anim.onboarding_exit, com.gallevio.firehouse.R.anim.onboarding_pop_enter, com.gallevio.firehouse.R.anim.onboarding_pop_exit);
        transaction.replace(2131296559, frag, (String) null);
        transaction.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492901, null, false);
        // The container is the only required child; without it onCreate throws, naming its id.
        if ((FrameLayout) ViewBindings.findChildViewById(view, 2131296559) == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(2131296559));
            throw new NullPointerException(message);
        }
        this.setContentView((ConstraintLayout) view);
        ViewModelLazy lazy = this.viewModelLazy;
        // The observer is registered before the starting state is posted below.
        this.observeViewModel((OnboardingViewModel) lazy.getValue());
        OnboardingViewModel viewModel = (OnboardingViewModel) lazy.getValue();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(VyjezdSMS.instance);
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferen\u2026yjezdSMS.getAppContext())");
        // A stored true skips every permission check and posts OnBoardingFinished directly.
        boolean finished = preferences.getBoolean("onboarding_finish", false);
        MutableLiveData successLiveData = viewModel.successLiveData;
        if (finished) {
            successLiveData.setValue(new OnBoardingFinished(null));
        } else {
            SharedPreferences grantedPreferences = PreferenceManager.getDefaultSharedPreferences(VyjezdSMS.instance);
            Intrinsics.checkNotNullExpressionValue(grantedPreferences, "getDefaultSharedPreferen\u2026yjezdSMS.getAppContext())");
            // When this flag is true, WidgetState is posted without re-running the runtime
            // permission checks.
            boolean permissionGranted = grantedPreferences.getBoolean("permissions_granted", false);
            // Show the first onboarding step whose requirement is not met yet.
            if (permissionGranted)
                successLiveData.setValue(new WidgetState(false));
            else if (!PermissionChecks.isSmsPhonePermissionGranted(this))
                successLiveData.setValue(new RequiredPermissionsState());
            else if (!NotificationManagerCompat.from(this).areNotificationsEnabled())
                successLiveData.setValue(new NotificationPermissionState(false));
            else if (!PermissionChecks.canDrawOverlays(this))
                successLiveData.setValue(new CanDrawOverlayState(false));
            else if (!PermissionChecks.canUseFullScreenIntent(this))
                successLiveData.setValue(new SystemSettingsState(false));
            else if (!PermissionChecks.isDoNotDisturbAccessGranted(this)) {
                SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(VyjezdSMS.instance);
                Intrinsics.checkNotNullExpressionValue(preferences2, "getDefaultSharedPreferen\u2026yjezdSMS.getAppContext())");
                // Passed as the second argument of DoNotDisturbState, alongside false.
                boolean granted = preferences2.getBoolean("permissions_granted", false);
                successLiveData.setValue(new DoNotDisturbState(false, granted));
            } else {
                // Reached only when every check above passes.
                successLiveData.setValue(PermissionsReadyState.INSTANCE);
            }

        }
    }

    @Override
    public final void observeViewModel(SessionViewModel baseViewModel) {
        // Lets the base class observe first, then adds the successLiveData observer tied to this
        // activity's lifecycle.
        super.observeViewModel(baseViewModel);
        MutableLiveData successLiveData = ((OnboardingViewModel) this.viewModelLazy.getValue()).successLiveData;
        ActionDispatcher dispatcher = new ActionDispatcher(this, 11);
        successLiveData.observe(this, new ObserverAdapter(dispatcher, 7));
    }
}
