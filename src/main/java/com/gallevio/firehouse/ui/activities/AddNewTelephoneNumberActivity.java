/*
 * Hilt-bound activity: onCreate runs setUpComponent first, which calls super.onCreate and, when
 * the application is a generated component manager, fetches the saved-state holder; it then sets
 * the layout and wires the buttons. The OK listener gets the number field and the key
 * new_telephone_number, the extra that AnswerNumbersSettingsActivity reads for request code 7.
 * onDestroy clears the holder if one was taken.
 */
package com.gallevio.firehouse.ui.activities;

import app.ui.handlers.ButtonClickListener;
import app.ui.handlers.EntryConfirmListener;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.gallevio.firehouse.R;

import app.ui.handlers.BaseActivity;
import app.ui.handlers.ActivityContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Dialog-style screen for entering one telephone number; the add button hands it back, cancel
 * closes.
 */
public class AddNewTelephoneNumberActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    public EditText numberField;

    public SavedStateHandleHolder savedStateHandleHolder;

    public final Object lock = new Object();
    public boolean injected = false;

    public volatile ActivityComponentManager componentHelper;

    public AddNewTelephoneNumberActivity() {

        addOnContextAvailableListener(new ActivityContextListener(this, 2));
    }

    public final ActivityComponentManager getComponentHelper() {

        // Lock-guarded lazy creation; the volatile read lets every call after the first skip
        // synchronization.
        if(this.componentHelper == null) {

            synchronized (this.lock) {

                if (this.componentHelper == null) {

                    this.componentHelper = new ActivityComponentManager((Activity) this);
                }
            }
        }

        return this.componentHelper;
    }

    public final void setUpComponent(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getApplication() instanceof GeneratedComponentManager) {

            this.savedStateHandleHolder = this.getComponentHelper().getSavedStateHandleHolder();

            // The holder receives the default creation extras only while it is invalid, so a valid
            // holder keeps what it already has.
            if(this.savedStateHandleHolder.isInvalid()) {

                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // View models requested from this activity are created through Hilt's activity factory,
        // which delegates to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {

        return getComponentHelper().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        setUpComponent(savedInstanceState);

        setContentView(R.layout.activity_add_new_telephone_number);

        this.numberField = (EditText)findViewById(R.id.et_number);

        Button cancelButton = (Button)findViewById(R.id.b_cancel_1);
        // The cancel button uses the shared ButtonClickListener with its own index.
        cancelButton.setOnClickListener(new ButtonClickListener(this, 4));
        findViewById(R.id.b_ok_1).setOnClickListener(new EntryConfirmListener(this, numberField, "new_telephone_number"));

        // An outside tap does not finish this dialog-styled screen.
        this.setFinishOnTouchOutside(false);
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        // Releases the holder fetched in setUpComponent; it is null when the application was not a
        // component manager.
        if(savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
