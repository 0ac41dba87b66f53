/*
 * Start-up callback for the text-to-speech engine on the settings screen. When the preference
 * under prefKey is on, the switch stays on only if the engine reports a Czech or Slovak voice with
 * country-level availability. Otherwise the switch and the stored flag are turned off and a
 * snackbar explains why. A missing voice and a failed engine start use different messages and
 * different dismiss actions. The values are only put into the editor; this class never applies or
 * commits them.
 */
package app.ui;

import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import com.gallevio.firehouse.ui.fragments.SettingsFragment;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
   public final SharedPreferences prefs;
   public final String prefKey;
   public final SettingsFragment fragment;
   public final SharedPreferences.Editor editor;

   public TtsInitListener(SharedPreferences prefs, String prefKey, SettingsFragment fragment, SharedPreferences.Editor editor){
      super();
      this.prefs = prefs;
      this.prefKey = prefKey;
      this.fragment = fragment;
      this.editor = editor;
   }

   @Override
   public final void onInit(int status) {
      SharedPreferences sharedPref = this.prefs;
      Intrinsics.checkNotNullParameter(sharedPref, "$sharedPref");
      SettingsFragment settingsFragment = this.fragment;
      Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
      SharedPreferences.Editor editor = this.editor;
      Intrinsics.checkNotNullParameter(editor, "$editor");
      String key = this.prefKey;

        // Nothing is done when the preference is off or missing, whatever the init status is.
        if (sharedPref.getBoolean(key, false)) {
            // Every status other than ERROR is treated as a successful start.
            if (status != TextToSpeech.ERROR) {
               TextToSpeech textToSpeech = settingsFragment.textToSpeech;
               Locale czech = new Locale("cs", "CZ");
               Locale slovak = new Locale("sk", "SK");

               // The feature needs a Czech or Slovak voice
               if ((textToSpeech != null && textToSpeech.isLanguageAvailable(czech) == TextToSpeech.LANG_COUNTRY_AVAILABLE)
                       || (textToSpeech != null && textToSpeech.isLanguageAvailable(slovak) == TextToSpeech.LANG_COUNTRY_AVAILABLE)) {
                  // Only an exact LANG_COUNTRY_AVAILABLE result matches, so LANG_AVAILABLE,
                  // LANG_COUNTRY_VAR_AVAILABLE and a null engine on the fragment all lead to the
                  // else branch.
                  settingsFragment.setSwitchPreference(editor, key, true);
                  // In every branch the switch and the editor get the same value, which keeps the
                  // on-screen state and the stored flag in step.
                  editor.putBoolean(key, true);
               } else {
                  settingsFragment.setSwitchPreference(editor, key, false);
                  editor.putBoolean(key, false);
                  String message = settingsFragment.getString(2131952062);
                  Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.read_sms_error_cz)");
                  String string = settingsFragment.getString(2131952167);
                  Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.understand_action)");
                  settingsFragment.showSnackbar(message, string, ErrorDismissAction.dismissCzechError);
               }
            } else {
               // The engine failed to start. The switch is turned off in the same way, but the
               // general error message and the other dismiss action are used.
               settingsFragment.setSwitchPreference(editor, key, false);
               editor.putBoolean(key, false);
               String message2 = settingsFragment.getString(2131952061);
               Intrinsics.checkNotNullExpressionValue(message2, "getString(R.string.read_sms_error)");
               String string2 = settingsFragment.getString(2131952167);
               Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.understand_action)");
               settingsFragment.showSnackbar(message2, string2, ErrorDismissAction.dismissDefaultError);
            }
        }
   }
}
