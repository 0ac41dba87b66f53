/*
 * Lets the user edit a list of phone numbers stored in the preferences file
 * com.gallevio.firehouse_resend_sms_numbers. onCreate loads the stored values into numbers and
 * passes that list to a SettingsPagerAdapter. onActivityResult appends picked or typed numbers and
 * refreshes the fragment, and onConfirm writes the list back and finishes. The component manager,
 * lock and saved-state holder serve Hilt injection.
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

import app.ui.ResendNumbersFragment;

import app.alerts2.AlertNotificationKt;

import java.util.ArrayList;
import java.util.Map;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public class ResendSMSNumbersSettingsActivity extends BaseToolbarActivity implements
		GeneratedComponentManager<Object> {
	/**
	 * Volatile, so the double-checked creation in getComponentManager makes a fully built manager
	 * visible to other threads.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object lock;
	public boolean injected;
	public SavedStateHandleHolder savedStateHandleHolder;

	/**
	 * The same list object is handed to the adapter, so numbers appended here appear in the
	 * fragment once refreshList runs.
	 */
	public ArrayList<String> numbers;
	public SettingsPagerAdapter adapter;

    public ResendSMSNumbersSettingsActivity() {
		this.lock = new Object();
		this.injected = false;
		this.addOnContextAvailableListener(
                new ActivityContextListener(this, 14));
    }

	/**
	 * The lock is taken only while no manager exists. The second null check inside it stops two
	 * threads from each creating one.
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
			// A holder without extras gets this activity's default creation extras, which the view
			// model factory can then use.
			if(this.savedStateHandleHolder.isInvalid()) {
				this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
			}
		}
	}

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's activity factory, so Hilt can inject view models
        // requested from this activity.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

	@Override
	public final Object generatedComponent() {
		return this.getComponentManager().generatedComponent();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
                                 final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

		// Request code 9 can bring several numbers through readContactPhones. A null result adds
		// nothing and skips the refresh. Numbers already in the list are appended again.
		if (requestCode == 9 && resultCode == RESULT_OK) {
			ArrayList<String> phones = AlertNotificationKt.readContactPhones(this, intent);
			if (phones != null) {
				for (String phone : phones) {
					numbers.add(phone);
				}
				((ResendNumbersFragment) adapter.fragment).refreshList();
			}
		} else if (requestCode == 7 && resultCode == RESULT_OK) {
			// add number to the list
			String phoneNumber = intent.getStringExtra("new_telephone_number");
			// Request code 7 adds exactly one number, taken from the new_telephone_number extra.
			numbers.add(phoneNumber);
			// refresh contact list
			((ResendNumbersFragment) adapter.fragment).refreshList();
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
		// Finishing without onConfirm drops every change made on this screen, because only
		// onConfirm writes the preferences.
		finish();
	}

	@Override
	public final void onConfirm() {
		// save sms number to the list
		SharedPreferences preferences = this.getSharedPreferences(
				"com.gallevio.firehouse_resend_sms_numbers", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The clear is applied first so that numbers removed from the list disappear from storage.
		// Each number is then both key and value, so a list like ["x", "x"] is stored once.
		editor.clear().apply();
		for (String phoneNumber : numbers) {
			editor.putString(phoneNumber, phoneNumber);
		}
		editor.apply();
        finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
        // Must come first, because it runs super.onCreate as well as the Hilt setup.
        setupInjection(savedInstanceState);
		setContentView(2131493023);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// get the view Pager
		ViewPager viewPager = ((ViewPager) findViewById(2131296775));

		// read numbers from shared preferences
		SharedPreferences prefs =
				this.getSharedPreferences(
						"com.gallevio.firehouse_resend_sms_numbers",
						Context.MODE_PRIVATE);
		Map<String, ?> map = prefs.getAll();
		// fill the list with numbers
		ArrayList<String> newTel = new ArrayList<String>();
		for (Map.Entry<String, ?> entry : map.entrySet()) {
			// Only the values are used. Their order in the list follows the map's iteration order.
			newTel.add(entry.getValue().toString());
		}

		numbers = newTel;
		// set ViewPager Adapter
		adapter = new SettingsPagerAdapter(
				getSupportFragmentManager(), this, numbers);
		// The pager shows the adapter's pages, which are built around the numbers list loaded just
		// above.
		viewPager.setAdapter(adapter);

		TabLayout tabLayout = (TabLayout) findViewById(2131296906);
		tabLayout.setupWithViewPager(viewPager);
	}
}
