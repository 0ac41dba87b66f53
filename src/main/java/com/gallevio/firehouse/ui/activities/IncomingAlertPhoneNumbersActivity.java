/*
 * Edits a list of phone numbers held in NumberPickerViewModel. onCreate checks six required child
 * views, shows selectedNumbers in a RecyclerView, attaches three click listeners, observes the
 * result LiveData and starts a coroutine that loads the stored numbers. New numbers arrive through
 * onActivityResult: a contact pick under request 6 submits every phone of the chosen contact, and
 * request 4 submits the single number in the "new_telephone_number" extra. The contact pick itself
 * is started from onRequestPermissionsResult once request 3 is granted, so the permission result
 * has to arrive before the pick result.
 */
package com.gallevio.firehouse.ui.activities;

import app.ui.adapter.PhoneNumberAdapter;

import app.alerts2.AlertNotificationKt;

import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;


import app.ui.handlers.ActivityClickListener;
import app.ui.handlers.ActivityHostBase;
import app.ui.handlers.IncomingAlertNumberSupplier;
import app.ui.handlers.IncomingNumberCallback;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

import layouts.IncomingAlertPhoneNumbersBinding;

import androidx.lifecycle.ViewModelLazy;

import androidx.appcompat.view.ActionMode;

import calendar.ObserverAdapter;

import app.account.sync.Dispatcher;

import app.alerts3.SessionViewModel;
import app.alerts3.LoadAlertNumbers;
import app.alerts3.NumberPickerViewModel;

import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class IncomingAlertPhoneNumbersActivity extends ActivityHostBase {
    public static final int STABILITY = 0;
    public ActionMode menuHolder;
    public PhoneNumberAdapter numberAdapter;
    public IncomingAlertPhoneNumbersBinding binding;
    public final ViewModelLazy viewModelDelegate;
    public final Dispatcher contactPickerListener;

    public IncomingAlertPhoneNumbersActivity() {
        super(3);
        IncomingAlertNumberSupplier factorySupplier = new IncomingAlertNumberSupplier(this, 0);
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NumberPickerViewModel.class), new IncomingAlertNumberSupplier(this, 1), factorySupplier, new IncomingAlertNumberSupplier(this, 2));
        contactPickerListener = new Dispatcher(this, 7);
    }

    /**
     * Returns the field as it is, which is null until onCreate has built the binding.
     */
    public final IncomingAlertPhoneNumbersBinding getBinding() {
        return binding;
    }

    public final NumberPickerViewModel getViewModel() {
        return (NumberPickerViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 6 is the contact picker started in onRequestPermissionsResult.
        // Every number of the picked contact is submitted one at a time, and a
        // null list submits nothing.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            ArrayList<String> phoneNumbers = AlertNotificationKt.readContactPhones(this, data);
            if (phoneNumbers != null) {
                for (String contactNumber : phoneNumbers) {
                    getViewModel().submitNumber(contactNumber);
                }
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            String newNumber;
            if (data != null) {
                newNumber = data.getStringExtra("new_telephone_number");
            } else {
                newNumber = null;
            }
            if (newNumber != null) {
                getViewModel().submitNumber(newNumber);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492893, null, false);
        // missingId follows each lookup so the exception at the end reports the first child that
        // could not be found.
        int missingId = 2131296339;
        FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131296339);
        if (addButton != null) {
            missingId = 2131296640;
            LinearLayout contactsOption = (LinearLayout) ViewBindings.findChildViewById(view, 2131296640);
            if (contactsOption != null) {
                missingId = 2131296641;
                LinearLayout manualOption = (LinearLayout) ViewBindings.findChildViewById(view, 2131296641);
                if (manualOption != null) {
                    missingId = 2131296821;
                    RecyclerView numberRecycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131296821);
                    if (numberRecycler != null) {
                        missingId = 2131296848;
                        LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296848);
                        if (optionsLayout != null) {
                            missingId = 2131296863;
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, 2131296863);
                            if (coordinatorLayout != null) {
                                // The binding is built only once all six children have been found;
                                // the root is cast to ConstraintLayout.
                                binding = new IncomingAlertPhoneNumbersBinding((ConstraintLayout) view, addButton, contactsOption, manualOption, numberRecycler, optionsLayout, coordinatorLayout);
                                ActionBar actionBar = getSupportActionBar();
                                actionBar.setDisplayHomeAsUpEnabled(true);
                                // The adapter gets the view model's selectedNumbers directly, plus
                                // two callbacks that differ only by index.
                                numberAdapter = new PhoneNumberAdapter(this, getViewModel().selectedNumbers, new IncomingNumberCallback(this, 1), new IncomingNumberCallback(this, 2));
                                LinearLayoutManager manager = new LinearLayoutManager(this);
                                RecyclerView numberList = getBinding().numberList;
                                // The list's own size is treated as fixed regardless of how many
                                // numbers the adapter holds.
                                numberList.setHasFixedSize(true);
                                numberList.setLayoutManager(manager);
                                numberList.setAdapter(numberAdapter);
                                getBinding().contactsOption.setOnClickListener(new ActivityClickListener(this, 1));
                                getBinding().manualOption.setOnClickListener(new ActivityClickListener(this, 2));
                                getBinding().addButton.setOnClickListener(new ActivityClickListener(this, 3));
                                // The content view is set before observing and loading, so the
                                // list is already on screen when the first numbers arrive.
                                setContentView(getBinding().root);
                                observeViewModel(getViewModel());
                                NumberPickerViewModel viewModel = getViewModel();
                                // Loads the stored numbers in the view model's scope
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAlertNumbers(viewModel, null));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check covers an empty grantResults array, and 0 is
        // PackageManager.PERMISSION_GRANTED. On a grant, the system contact picker is opened with
        // request code 6, which onActivityResult handles.
        if (requestCode == 3 && grantResults.length != 0 && grantResults[0] == 0) {
            startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 6);
        }
    }

    @Override
    public final void observeViewModel(SessionViewModel contactsViewModel) {
        super.observeViewModel(contactsViewModel);
        MutableLiveData resultLiveData = getViewModel().resultLiveData;
        IncomingNumberCallback resultCallback = new IncomingNumberCallback(this, 0);
        resultLiveData.observe(this, new ObserverAdapter(resultCallback, 3));
    }
}
