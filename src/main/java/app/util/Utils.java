package app.util;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.ResultKt;

/**
 * Static helpers shared by the coroutine bodies and the stores.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Rethrows the failure a coroutine was resumed with; any other result passes.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Adds phoneNumber to the alert numbers kept in the preferences ("alert_phone_numbers").
     */
    public static void saveAlertNumber(SharedPreferences sharedPref, String phoneNumber) {
        // A new set is filled from the stored one because the set returned by getStringSet must
        // not be modified in place.
        Set<String> numbers = new LinkedHashSet<>();
        Set<String> storedNumbers = sharedPref.getStringSet("alert_phone_numbers", new LinkedHashSet<>());
        if (storedNumbers != null) {
            numbers.addAll((Collection) storedNumbers);
        }
        numbers.add(phoneNumber);
        sharedPref.edit().putStringSet("alert_phone_numbers", numbers).apply();
    }
}
