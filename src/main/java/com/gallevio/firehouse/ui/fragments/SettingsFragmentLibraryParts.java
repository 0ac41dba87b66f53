/*
 * Resolves the settings screen's shared preferences, inflates the preference hierarchy from an XML
 * resource into the fragment's preference manager, and looks preferences up by key. Every method
 * reads this.preferenceManager and its preferenceScreen, so they all depend on the manager
 * existing: addPreferencesFromResource throws when it is null, while the lookups return null
 * instead. Inflation sets the manager's inflating flag, applies any pending editor before clearing
 * it, and only then installs the new screen, marking screenChanged and, once isReady, queuing
 * message 1 on the handler.
 */
package com.gallevio.firehouse.ui.fragments;

import preferences.PreferenceInflater;
import preferences.PreferenceManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

// SettingsFragment's inlined copies of androidx.preference members, moved out unchanged: the
// fragment now calls them. getPreferenceScreen().getSharedPreferences() (onPause and onResume),
// addPreferencesFromResource(R.xml.preferences) (onCreatePreferences) and the fragment's
// findPreference (the sound entry, setSwitchPreference). Kept out of the build.

final class SettingsFragmentLibraryParts {
    /**
     * The screen is cast without a null check, so a missing screen throws a NullPointerException
     * at screen.o; a null manager read from the screen gives null preferences instead.
     */
    SharedPreferences sharedPreferencesOnPause() {
        PreferenceScreen screen = (PreferenceScreen) this.preferenceManager.preferenceScreen;
        PreferenceManager mgr = screen.o;
        SharedPreferences pref = (mgr != null) ? mgr.getSharedPreferences() : null;
        return pref;
    }

    /**
     * The same lookup as sharedPreferencesOnPause, with the same null behaviour, used on the
     * resume path.
     */
    SharedPreferences sharedPreferencesOnResume() {
        PreferenceScreen screen = (PreferenceScreen) this.preferenceManager.preferenceScreen;
        PreferenceManager mgr = screen.o;
        SharedPreferences pref = (mgr != null) ? mgr.getSharedPreferences() : null;
        return pref;
    }

    void addPreferencesFromResource() {
        PreferenceManager mgr = this.preferenceManager;
        if (mgr == null) {
            // Thrown before anything is flagged or inflated, so a premature call leaves the
            // manager untouched.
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
                // Inflates into the existing screen when there is one; the finally block closes
                // the parser even when inflation throws.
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
            // The screen is read again after inflation, so the comparison below is against the
            // manager's screen as it stands now.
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
        }
    }

    Preference findSoundPreference() {
        PreferenceManager currentMgr = this.preferenceManager;
        Preference soundPref = null;
        if (currentMgr != null) {
            PreferenceGroup group = (PreferenceScreen) currentMgr.preferenceScreen;
            if (group != null) {
                // A fixed key; the result is null when either the manager or its screen is absent.
                soundPref = group.findPreference("sms_tone");
            }
        }
        return soundPref;
    }

    /**
     * The general form of findSoundPreference: a null manager or a null screen both give null
     * rather than an exception, unlike the shared-preference getters above.
     */
    Preference findPreference(String key) {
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
        return pref;
    }
}
