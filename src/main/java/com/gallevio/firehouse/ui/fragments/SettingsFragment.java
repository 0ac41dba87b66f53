package com.gallevio.firehouse.ui.fragments;

import appbar.TitleBar;

import functions.SnackbarAction;

import jvmutil.Intrinsics;

import app.snackbar.Snackbar;
import app.snackbar.ClickDispatcher;

import fragmentbase.FragmentActivity;

import app.dispatch.ActionDispatcher;

import compat.ContextCompat;

import preferences.PreferenceFragmentCompat;
import preferences.PreferenceInflater;
import preferences.PreferenceManager;

import app.ui.TtsInitListener;
import app.ui.RingtoneClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import java.util.Locale;

/**
 * Settings screen built from an XML preference resource. It reacts to shared preference changes
 * only between onResume and onPause.
 */
public final class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    public TextToSpeech textToSpeech;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 with non-null data is handled here. Request 1 without data, and every
        // other request, goes to super, and resultCode is not read.
        if (requestCode == 1 && data != null) {
            String soundUri = data.getStringExtra("SELECTED_SOUND_INTENT");
            String soundName = data.getStringExtra("SELECTED_SOUND_NAME_INTENT");

            // Nothing is stored when the URI is null. The name is stored alongside the URI and may
            // itself be null.
            if (soundUri != null) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // These are two separate edits, each applied on its own.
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
        PreferenceScreen screen = (PreferenceScreen) this.preferenceManager.preferenceScreen;
        PreferenceManager mgr = screen.o;
        SharedPreferences pref = (mgr != null) ? mgr.getSharedPreferences() : null;
        if (pref != null) {
            pref.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        PreferenceScreen screen = (PreferenceScreen) this.preferenceManager.preferenceScreen;
        PreferenceManager mgr = screen.o;
        SharedPreferences pref = (mgr != null) ? mgr.getSharedPreferences() : null;
        if (pref != null) {
            pref.registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void inflatePreferences() {
        PreferenceManager mgr = this.preferenceManager;
        if (mgr == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            Context ctx = this.requireContext();
            PreferenceScreen existingScreen = (PreferenceScreen) this.preferenceManager.preferenceScreen;
            // inflating stays true until any pending editor has been applied.
            mgr.inflating = true;
            PreferenceInflater inflater = new PreferenceInflater(ctx, mgr);
            XmlResourceParser parser = ctx.getResources().getXml(2132148227);

            PreferenceGroup root;
            try {
                root = inflater.inflate(parser, existingScreen);
            } finally {
                parser.close();
            }

            PreferenceScreen newScreen = (PreferenceScreen) root;
            newScreen.k(mgr);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) mgr.editor;
            if (editor != null) {
                editor.apply();
            }
            mgr.inflating = false;
            PreferenceManager mgr2 = this.preferenceManager;
            PreferenceGroup currentScreen = (PreferenceScreen) mgr2.preferenceScreen;
            // The screen is swapped only when inflation produced a different object.
            if (newScreen != currentScreen) {
                if (currentScreen != null) {
                    currentScreen.o();
                }

                mgr2.preferenceScreen = newScreen;
                this.screenChanged = true;
                if (this.isReady) {
                    Handler h = this.handler;
                    // The hasMessages guard keeps at most one message 1 queued. When not ready,
                    // only screenChanged is set.
                    if (!h.hasMessages(1)) {
                        h.obtainMessage(1).sendToTarget();
                    }
                }
            }

            // The cast throws ClassCastException if this key names a preference that is not an
            // EditTextPreference.
            Preference timerPref = (EditTextPreference) ((PreferenceScreen) this.preferenceManager.preferenceScreen).findPreference("SP_KEY_TIMER_VALUE");
            if (timerPref != null) {
                timerPref.r = new RingtoneClickListener(this);
            }

            // Unlike the timer lookup above, this one tolerates a missing manager or screen.
            PreferenceManager currentMgr = this.preferenceManager;
            Preference soundPref = null;
            if (currentMgr != null) {
                PreferenceGroup group = (PreferenceScreen) currentMgr.preferenceScreen;
                if (group != null) {
                    soundPref = group.findPreference("sms_tone");
                }
            }
            if (soundPref != null) {
                soundPref.s = new RingtoneClickListener(this);
            }
        }
    }

    /**
     * Updates the on-screen switch when it is present and always puts the value into editor; the
     * caller applies it. The cast throws if key names a preference that is not a switch.
     */
    public final void setSwitchPreference(SharedPreferences.Editor editor, String key, boolean value) {
        Preference pref;
        PreferenceGroup screen;
        PreferenceManager mgr = this.preferenceManager;
        if (mgr != null) {
            screen = (PreferenceScreen) mgr.preferenceScreen;
        } else {
            screen = null;
        }

        if (screen != null) {
            pref = screen.findPreference(key);
        } else {
            pref = null;
        }

        SwitchPreferenceCompat switchPref = (SwitchPreferenceCompat) pref;
        if (switchPref != null) {
            switchPref.setChecked(value);
        }

        editor.putBoolean(key, value);
    }

    /**
     * Upper-casing with Locale.ROOT keeps the text independent of the device language, for example
     * the Turkish dotless i.
     */
    public final void showSnackbar(String message, String actionText, SnackbarAction action) {
        FragmentActivity activity = this.requireActivity();
        View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        String upperMsg = message.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperMsg, "toUpperCase(...)");

        Snackbar snackbar = Snackbar.make(rootView, upperMsg, 0);
        Context ctx = snackbar.context;
        snackbar.setBackgroundTint(ContextCompat.getColor(ctx, 2131099696));
        snackbar.setActionTextColor(ContextCompat.getColor(ctx, android.R.color.black));
        String upperAction = actionText.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperAction, "toUpperCase(...)");
        snackbar.setAction(upperAction, new ClickDispatcher(action, snackbar));
        snackbar.updateDuration();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPref, String key) {
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");

        SharedPreferences.Editor editor = sharedPref.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "sharedPref.edit()");

        String k = null;
        if (key != null) {
            Locale locale = Locale.ROOT;
            k = key.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(k, "toLowerCase(...)");
        }

        String dndKey = "ignore_dnd_mode".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(dndKey, "toLowerCase(...)");

        if (Intrinsics.areEqual(k, dndKey)) {
            FragmentActivity activity = this.getActivity();
            // Without Do Not Disturb access the option is switched back off and the user is asked to grant it
            if (activity != null && !TitleBar.hasDndAccess(activity)) {
                String title = this.getString(2131951808);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.enable_do_not_disturb_title)");
                String actionLabel = this.getString(2131951803);
                Intrinsics.checkNotNullExpressionValue(actionLabel, "getString(R.string.enable)");
                this.showSnackbar(title, actionLabel, new ActionDispatcher(this, 20));

                this.setSwitchPreference(editor, key, false);
                editor.putBoolean(key, false);
                return;
            }
        } else {
            String readSmsKey = "read_sms".toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(readSmsKey, "toLowerCase(...)");
            if (Intrinsics.areEqual(k, readSmsKey)) {
                FragmentActivity act = this.getActivity();
                (this.textToSpeech = new TextToSpeech(act, new TtsInitListener(sharedPref, key, this, editor))).speak("", 0, null, "text_to_speech");
            }
        }

        editor.apply();
    }
}
