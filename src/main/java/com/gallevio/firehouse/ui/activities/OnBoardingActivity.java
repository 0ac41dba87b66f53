package com.gallevio.firehouse.ui.activities;

import C5.u0_2;

import J7.k_2;
import J7.x_2;

import K0.p_2;

import Q1.T_2;
import Q1.a_2;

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
import androidx.lifecycle.H_2;

import com.gallevio.firehouse.VyjezdSMS;

import app.ui.handlers.ActivityHostBase;
import app.ui.handlers.OnBoardingSupplier;

import app.ui.AnalyticsBaseFragment;

import calendar.ObserverAdapter;

import app.dispatch.ActionDispatcher;

import app.alerts3.OnboardingViewModel;
import app.alerts3.SessionViewModel;

/**
 * Onboarding host. It decides which step to show first and posts it to successLiveData for the
 * dispatcher.
 */
public final class OnBoardingActivity extends ActivityHostBase {
    public static final int defaultValue = 0;
    public final p_2 viewModelLazy;

    public OnBoardingActivity() {
        super(7);
        final OnBoardingSupplier factoryProducer = new OnBoardingSupplier(this, 0);
        this.viewModelLazy = new p_2(x_2.a(OnboardingViewModel.class), new OnBoardingSupplier(this, 1), factoryProducer, new OnBoardingSupplier(this, 2));
    }

    /**
     * Static helper that takes the activity explicitly. It commits one transaction that targets
     * the container id required in onCreate.
     */
    public static final void addFragment(OnBoardingActivity activity, AnalyticsBaseFragment frag) {

        T_2 manager = activity.l();
        manager.getClass();
        a_2 transaction = new a_2(manager);
        transaction.b = 2130772018;
        transaction.c = 2130772019;
        transaction.d = 2130772020;
        transaction.e = 2130772021;
        transaction.j(2131296559, frag, (String) null);
        transaction.f();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492901, null, false);
        // Only the fragment container is required. A missing container throws with its resource
        // name.
        if ((FrameLayout) T3.a_2.m(view, 2131296559) == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(2131296559));
            throw new NullPointerException(message);
        }
        this.setContentView((ConstraintLayout) view);
        p_2 lazy = this.viewModelLazy;
        // The observer is registered before any state is set below.
        this.observeViewModel((OnboardingViewModel) lazy.getValue());
        OnboardingViewModel viewModel = (OnboardingViewModel) lazy.getValue();
        SharedPreferences preferences = c2.x_2.a(VyjezdSMS.instance);
        k_2.e(preferences, "getDefaultSharedPreferen\u2026yjezdSMS.getAppContext())");
        boolean finished = preferences.getBoolean("onboarding_finish", false);
        H_2 successLiveData = viewModel.successLiveData;
        // Finished onboarding skips every permission check.
        if (finished) {
            successLiveData.f(new OnBoardingFinished(null));
        } else {
            SharedPreferences grantedPreferences = c2.x_2.a(VyjezdSMS.instance);
            k_2.e(grantedPreferences, "getDefaultSharedPreferen\u2026yjezdSMS.getAppContext())");
            boolean permissionGranted = grantedPreferences.getBoolean("permissions_granted", false);
            // Show the first onboarding step whose requirement is not met yet.
            if (permissionGranted)
                successLiveData.f(WidgetState.a);
            else if (!u0_2.d(this))
                successLiveData.f(new RequiredPermissionsState());
            else if (!NotificationManagerCompat.from(this).areNotificationsEnabled())
                successLiveData.f(new NotificationPermissionState(false));
            else if (!u0_2.I(this))
                successLiveData.f(new CanDrawOverlayState(false));
            else if (!u0_2.G(this))
                successLiveData.f(new SystemSettingsState(false));
            else if (!u0_2.D(this)) {
                SharedPreferences preferences2 = c2.x_2.a(VyjezdSMS.instance);
                k_2.e(preferences2, "getDefaultSharedPreferen\u2026yjezdSMS.getAppContext())");
                boolean granted = preferences2.getBoolean("permissions_granted", false);
                successLiveData.f(new DoNotDisturbState(false, granted));
            } else {
                // Reached only when every runtime check passed.
                successLiveData.f(PermissionsReadyState.a);
            }

        }
    }

    @Override
    public final void observeViewModel(SessionViewModel baseViewModel) {
        super.observeViewModel(baseViewModel);
        H_2 successLiveData = ((OnboardingViewModel) this.viewModelLazy.getValue()).successLiveData;
        ActionDispatcher dispatcher = new ActionDispatcher(this, 11);
        successLiveData.e(this, new ObserverAdapter(dispatcher, 7));
    }
}
