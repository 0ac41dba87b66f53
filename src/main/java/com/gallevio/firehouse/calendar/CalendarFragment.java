/*
 * Shows the calendar image in a zoomable view. onCreateView inflates the binding and sets the zoom
 * levels. onViewCreated creates the view model, pushes a CalendarData built from the remote config
 * value "calendar_image_url" and the current shift into its events2 stream, and starts
 * CalendarLoader. attachViewModel observes events2 through the view lifecycle owner, so it must
 * run while the view exists.
 */
package com.gallevio.firehouse.calendar;

import initializers.LazyInitializer;

import ui.layout.SwitchLambda;

import androidx.appcompat.app.ActionBar;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import views.CalendarBinding;

import app.data.AlertStore;
import kotlin.LazyKt;

import calendar.CalendarData;
import calendar.CalendarFragmentAction;
import calendar.CalendarLoader;
import calendar.CalendarViewModel;
import calendar.ComponentFragment;
import calendar.ObserverAdapter;
import calendar.StateValueSupplier;

import kotlinx.coroutines.BuildersKt;

import app.support.ResultCallback;

import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import androidx.appcompat.app.AppCompatActivity;

import app.alerts3.SessionViewModel;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CalendarFragment extends ComponentFragment {
    public CalendarBinding binding;
    public final ViewModelLazy viewModel;

    public CalendarFragment() {
        CalendarFragmentAction calendarFragmentAction = new CalendarFragmentAction(this, 1);
        // The lazy shared by the three suppliers below uses LazyThreadSafetyMode.NONE, which takes
        // no locks, so it must only be touched from the main thread, as the lifecycle callbacks
        // here are.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        final Lazy lazy = LazyKt.lazy(lazyThreadSafetyMode, new LazyInitializer(calendarFragmentAction, 23));
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(CalendarViewModel.class);
        StateValueSupplier stateValueSupplier = new StateValueSupplier(lazy, 0);
        StateValueSupplier stateValueSupplier2 = new StateValueSupplier(lazy, 1);
        SwitchLambda switchLambda = new SwitchLambda(11, this, lazy);
        // The view model is resolved lazily on first access.
        this.viewModel = new ViewModelLazy(orCreateKotlinClass, stateValueSupplier, switchLambda, stateValueSupplier2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // inflateView inflates with a null parent, so the container is ignored and the fragment
        // manager attaches the returned root.
        return inflateView(inflater, viewGroup);
    }

    public final View inflateView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Only the inflater parameter is checked, yet the layout is inflated with the fragment's
        // own getLayoutInflater().
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout constraintLayout;
        CalendarBinding inflate = CalendarBinding.inflate(getLayoutInflater(), null);
        this.binding = inflate;
        // Sets the image's zoom levels: a maximum scale of 5.0 and a medium scale of 3.0.
        inflate.photoView.setMaximumScale(5.0f);
        CalendarBinding calendarBinding = this.binding;
        if (calendarBinding != null) {
            calendarBinding.photoView.setMediumScale(3.0f);
            CalendarBinding calendarBinding2 = this.binding;
            if (calendarBinding2 != null) {
                constraintLayout = calendarBinding2.root;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                return constraintLayout;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ActionBar actionBarHelper;
        Intrinsics.checkNotNullParameter(view, "view");
        // The home button is enabled only when the host is an AppCompatActivity that has an action
        // bar.
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            if (appCompatActivity != null && (actionBarHelper = appCompatActivity.getSupportActionBar()) != null) {
                actionBarHelper.setHomeButtonEnabled(true);
            }
        }
        // The first getValue creates the view model through the ViewModelLazy built in the
        // constructor.
        CalendarViewModel calendarViewModel = (CalendarViewModel) this.viewModel.getValue();
        new CalendarFragmentAction(this, 0).invoke();
        // The emitted CalendarData pairs the remote config string "calendar_image_url" with the
        // shift from the same holder; the observer added in attachViewModel receives it.
        calendarViewModel.events2.setValue(new CalendarData(((AlertStore) calendarViewModel.holder.delegate).remoteConfig.getString("calendar_image_url"), calendarViewModel.holder.getCalendarShift()));
        // CalendarLoader runs in the fragment's lifecycle scope, inheriting that scope's main
        // dispatcher, and is cancelled when the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CalendarLoader(this, null));
    }

    @Override
    public final void attachViewModel(SessionViewModel baseViewModel) {
        Intrinsics.checkNotNullParameter(baseViewModel, "baseViewModel");
        // getViewLifecycleOwner throws when there is no view, so this must be called between
        // onCreateView and onDestroyView; the observer is removed automatically when the view is
        // destroyed.
        super.attachViewModel(baseViewModel);
        ((CalendarViewModel) this.viewModel.getValue()).events2.observe(getViewLifecycleOwner(), new ObserverAdapter(new ResultCallback(this, 23), 0));
    }
}
