package app.instant;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Static helpers the screens share: view lookups for the hand-written bindings, the checks the
 * forms run on their fields, and small string conversions.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Finds the view with the given id below rootView, or null when there is none.
     */
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * True for text that is not null and has a character other than white space.
     */
    public static boolean isNotBlank(CharSequence text) {
        return text != null && !TextUtils.isEmpty(text.toString().trim());
    }

    /**
     * A required field: valid when it holds something other than white space.
     */
    public static boolean isValid(CharSequence text) {
        return isNotBlank(text);
    }

    /**
     * An e-mail address entered in a form.
     */
    public static boolean isValidEmail(CharSequence text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * The address typed into the invite dialog: it has to be an e-mail address.
     */
    public static boolean isValidInput(CharSequence text) {
        return isValidEmail(text);
    }

    /**
     * The alert text as it is read aloud: trimmed, or null when there is nothing to say.
     */
    public static String prepareSpeechText(String text) {
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        return text.trim();
    }

    /**
     * An empty string becomes null, so the caller falls back to its default.
     */
    public static String emptyToNull(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        return text;
    }

    /**
     * base followed by separator and part; base alone when part is null or empty.
     */
    public static String appendPart(String base, String part, String separator) {
        if (part == null || part.length() == 0) {
            return base;
        }
        return base + separator + part;
    }
}
