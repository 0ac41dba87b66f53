/*
 * Lists the phone numbers of one SMS profile group, passed as the parcelable "group_data", and
 * lets the user tick them. A ticked number is stored as its own key in a SharedPreferences file
 * named by regionSlug of the group's unique name. onCreate finishes early if the extra is absent;
 * otherwise it reads the bundled groups from SmsProfileManager, takes the numbers of the group
 * with the same unique name, and marks each one from the preference file. A menu item ticks or
 * unticks every number at once. Hilt support comes from an ActivityComponentManager that is built
 * lazily under a lock and also supplies the default ViewModel factory.
 */
package com.gallevio.firehouse.ui.activities;

import app.ui.adapter.MultiModeArrayAdapter;

import app.alerts2.AlertNotificationKt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import kotlin.collections.CollectionsKt;

import com.gallevio.firehouse.R;

import dagger.hilt.internal.GeneratedComponentManager;

import app.alerts2.SmsProfileManager;
import app.email.AlertSmsProfileGroupEntity;
import app.email.SelectableText;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.ui.handlers.ActivityContextListener;
import app.ui.handlers.BaseActivity;
import app.ui.handlers.ProfileItemClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public class IntegratedTelephoneNumberActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Set only when the Application is a GeneratedComponentManager, and cleared in onDestroy.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * volatile so the double-checked creation in getActivityComponent publishes a fully built
   * manager to other threads.
   */
  public volatile ActivityComponentManager activityComponent;

  public ListView listView;

  public MultiModeArrayAdapter listAdapter;

  public ArrayList<SelectableText> numberItems;

  public AlertSmsProfileGroupEntity groupData;

  public final Object lock = new Object();
  public boolean hasInjected = false;

  /**
   * Calls super.onCreate itself, so onCreate must call this method and never super.onCreate
   * directly. A holder that reports itself invalid is given this activity's default ViewModel
   * creation extras.
   */
  public final void initInjection(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (this.getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getActivityComponent().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public IntegratedTelephoneNumberActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 8));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Null when the Application is not a GeneratedComponentManager, since initInjection then never
    // assigns it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    this.initInjection(savedInstanceState);
    // Any missing link in intent, extras or "group_data" key closes the screen before a layout is
    // set.
    if (this.getIntent() == null
        || this.getIntent().getExtras() == null
        || !this.getIntent().getExtras().containsKey("group_data")) {
      finish();
      return;
    }

    this.groupData = this.getIntent().getExtras().getParcelable("group_data");
    this.setContentView(R.layout.list_view_activity);
    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    this.listView = findViewById(R.id.list_view);
    ArrayList<SelectableText> numbers = new ArrayList<>();
    String groupName = groupData.getGroupUniqueName();

    // Reads the bundled SMS profiles and keeps the group with this unique name
    // The whole bundled group list is parsed on every creation. Only entries whose unique name
    // equals the intent's group are kept.
    Iterable groups = SmsProfileManager.loadProfiles(this);
    // Compared with Intrinsics.areEqual, so two null names also count as a match.
    ArrayList<AlertSmsProfileGroupEntity> matchingGroups = new ArrayList<>();
    for (Object group : groups) {
      if (Intrinsics.areEqual(((AlertSmsProfileGroupEntity) group).getGroupUniqueName(), groupName)) {
        matchingGroups.add((AlertSmsProfileGroupEntity) group);
      }
    }

    // CollectionsKt.first throws NoSuchElementException when no group matches. When several match,
    // only the first one's numbers are shown.
    List<String> smsProfileGroupPhones = (List<String>) CollectionsKt.first(matchingGroups).getPhoneNumbers();

    for (String number : smsProfileGroupPhones) {
      SharedPreferences groupPreferences = getSharedPreferences(AlertNotificationKt.regionSlug(groupData.getGroupUniqueName()), MODE_PRIVATE);

      SelectableText selectableText = new SelectableText();
      selectableText.text = number;
      // A number is shown ticked when its key holds any string; select-all stores the number under
      // itself, for example key "123" with value "123".
      selectableText.checked = groupPreferences.getString(number, null) != null;
      numbers.add(selectableText);
    }

    numberItems = numbers;
    this.listAdapter = new MultiModeArrayAdapter(this, R.id.list_view, (List) numberItems);
    this.listAdapter.mData = groupData.getGroupUniqueName();
    this.listView.setOnItemClickListener(new ProfileItemClickListener(this, 0));
    this.listView.setAdapter(this.listAdapter);
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    this.getMenuInflater().inflate(R.menu.toolbar_one_item_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      // Flips the menu item's check state and moves every number to that state. Only numbers whose
      // state actually changes touch the preferences, and each change is written with its own
      // asynchronous apply: with A ticked and B not, turning on writes only B.
      case R.id.select_all: {
        menuItem.setChecked(!menuItem.isChecked());
        boolean checked = menuItem.isChecked();

        SharedPreferences regionPreferences = getSharedPreferences(AlertNotificationKt.regionSlug(groupData.getGroupUniqueName()), Context.MODE_PRIVATE);

        if(checked) {
          for (SelectableText selectText : numberItems) {
            if(!selectText.checked) {
              selectText.checked = true;
              SharedPreferences.Editor sharedPreferencesEditor = regionPreferences.edit();
              sharedPreferencesEditor.putString(selectText.text, selectText.text).apply();
            }
          }
        } else {
          for (SelectableText selectText : numberItems) {
            if(selectText.checked) {
              selectText.checked = false;
              SharedPreferences.Editor sharedPreferencesEditor  = regionPreferences.edit();
              sharedPreferencesEditor.remove(selectText.text).apply();
            }
          }
        }
        // Redraws the list after the SelectableText items have been changed in place.
        listAdapter.notifyDataSetChanged();
        break;
      }

      case android.R.id.home:
        this.finish();
        break;

      default:
        return super.onOptionsItemSelected(menuItem);
    }
    // Returning true reports the select-all and home items as handled, so they do not go on to
    // super.
    return true;
  }

  /**
   * Double-checked locking: the unlocked read avoids taking the lock after creation, and the
   * second check inside the lock stops two threads from each building a manager.
   */
  public final ActivityComponentManager getActivityComponent() {
    if (activityComponent == null) {
      synchronized (lock) {
        if (activityComponent == null) {
          activityComponent = new ActivityComponentManager((Activity) this);
        }
      }
    }
    return activityComponent;
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponent().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
      super.getDefaultViewModelProviderFactory());
  }
}
