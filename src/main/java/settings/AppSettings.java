package settings;

import android.content.Context;

import android.telephony.PhoneNumberUtils;

import androidx.preference.PreferenceManager;

import app.email.RawSoundResource;

/**
 * The alarm sound settings: the bundled default sound and the sound chosen in the settings screen
 * (stored under "sms_tone" by SettingsFragment).
 */
public final class AppSettings {
    private AppSettings() {
    }

    /**
     * The URI of the bundled default alarm sound (the first siren).
     */
    public static String getDefaultSoundUri(Context context) {
        return RawSoundResource.getRawResourceUri(context, "siren1").toString();
    }

    /**
     * The default sound a new profile starts with; the same as getDefaultSoundUri.
     */
    public static String getDefaultSound(Context context) {
        return getDefaultSoundUri(context);
    }

    /**
     * The alarm sound chosen in the settings, or the default sound when none was chosen.
     */
    public static String getRingtone(Context context) {
        String tone = PreferenceManager.getDefaultSharedPreferences(context).getString("sms_tone", null);
        return tone != null ? tone : getDefaultSoundUri(context);
    }

    /**
     * Whether the sender's number is the listed number, compared as phone numbers (so a national
     * and an international form of the same number match).
     */
    public static boolean isNumberMatch(Context context, String from, String number) {
        return PhoneNumberUtils.compare(context, from, number);
    }
}
