package com.gallevio.firehouse.ui.activities;

import listeners.ButtonClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.k0_2;

import com.gallevio.firehouse.R;

import screens.BaseInjectedActivity;
import screens.ContextAvailableListener;

import n8.k_2;

import p.U_2;

import s7.b_2;

/**
 * Dialog-style screen for entering one telephone number; only the cancel button is wired here.
 */
public class AddNewTelephoneNumberActivity extends BaseInjectedActivity implements b_2 {

    public EditText numberField;

    public U_2 componentManager;

    public final Object lock = new Object();
    public boolean injected = false;

    public volatile q7.b_2 componentHelper;

    public AddNewTelephoneNumberActivity() {

        // Registered in the constructor, before onCreate, as variant 2 of the shared listener.
        j(new ContextAvailableListener(this, 2));
    }

    /**
     * Double-checked locking; the volatile field publishes the helper to other threads.
     */
    public final q7.b_2 getComponentHelper() {

        if(this.componentHelper == null) {

            synchronized (this.lock) {

                if (this.componentHelper == null) {

                    this.componentHelper = new q7.b_2((Activity) this);
                }
            }
        }

        return this.componentHelper;
    }

    /**
     * Runs super.onCreate, so it must come before setContentView.
     */
    public final void setUpComponent(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getApplication() instanceof b_2) {

            this.componentManager = this.getComponentHelper().c();

            if(this.componentManager.p()) {

                this.componentManager.o = d();
            }
        }
    }

    @Override
    public final k0_2 c() {

        return k_2.A(this, super.c());
    }

    @Override
    public final Object e() {

        return getComponentHelper().e();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        setUpComponent(savedInstanceState);

        setContentView(R.layout.activity_add_new_telephone_number);

        this.numberField = (EditText)findViewById(R.id.et_number);

        Button cancelButton = (Button)findViewById(R.id.b_cancel_1);
        // Variant 4 of the shared button listener.
        cancelButton.setOnClickListener(new ButtonClickListener(this, 4));

        // A tap outside the window does not close it, so a typed number is not lost.
        this.setFinishOnTouchOutside(false);
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        // Undoes the assignment made in setUpComponent.
        if(componentManager != null) {
            componentManager.o = null;
        }
    }
}
