/*
 * Shows the SMS profiles screen. It inflates its layout by resource id, checks that the tab layout
 * and the pager exist as child views, then connects a ProfilesPagerAdapter to the pager and the
 * tabs; if a required child view is missing, creation stops with an exception that names it.
 */
package com.gallevio.firehouse.ui.activities;

import androidx.appcompat.app.ActionBar;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.handlers.ActivityHostBase;

import app.ui.adapter.ProfilesPagerAdapter;

public final class SMSProfilesActivity extends ActivityHostBase {
  public SMSProfilesActivity() {
    super(9);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View root = getLayoutInflater().inflate(2131492904, null, false);
    // Id reported when a required child view is missing
    int missingId = 2131296904;
    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, 2131296904);
    if (tabLayout != null) {
      missingId = 2131297010;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, 2131297010);
      if (viewPager != null) {
        setContentView((LinearLayout) root);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
          actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The adapter receives the fragment manager and this activity; setupWithViewPager then
        // builds the tabs from the adapter's pages.
        ProfilesPagerAdapter profilesPagerAdapter = new ProfilesPagerAdapter(getSupportFragmentManager(), this);

        viewPager.setAdapter(profilesPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        return;
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
