/*
 * Edits the list of phone numbers stored in the preferences file
 * com.gallevio.firehouse_sms_numbers. onCreate copies the stored values into numbers and shares
 * that list with a SettingsPagerAdapter holding a ContactListFragment. It opens on the second tab
 * when the intent flag STARTED_FROM_MAIN_ACTIVITY is true. onActivityResult appends new numbers
 * and notifies the fragment, while onConfirm replaces the stored list and finishes. The component
 * manager, lock and saved-state holder serve Hilt injection, and setupInjection must stand in for
 * super.onCreate.
 */
package com.gallevio.firehouse.ui.activities;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import screens.BaseToolbarActivity;
import app.ui.handlers.ActivityContextListener;

import app.ui.adapter.SettingsPagerAdapter;

import app.ui.ContactListFragment;

import app.alerts2.AlertNotificationKt;

import java.util.ArrayList;
import java.util.Map;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public class SMSNumbersSettingsActivity extends BaseToolbarActivity implements
        GeneratedComponentManager<Object> {
	/**
	 * Volatile, so that getComponentManager's double-checked creation publishes a fully
	 * constructed manager.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object lock;
	public boolean injected;
	public SavedStateHandleHolder savedStateHandleHolder;

	/**
	 * Assigned to the adapter in onCreate, so the fragment and this activity work on one shared
	 * list.
	 */
	public ArrayList<String> numbers;
	public SettingsPagerAdapter adapter;

    public SMSNumbersSettingsActivity() {
		this.lock = new Object();
		this.injected = false;
		this.addOnContextAvailableListener(
                new ActivityContextListener(this, 15));
    }

	/**
	 * The first check avoids locking once a manager exists. The second check, under the lock,
	 * ensures only one manager is ever created.
	 */
	public final ActivityComponentManager getComponentManager() {
		if(this.componentManager == null) {
			synchronized(this.lock) {
				if(this.componentManager == null) {
					this.componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return this.componentManager;
	}

	/**
	 * super.onCreate runs here, so onCreate must call this method instead of calling super itself.
	 * savedStateHandleHolder stays null unless the Application class implements GeneratedComponentManager.
	 */
	public final void setupInjection(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application application = this.getApplication();
		Class<?> clazz = application.getClass();
		if(GeneratedComponentManager.class.isAssignableFrom(clazz)) {
			this.savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
			// Extras are set only when the holder lacks them, so a valid holder keeps the ones it
			// already has.
			if(this.savedStateHandleHolder.isInvalid()) {
				this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
			}
		}
	}

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one, so injected view models can be created
        // for this activity.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

	@Override
	public final Object generatedComponent() {
		return this.getComponentManager().generatedComponent();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

		// Request code 6 can add several numbers at once. If readContactPhones returns null, the
		// list and the fragment are left unchanged.
		if (requestCode == 6 && resultCode == RESULT_OK) {
			ArrayList<String> phones = AlertNotificationKt.readContactPhones(this, intent);
			if (phones != null) {
				for (String phone : phones) {
					numbers.add(phone);
				}
				ContactListFragment frag = ((ContactListFragment) adapter.fragment);
				// The fragment reference is checked before notifying, so a result arriving without
				// a fragment only updates the list.
				if (frag != null) {
					frag.notifyAdapterChanged();
				}
			}
		} else if (requestCode == 4 && resultCode == RESULT_OK) {
			// add number to the list
			String phoneNumber = intent.getStringExtra("new_telephone_number");
			// Request code 4 appends the single number from the new_telephone_number extra, with
			// no check for duplicates.
			numbers.add(phoneNumber);

			// refresh contact list
			ContactListFragment frag = (ContactListFragment) adapter.fragment;
			if (frag != null) {
				frag.notifyAdapterChanged();
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		SavedStateHandleHolder holder = savedStateHandleHolder;
		if (holder != null) {
			// host is cleared on destroy so the holder no longer holds this activity's creation
			// extras.
			holder.clear();
		}
	}

	@Override
	public final void onDismiss() {
		// no need to implement
	}

	@Override
	public final void onCancel() {
		// Closing through onCancel leaves the stored numbers as they were before this screen
		// opened.
		finish();
	}

	@Override
	public final void onConfirm() {
		// save sms number to the list
		SharedPreferences preferences = this.getSharedPreferences(
				"com.gallevio.firehouse_sms_numbers", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The stored entries are cleared before the current list is written. Because each number
		// is its own key, duplicates in the list collapse into one entry.
		editor.clear().apply();
		for (String phoneNumber : numbers) {
			editor.putString(phoneNumber, phoneNumber);
		}
		editor.apply();
        finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
        // Runs super.onCreate and the Hilt setup, so it must come before any view work.
        setupInjection(savedInstanceState);
		setContentView(2131493023);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// get the view Pager
		ViewPager viewPager = ((ViewPager) findViewById(2131296775));

		// read numbers from shared preferences
		SharedPreferences prefs =
				this.getSharedPreferences(
						"com.gallevio.firehouse_sms_numbers",
						Context.MODE_PRIVATE);
		Map<String, ?> map = prefs.getAll();
		// fill the list with numbers
		ArrayList<String> newTel = new ArrayList<String>();
		for (Map.Entry<String, ?> entry : map.entrySet()) {
			// Only the values are kept, in the map's iteration order.
			newTel.add(entry.getValue().toString());
		}

		numbers = newTel;
		// set ViewPager adapter
		SettingsPagerAdapter pagerAdapter = new SettingsPagerAdapter(getSupportFragmentManager());
		// The adapter gets this activity, the shared numbers list and a fresh ContactListFragment
		// by direct field assignment before it is attached to the pager.
		pagerAdapter.activity = this;
		pagerAdapter.numbers = numbers;
		pagerAdapter.fragment = new ContactListFragment();
		adapter = pagerAdapter;
		viewPager.setAdapter(pagerAdapter);

		TabLayout tabLayout = (TabLayout) findViewById(2131296906);
		// Once the tabs are linked, the intent flag STARTED_FROM_MAIN_ACTIVITY, when true,
		// switches to page index 1. A missing intent, missing extras or an absent flag leave the
		// pager on page 0.
		tabLayout.setupWithViewPager(viewPager);

		// find out if we came here from the main activity
		if ((getIntent() != null) && (getIntent().getExtras() != null)
				&& getIntent().getExtras().getBoolean("STARTED_FROM_MAIN_ACTIVITY", false)) {
			// show the second tab
			viewPager.setCurrentItem(1);
		}
	}
}
