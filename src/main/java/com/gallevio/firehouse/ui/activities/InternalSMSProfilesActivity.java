/*
 * Shows the SMS profiles of one profile group passed in the launching intent, and reloads them
 * when a child screen returns RESULT_OK. onCreate inflates the layout, checks that both required
 * child views exist, and wires the list's adapter, modal multi-choice selection and item clicks.
 * It then observes the AlertViewModel's liveState, which feeds the adapter through a dispatcher,
 * and calls loadProfileData. loadProfileData reads the "PROFILE_GROUP_DATA" parcelable, titles the
 * action bar with its group name, stores it on the view model and launches the loading coroutine.
 * The adapter must be assigned before observeViewModel runs, because the dispatcher takes the
 * field's value at that moment.
 */
package com.gallevio.firehouse.ui.activities;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.appcompat.app.ActionBar;


import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;


import calendar.ObserverAdapter;

import app.email.AlertSmsProfileGroupEntity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;

import app.ui.handlers.ActivityHostBase;
import app.ui.handlers.ProfileItemClickListener;
import app.ui.handlers.InternalSmsProfilesSupplier;
import app.ui.handlers.DialogDismissListener;
import app.ui.handlers.DialogButtonListener;
import app.ui.handlers.ActionModeCallback;

import app.ui.adapter.SmsProfilesAdapter;

import app.dispatch.ActionDispatcher;


import java.util.ArrayList;
import java.util.Arrays;

import app.alerts3.LiveDataLoadJob;
import app.alerts3.AlertViewModel;
import app.alerts3.SessionViewModel;

import app.viewbinding.ActivityBinding;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InternalSMSProfilesActivity extends ActivityHostBase {

    /**
     * Constant holding 0; nothing in this class reads it.
     */
    public static final int defaultValue = 0;
    /**
     * Starts empty in onCreate and is captured by the liveState observer, so list contents arrive
     * only through view model updates.
     */
    public SmsProfilesAdapter adapter;
    /**
     * Set once in onCreate after both required views are found. Each later read checks it and
     * throws an uninitialized-property exception if it is still null.
     */
    public ActivityBinding binding;

    /**
     * Follows the androidx ViewModelLazy order of store producer, factory producer and extras
     * producer, so the AlertViewModel is created on the first getValue call, not at construction.
     */
    public final ViewModelLazy viewModelLazy;


    /**
     * Only prepares the lazy view model and passes 4 to the base class; no view or view model
     * exists yet.
     */
    public InternalSMSProfilesActivity() {
        super(4);
        final InternalSmsProfilesSupplier factoryProducer = new InternalSmsProfilesSupplier(this, 0);
        this.viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AlertViewModel.class),
                new InternalSmsProfilesSupplier(this, 1),
                factoryProducer,
                new InternalSmsProfilesSupplier(this, 2)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root is later cast to ConstraintLayout and used
        // directly as the content view.
        View view = this.getLayoutInflater().inflate(2131492898, null, false);
        // Tracks the id being looked up, so the failure message names the first missing view. For
        // example, if the list is found but the second view is not, the message names the second
        // id.
        int missingId = 2131296647;
        ListView listView = (ListView) ViewBindings.findChildViewById(view, 2131296647);
        if (listView != null) {
            missingId = 2131296863;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, 2131296863);
            if (coordinatorLayout != null) {
                // Built only when both lookups succeed; any null falls through to the exception at
                // the end.
                this.binding = new ActivityBinding((ConstraintLayout) view, listView, coordinatorLayout);
                final ActionBar supportActionBar = this.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }

                SmsProfilesAdapter adapter = new SmsProfilesAdapter(this, new ArrayList());
                this.adapter = adapter;
                ActivityBinding currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                currentBinding.list.setAdapter(adapter);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Modal multi-choice mode makes a long press start an action mode, which the
                // listener set below drives.
                currentBinding.list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ActionModeCallback modeListener = new ActionModeCallback(this, 0);
                currentBinding.list.setMultiChoiceModeListener(modeListener);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProfileItemClickListener clickListener = new ProfileItemClickListener(this, 1);
                currentBinding.list.setOnItemClickListener(clickListener);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                this.setContentView(currentBinding.root);
                // Must run after this.adapter is assigned: the dispatcher stores the adapter
                // reference it receives here, and a later reassignment would not reach it.
                this.observeViewModel(this.getViewModel());
                this.loadProfileData();
                return;
            }
        }
        // Reached when either lookup returned null; missingId then holds the id that failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 1 triggers a reload. Cancelled or other results
        // leave the list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            this.loadProfileData();
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Adds the menu items and then defers to the base class for the return value.
        this.getMenuInflater().inflate(2131623942, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The first case closes the screen. The second asks for confirmation in a dialog whose
        // positive button runs DialogButtonListener and whose negative button runs
        // DialogDismissListener.
        switch (item.getItemId()) {
            case 16908332: {
                this.finish();
                break;
            }
            case 2131296328: {
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setTitle(this.getString(2131952154));
                builder.setMessage(this.getString(2131951879));
                builder.setPositiveButton(2131951671, new DialogButtonListener(this, 1));
                builder.setNegativeButton(2131951670, new DialogDismissListener(1));
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.show();
                break;
            }
            default:
                break;
        }

        // Returns true for every item, including unmatched ids, so all selections count as handled
        // here.
        return true;
    }

    @Override
    public final void observeViewModel(SessionViewModel baseViewModel) {
        Intrinsics.checkNotNullParameter(baseViewModel, "baseViewModel");
        super.observeViewModel(baseViewModel);
        MutableLiveData liveState = this.getViewModel().liveState;
        ActionDispatcher dispatcher = new ActionDispatcher(this.adapter, 8);
        // Lifecycle-bound to this activity, so updates stop once it is destroyed.
        liveState.observe(this, new ObserverAdapter(dispatcher, 4));
    }

    public final void loadProfileData() {
        // Stays null when the intent has no extras or lacks the key, and that null is passed on to
        // the view model.
        AlertSmsProfileGroupEntity profilesListItem = null;
        Bundle extras = this.getIntent().getExtras();

        if (extras != null)
            profilesListItem = (AlertSmsProfileGroupEntity)extras.getParcelable("PROFILE_GROUP_DATA");

        // Falls back to an empty title when there is no group or its name is null.
        String title = "";
        if (profilesListItem != null) {
            String groupName = profilesListItem.getGroupName();
            if (groupName != null) {
                title = groupName;
            }
        }

        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // A single "%s" leaves the title unchanged; for example, "Group A" stays "Group A".
            actionBar.setTitle(String.format("%s", Arrays.copyOf(new Object[]{title}, 1)));
        }

        AlertViewModel viewModel = this.getViewModel();
        // Must be set before the launch below so the load job sees this group. Every call,
        // including the one from onActivityResult, starts a new job.
        viewModel.alert = profilesListItem;
        // Launch the loading job in the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LiveDataLoadJob(viewModel, null));
    }

    /**
     * The first call creates the view model through the lazy, and later calls return that same
     * instance.
     */
    public final AlertViewModel getViewModel() {
        return (AlertViewModel)this.viewModelLazy.getValue();
    }

}
