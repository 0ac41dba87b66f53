package com.gallevio.firehouse.ui.activities;

import B5.l_2;

import C5.u0_2;

import J7.k_2;
import J7.x_2;

import K0.p_2;

import T3.a_2;

import T7.y_2;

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
import androidx.lifecycle.H_2;
import androidx.lifecycle.c0_2;

import app.ui.handlers.ActivityHostBase;
import app.ui.handlers.ProfileItemClickListener;
import app.ui.handlers.InternalSmsProfilesSupplier;
import app.ui.handlers.DialogDismissListener;
import app.ui.handlers.DialogButtonListener;
import app.ui.handlers.ActionModeCallback;

import app.ui.adapter.SmsProfilesAdapter;

import app.dispatch.ActionDispatcher;

import i.e_2;

import java.util.ArrayList;
import java.util.Arrays;

import app.alerts3.LiveDataLoadJob;
import app.alerts3.AlertViewModel;
import app.alerts3.SessionViewModel;

import binding.ActivityBinding;

/**
 * Lists the internal SMS profiles of the profile group passed in the intent extras. The list
 * reloads when a started activity returns RESULT_OK for request code 1.
 */
public final class InternalSMSProfilesActivity extends ActivityHostBase {

    public static final int defaultValue = 0;
    public SmsProfilesAdapter adapter;
    public ActivityBinding binding;

    public final p_2 viewModelLazy;


    /**
     * Each supplier gets this activity and a different selector value (0, 1, 2), so one supplier
     * class fills all three view model slots.
     */
    public InternalSMSProfilesActivity() {
        super(4);
        final InternalSmsProfilesSupplier factoryProducer = new InternalSmsProfilesSupplier(this, 0);
        this.viewModelLazy = new p_2(
                x_2.a(AlertViewModel.class),
                new InternalSmsProfilesSupplier(this, 1),
                factoryProducer,
                new InternalSmsProfilesSupplier(this, 2)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492898, null, false);
        // missingId always holds the id being looked up, so the exception at the end names the
        // first required view that was not found. For example, if the list is found but the
        // coordinator is not, it names 2131296863.
        int missingId = 2131296647;
        ListView listView = (ListView) a_2.m(view, 2131296647);
        if (listView != null) {
            missingId = 2131296863;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) a_2.m(view, 2131296863);
            if (coordinatorLayout != null) {
                this.binding = new ActivityBinding((ConstraintLayout) view, listView, coordinatorLayout, 8);
                final u0_2 supportActionBar = this.o();
                if (supportActionBar != null) {
                    supportActionBar.W(true);
                }

                // The adapter starts with an empty list. Rows come from the view model through the
                // observer registered in observeViewModel.
                SmsProfilesAdapter adapter = new SmsProfilesAdapter(this, new ArrayList());
                this.adapter = adapter;
                ActivityBinding currentBinding = this.binding;
                // If binding is null, execution never gets past this check, because the throw
                // follows the call.
                if (currentBinding == null) {
                    k_2.m("binding");
                    throw null;
                }
                ((ListView) currentBinding.list).setAdapter(adapter);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    k_2.m("binding");
                    throw null;
                }
                ((ListView) currentBinding.list).setChoiceMode(3);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    k_2.m("binding");
                    throw null;
                }
                ActionModeCallback modeListener = new ActionModeCallback(this, 0);
                ((ListView) currentBinding.list).setMultiChoiceModeListener(modeListener);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    k_2.m("binding");
                    throw null;
                }
                ProfileItemClickListener clickListener = new ProfileItemClickListener(this, 1);
                ((ListView) currentBinding.list).setOnItemClickListener(clickListener);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    k_2.m("binding");
                    throw null;
                }
                this.setContentView((ConstraintLayout) currentBinding.root);
                // The observer is registered before loadProfileData starts the load job.
                this.observeViewModel(this.getViewModel());
                this.loadProfileData();
                return;
            }
        }
        // Reached only when a required view is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) for request code 1 triggers a reload. Cancelled or other results
        // leave the list as it is.
        if (requestCode == 1 && resultCode == -1) {
            this.loadProfileData();
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        k_2.f(menu, "menu");
        this.getMenuInflater().inflate(2131623942, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        k_2.f(item, "item");
        switch (item.getItemId()) {
            // 16908332 is android.R.id.home. It closes this screen.
            case 16908332: {
                this.finish();
                break;
            }
            case 2131296328: {
                // Builds a confirmation dialog. The positive button is handled by
                // DialogButtonListener(this, 1).
                final l_2 builder = new l_2(this);
                ((e_2) builder.p).e = this.getString(2131952154);
                ((e_2) builder.p).g = this.getString(2131951879);
                builder.h(2131951671, new DialogButtonListener(this, 1));
                builder.g(2131951670, new DialogDismissListener(1));
                ((e_2) builder.p).c = android.R.drawable.ic_dialog_alert;
                builder.k();
                break;
            }
            default:
                break;
        }

        // Returns true for every item, including unmatched ones, so the superclass is never asked
        // to handle the selection.
        return true;
    }

    @Override
    public final void observeViewModel(SessionViewModel baseViewModel) {
        k_2.f(baseViewModel, "baseViewModel");
        super.observeViewModel(baseViewModel);
        H_2 liveState = this.getViewModel().liveState;
        ActionDispatcher dispatcher = new ActionDispatcher(this, 8);
        liveState.e(this, new ObserverAdapter(dispatcher, 4));
    }

    /**
     * If there are no extras or no group, the title is empty and profileGroup is null. The load
     * job is launched in every case.
     */
    public final void loadProfileData() {
        AlertSmsProfileGroupEntity profilesListItem = null;
        Bundle extras = this.getIntent().getExtras();

        if (extras != null)
            profilesListItem = (AlertSmsProfileGroupEntity)extras.getParcelable("PROFILE_GROUP_DATA");

        String title = "";
        if (profilesListItem != null) {
            String groupName = profilesListItem.getGroupName();
            if (groupName != null) {
                title = groupName;
            }
        }

        final u0_2 actionBar = this.o();
        if (actionBar != null) {
            // "%s" with a single argument leaves the title unchanged: "Group A" stays "Group A".
            actionBar.b0(String.format("%s", Arrays.copyOf(new Object[]{title}, 1)));
        }

        AlertViewModel viewModel = this.getViewModel();
        // The group is assigned before the job is launched, so it is already set when the job
        // starts.
        viewModel.profileGroup = profilesListItem;
        // Launch the loading job in the view model's scope.
        y_2.u(c0_2.j(viewModel), null, 0, new LiveDataLoadJob(viewModel, null), 3);
    }

    public final AlertViewModel getViewModel() {
        return (AlertViewModel)this.viewModelLazy.getValue();
    }

}
