/*
 * Editor for the list of answer numbers kept in the SharedPreferences file
 * com.gallevio.firehouse_answer_sms_numbers. onCreate loads every stored value into numbers and
 * hands that list to the pager adapter. Results from request code 9 (contacts read through
 * readContactPhones) and from code 7 (the typed number screen) append to it and refresh the
 * fragment's adapter. Nothing is written until onConfirm, which rewrites the whole file from the
 * list; onCancel just finishes and drops the edits.
 */
package com.gallevio.firehouse.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gallevio.firehouse.R;

import screens.BaseToolbarActivity;
import app.ui.handlers.ActivityContextListener;

import app.ui.adapter.SettingsPagerAdapter;

import app.alerts2.AlertNotificationKt;

import app.ui.TelephoneNumbersFragment;

import java.util.ArrayList;
import java.util.Map;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public class AnswerNumbersSettingsActivity extends BaseToolbarActivity implements GeneratedComponentManager<Object> {

    /**
     * The list shared with the pager adapter; its contents are what onConfirm saves.
     */
    public ArrayList<String> numbers;
    public SettingsPagerAdapter pagerAdapter;

    public SavedStateHandleHolder savedStateHandleHolder;

    public final Object lock = new Object();
    public boolean injected = false;

    public volatile ActivityComponentManager componentHelper;

    public AnswerNumbersSettingsActivity() {

        addOnContextAvailableListener(new ActivityContextListener(this, 4));
    }

    public final ActivityComponentManager getComponentHelper() {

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

            if(this.savedStateHandleHolder.isInvalid()) {

                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {

        return getComponentHelper().generatedComponent();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        TelephoneNumbersFragment fragment;

        // Code 9 appends every phone read from the picked contact, and code 7 appends the one
        // typed number; other codes or non-OK results change nothing.
        if(requestCode == 9 && resultCode == RESULT_OK) {

            // dataChanged is set before the list is read, so it stays true even when no phones
            // come back.
            dataChanged = true;

            ArrayList<String> list = AlertNotificationKt.readContactPhones(this, data);

            if(list != null) {

                for (String item : list) {
                    numbers.add(item);
                }

                // The fragment's adapter is refreshed only if it has been created; the numbers are
                // appended either way.
                fragment = (TelephoneNumbersFragment)pagerAdapter.fragment;
                if(fragment.adapter != null) {

                    fragment.adapter.notifyDataSetChanged();
                }
            }
        } else if(requestCode == 7 && resultCode == RESULT_OK) {

            dataChanged = true;

            // The same key was given to the OK listener of AddNewTelephoneNumberActivity.
            String newTelephoneNumber = data.getStringExtra("new_telephone_number");

            numbers.add(newTelephoneNumber);

            fragment = (TelephoneNumbersFragment)pagerAdapter.fragment;
            if(fragment.adapter != null) {

                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        setUpComponent(savedInstanceState);

        setContentView(R.layout.answer_numbers_settings);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager pager = (ViewPager) findViewById(R.id.vp_pages);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tl_tabs);

        numbers = new ArrayList<String>();
        // The file name must match the one in onConfirm, or saved numbers would not be loaded
        // back.
        SharedPreferences preferences = getSharedPreferences("com.gallevio.firehouse_" + "answer_sms_numbers", MODE_PRIVATE);

        // Only the values are used; getAll gives no guaranteed order, so the list order may differ
        // from the order in which entries were added.
        for (Map.Entry<String, ?> item : preferences.getAll().entrySet()) {

            numbers.add(item.getValue().toString());
        }

        pagerAdapter = new SettingsPagerAdapter(getSupportFragmentManager(), this, numbers);
        pager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(pager);
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        if(savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final void onDismiss() {

    }

    @Override
    public final void onCancel() {

        // Leaves without touching preferences, discarding any numbers appended on this screen.
        finish();
    }

    @Override
    public final void onConfirm() {

        SharedPreferences.Editor editor = getSharedPreferences("com.gallevio.firehouse_" + "answer_sms_numbers",
                MODE_PRIVATE).edit();

        // Clearing first removes numbers deleted from the list; the same editor then stores the
        // current ones.
        editor.clear().apply();

        for (String number : numbers) {

            // Each number is its own key, so duplicates collapse: a list of 555, 555, 777 saves
            // two entries.
            editor.putString(number, number);
        }

        editor.apply();

        finish();
    }

}
