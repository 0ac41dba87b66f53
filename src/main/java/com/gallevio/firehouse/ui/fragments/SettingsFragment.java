/*
 * Shows a preference screen loaded from an XML resource and reacts to changes while the fragment
 * is resumed. The listener is registered in onResume and removed in onPause. Turning on the
 * ignore_dnd_mode option without Do Not Disturb access writes it back to false and shows a
 * snackbar with an enable action. A read_sms change creates a TextToSpeech whose init listener
 * receives the preferences, the key, the fragment and the editor. A sound picked through the
 * sms_tone entry comes back in onActivityResult and is saved under sms_tone and sms_tone_name.
 */
package com.gallevio.firehouse.ui.fragments;

import permissions.PermissionChecks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.snackbar.Snackbar;
import app.snackbar.ClickDispatcher;

import androidx.fragment.app.FragmentActivity;

import app.dispatch.ActionDispatcher;

import androidx.core.content.ContextCompat;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.ui.TtsInitListener;
import app.ui.RingtoneClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import java.util.Locale;

public final class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Replaced by a new instance on every read_sms change.
     */
    public TextToSpeech textToSpeech;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with non-null data is handled here; every other combination,
        // including code 1 with null data, goes to super.
        if (requestCode == 1 && data != null) {
            String soundUri = data.getStringExtra("SELECTED_SOUND_INTENT");
            String soundName = data.getStringExtra("SELECTED_SOUND_NAME_INTENT");

            // Both keys are written only when a URI is present. A null name passed to putString
            // removes sms_tone_name.
            if (soundUri != null) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                pref.edit().putString("sms_tone", soundUri).apply();
                pref.edit().putString("sms_tone_name", soundName).apply();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so preference changes are handled
        // only while the screen is resumed.
        SharedPreferences pref = getPreferenceScreen().getSharedPreferences();
        if (pref != null) {
            pref.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences pref = getPreferenceScreen().getSharedPreferences();
        if (pref != null) {
            pref.registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Builds the preference hierarchy from the XML resource before any findPreference call,
        // which would otherwise return null.
        addPreferencesFromResource(2132148227);

        Preference timerPref = (EditTextPreference) getPreferenceScreen().findPreference("SP_KEY_TIMER_VALUE");
        // The timer is edited in its own dialog and keeps no listener: the ringtone handler once set
        // here as its change listener has no change body; it serves the sound entry.

        Preference soundPref = findPreference("sms_tone");
        // findPreference returns null when the layout has no sms_tone entry; no click handler is
        // set in that case.
        if (soundPref != null) {
            soundPref.setOnPreferenceClickListener(new RingtoneClickListener(this));
        }
    }

    /**
     * Updates both the on-screen switch and the pending editor; the caller must apply the editor.
     * The cast throws if the key belongs to a preference that is not a switch.
     */
    public final void setSwitchPreference(SharedPreferences.Editor editor, String key, boolean value) {
        Preference pref = findPreference(key);

        SwitchPreferenceCompat switchPref = (SwitchPreferenceCompat) pref;
        if (switchPref != null) {
            switchPref.setChecked(value);
        }

        editor.putBoolean(key, value);
    }

    public final void showSnackbar(String message, String actionText, Function1 action) {
        FragmentActivity activity = this.requireActivity();
        View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        // Locale.ROOT keeps the upper-casing independent of the device language.
        String upperMsg = message.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperMsg, "toUpperCase(...)");

        Snackbar snackbar = Snackbar.make(rootView, upperMsg, Snackbar.LENGTH_LONG);
        Context ctx = snackbar.getContext();
        snackbar.setBackgroundTint(ContextCompat.getColor(ctx, 2131099696));
        snackbar.setActionTextColor(ContextCompat.getColor(ctx, android.R.color.black));
        String upperAction = actionText.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperAction, "toUpperCase(...)");
        // The click handler is given both the action and the snackbar itself.
        snackbar.setAction(upperAction, new ClickDispatcher(action, snackbar));
        snackbar.show();
    }

    /**
     * Keys are compared in lower case, so "IGNORE_DND_MODE" and "ignore_dnd_mode" both match.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPref, String key) {
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");

        SharedPreferences.Editor editor = sharedPref.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "sharedPref.edit()");

        // key can be null, which Android does when all preferences are cleared. lowerKey then
        // stays null, matches neither branch, and only the empty editor is applied.
        String lowerKey = null;
        if (key != null) {
            Locale locale = Locale.ROOT;
            lowerKey = key.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerKey, "toLowerCase(...)");
        }

        String dndKey = "ignore_dnd_mode".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(dndKey, "toLowerCase(...)");

        if (Intrinsics.areEqual(lowerKey, dndKey)) {
            FragmentActivity activity = this.getActivity();
            // Without Do Not Disturb access the option is switched back off and the user is asked to grant it
            if (activity != null && sharedPref.getBoolean(key, false) && !PermissionChecks.isDoNotDisturbAccessGranted(activity)) {
                String title = this.getString(2131951808);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.enable_do_not_disturb_title)");
                String actionLabel = this.getString(2131951803);
                Intrinsics.checkNotNullExpressionValue(actionLabel, "getString(R.string.enable)");
                this.showSnackbar(title, actionLabel, new ActionDispatcher(this, 20));

                // Writing false fires this listener again. On that second pass getBoolean returns
                // false, the condition fails, and no loop follows.
                this.setSwitchPreference(editor, key, false);
                editor.putBoolean(key, false);
                editor.apply();
                // Returns early because this branch has already applied its own writes.
                return;
            }
        } else {
            String readSmsKey = "read_sms".toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(readSmsKey, "toLowerCase(...)");
            if (Intrinsics.areEqual(lowerKey, readSmsKey)) {
                FragmentActivity act = this.getActivity();
                (this.textToSpeech = new TextToSpeech(act, new TtsInitListener(sharedPref, key, this, editor))).speak("", TextToSpeech.QUEUE_FLUSH, null, "text_to_speech");
            }
        }

        // Applies pending writes; on paths that skipped every branch the editor is empty.
        editor.apply();
    }
}
