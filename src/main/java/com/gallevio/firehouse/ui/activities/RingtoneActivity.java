package com.gallevio.firehouse.ui.activities;

import com.google.android.material.snackbar.Snackbar;

import androidx.fragment.app.FragmentManager;

import app.listeners.ClickDispatcher;

import settings.AppSettings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import screens.BaseToolbarActivity;

import app.ui.adapter.RingtonePagerAdapter;

import app.ui.RingtoneListFragment;
import app.ui.RingtoneListLoader;
import app.ui.SirenRingtoneFragment;

import androidx.core.content.ContextCompat;

/**
 * Lets the user pick a sound from three pages. The choice is returned through the result extras,
 * or RESULT_CANCELED is returned on cancel.
 */
public class RingtoneActivity extends BaseToolbarActivity {
	public static final int STABILITY = 0;

	/**
	 * If nothing is selected before confirm, both extras come back as empty strings, not null.
	 */
	public String selectedSound = "";
	public String selectedSoundName = "";
	public ViewPager pager;
	public Snackbar snackbar = null;
	public RingtonePagerAdapter adapter;

	public MediaPlayer mp;

	/**
	 * Built once and cached, so later calls return the same snackbar with the same action.
	 */
	public final Snackbar getSnackbar() {
	    if (snackbar == null) {
	    	View parentLayout = getWindow().getDecorView().findViewById(android.R.id.content);
	    	String undoRedoString = getString(2131951665).toUpperCase();
	    	snackbar =  Snackbar.make(parentLayout, undoRedoString, Snackbar.LENGTH_INDEFINITE);
	    	snackbar.setBackgroundTint(ContextCompat.getColor(snackbar.getContext(), 2131099696));
	    	snackbar.setActionTextColor(ContextCompat.getColor(snackbar.getContext(), android.R.color.black));
            snackbar.setAction(2131951663, new ClickDispatcher(
                    this, 8));
		}

	    return snackbar;
	}

	/**
	 * The player is released and nulled, so repeated calls do nothing and a released player is
	 * never reused.
	 */
	public final void stopPlayer() {
	  if(mp!=null){
	      mp.stop();
	      mp.release();
	      mp = null;
	  }
	}

	/**
	 * Whether the audio files of the device may be listed: READ_MEDIA_AUDIO from API 33,
	 * READ_EXTERNAL_STORAGE before.
	 */
	public final boolean hasAudioPermission() {
		String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE";
		return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * The snackbar asks for the audio permission, so it goes once the permission is there.
	 */
	public final boolean shouldHideSnackbar() {
		return hasAudioPermission();
	}

	@Override
	public final void onDismiss() {
		// Closing the dialog stops playback and frees the player.
		stopPlayer();
	}

	@Override
	public final void onCancel() {
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	@Override
	public final void onConfirm() {
		// set result
		Intent resultIntent = new Intent();
		resultIntent.putExtra("SELECTED_SOUND_INTENT", selectedSound);
		resultIntent.putExtra("SELECTED_SOUND_NAME_INTENT", selectedSoundName);
		setResult(Activity.RESULT_OK, resultIntent);
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131493045);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// read the passed sound
		String defaultSound = null;
		if(getIntent()!=null){
			// get selected sound from the caller
			defaultSound = getIntent().getStringExtra("SELECTED_SOUND_INTENT");
		}

		// Find the view pager that will allow the user to swipe between fragments
        pager = (ViewPager) findViewById(2131296812);

        // keep neighbouring pages alive
        pager.setOffscreenPageLimit(2);

        // get default tone
        if(defaultSound == null || defaultSound.isEmpty()) {
            // Used when the caller passed no sound or an empty one, so the pages always start from
            // some sound URI.
            defaultSound = AppSettings.getDefaultSoundUri(this);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        RingtonePagerAdapter pagerAdapter = new RingtonePagerAdapter(fragmentManager);
        pagerAdapter.context = getApplicationContext();
        // All three fragments receive the same arguments holding the starting sound URI.
        Bundle args = new Bundle();
        args.putString("ARG_SOUND_URI", defaultSound);
        pagerAdapter.ringtoneListFragment = new RingtoneListFragment();
        pagerAdapter.ringtoneListFragment.setArguments(args);
        pagerAdapter.sirenRingtoneFragment = new SirenRingtoneFragment();
        pagerAdapter.sirenRingtoneFragment.setArguments(args);
        pagerAdapter.ringtoneListLoader = new RingtoneListLoader();
        pagerAdapter.ringtoneListLoader.setArguments(args);
        adapter = pagerAdapter;
        pager.setAdapter(adapter);
		// register the adapter as page change listener
		pager.addOnPageChangeListener(adapter);

        // Find the sliding tab layout that will interact with the view pager
        TabLayout tabLayout = (TabLayout) findViewById(2131296813);

        // Connect the tab layout with the view pager
        tabLayout.setupWithViewPager(pager);

        // Built during onCreate so that onResume can dismiss it. onResume skips the dismiss while
        // snackbar is still null.
        snackbar = getSnackbar();
	}

	@Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 2: { // Permission request result
                // If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0) {
				}
				return;
            }
        }
    }

	@Override
    public final void onResume() {
        // Always call the superclass method first
        super.onResume();
		if (shouldHideSnackbar() && snackbar != null) {
			snackbar.dismiss();
		}
    }
}
