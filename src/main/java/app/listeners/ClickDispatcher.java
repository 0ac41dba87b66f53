/*
 * Handles a click by branching on an integer kind fixed at construction, then casting the stored
 * target to the screen type that kind expects, so one listener class serves many screens. The form
 * branches first clear old errors, then validate the inputs and mark each failure, and only then
 * start a coroutine in the view model's scope. Other branches request runtime permissions, open
 * system screens, toggle visibility, merge list items, or build and show a bottom sheet. The
 * target's runtime type must match the kind, or the cast throws; kinds without a case of their own
 * fall to the onboarding default.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.gallevio.firehouse.ui.activities.ForgottenLicenceKeyActivity;
import com.gallevio.firehouse.ui.activities.InternalSMSProfilesActivity;
import com.gallevio.firehouse.ui.activities.MainActivity;
import com.gallevio.firehouse.ui.activities.RegisterActivity;
import com.gallevio.firehouse.ui.activities.RingtoneActivity;
import com.gallevio.firehouse.ui.fragments.HomeFragment;
import com.gallevio.firehouse.ui.fragments.UserGroupsFragment;

import app.binding.AlertSummaryItemBinding;
import app.alerts3.ForgottenLicenceKeyRequest;
import app.alerts3.ForgottenLicenceKeyViewModel;
import app.alerts3.OnboardingViewModel;
import app.alerts3.SaveSettingsContinuation;
import app.alerts3.SetupViewModel;
import app.analytics.AnalyticsLogger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.email.DoNotDisturbState;
import app.email.ReadyState;
import app.instant.StringUtils;
import app.network.flow.SystemHelper;
import app.settings.SettingsNavigator;
import app.util.SortComparator;
import app.ui.ContactListFragment;
import app.ui.RequiredTextWatcher;
import app.ui.ResendNumbersFragment;
import app.ui.TelephoneNumbersFragment;
import app.ui.adapter.SummaryViewHolder;
import app.ui.fragment.OnboardingFragment;
import app.ui.fragment.OnboardingNotificationsFragment;
import app.ui.fragment.OnboardingOverlayFragment;
import app.ui.fragment.OnboardingSmsFragment;
import app.ui.handlers.AlertEventActionSupplier;
import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class ClickDispatcher implements View.OnClickListener {
   /**
    * Selects the branch in onClick; values 4 through 20 each have a case, and every other value
    * takes the default branch.
    */
   public final int kind;
   /**
    * Screen object the branch acts on; its runtime type has to match what that kind's case casts
    * it to.
    */
   public final Object target;

   /**
    * Arguments are target first, kind second.
    */
   public ClickDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // Only the bottom-sheet branch assigns this; it stays null there if the dialog has no such
      // view, and that null is still passed on to the save button's listener.
      TextInputLayout layout = null;
      Object target = this.target;
      switch (this.kind) {
      case 4: {
         ForgottenLicenceKeyActivity activity = (ForgottenLicenceKeyActivity) target;
         // The previous error is cleared first, so a key that is now valid shows no stale message.
         activity.binding.inputLayout.setError(null);
         boolean valid = StringUtils.isValid(activity.getEnteredKey());
         if (!valid) {
            activity.binding.inputLayout.setError(activity.getString(2131951794));
         }
         if (valid) {
            ForgottenLicenceKeyViewModel viewModel = (ForgottenLicenceKeyViewModel) activity.viewModelDelegate.getValue();
            String key = activity.getEnteredKey();
            // beginRecovery runs on the click thread before the coroutine is launched; the request
            // then runs in the view model's scope, so it is cancelled if the view model is
            // cleared.
            viewModel.beginRecovery();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForgottenLicenceKeyRequest(viewModel, key, null));
         }
         return;
      }
      case 5: {
         InternalSMSProfilesActivity activity = (InternalSMSProfilesActivity) target;
         activity.loadProfileData();
         return;
      }
      case 6: {
         MainActivity activity = (MainActivity) target;
         activity.navController.navigate(2131296722, null, null);
         return;
      }
      case 7: {
         RegisterActivity activity = (RegisterActivity) target;
         // Every error and the terms colour are reset before validation, so only the problems
         // found on this click stay visible.
         activity.binding.nameLayout.setError(null);
         activity.binding.emailLayout.setError(null);
         activity.binding.passwordLayout.setError(null);
         activity.binding.phoneLayout.setError(null);
         activity.binding.termsText.setTextColor(ContextCompat.getColor(activity, android.R.color.tab_indicator_text));

         EditText nameInput = activity.binding.nameLayout.getEditText();
         Editable nameText;
         String name;
         // A missing EditText or null text gives an empty string; otherwise the input is trimmed,
         // so an entry of only spaces counts as empty.
         if (nameInput == null || (nameText = nameInput.getText()) == null) {
            name = "";
         } else {
            name = StringsKt.trim(nameText.toString()).toString();
         }

         EditText emailInput = activity.binding.emailLayout.getEditText();
         Editable emailText;
         String email;
         if (emailInput == null || (emailText = emailInput.getText()) == null) {
            email = "";
         } else {
            email = StringsKt.trim(emailText.toString()).toString();
         }

         EditText passwordInput = activity.binding.passwordLayout.getEditText();
         Editable passwordText;
         String password;
         if (passwordInput == null || (passwordText = passwordInput.getText()) == null) {
            password = "";
         } else {
            password = StringsKt.trim(passwordText.toString()).toString();
         }

         EditText phoneInput = activity.binding.phoneLayout.getEditText();
         Editable phoneText;
         String phone;
         if (phoneInput == null || (phoneText = phoneInput.getText()) == null) {
            phone = "";
         } else {
            phone = StringsKt.trim(phoneText.toString()).toString();
         }

         String selectedCountryCode = activity.binding.countrySelector.getSelectedCountryCode();
         boolean checked = activity.binding.termsCheckbox.isChecked();
         // Each check is stored rather than short-circuited, so every failing field gets its mark
         // on the same click. The name uses StringUtils.isValid, while email and password only
         // need to be non-empty after trimming.
         boolean valid = StringUtils.isValid(name);
         boolean hasEmail = email.length() > 0;
         boolean hasPassword = password.length() > 0;

         // An empty phone number is allowed; otherwise it has to start with the selected country code
         boolean phoneValid;
         if (phone.length() != 0) {
            // Pattern.quote makes a code such as +44 literal, giving ^\Q+44\E\d+. Because
            // matches() needs the whole string, +447700900 passes, while 07700900 fails and so
            // does +44 on its own.
            String regex = "^" + Pattern.quote(selectedCountryCode) + "\\d+";
            Pattern pattern = Pattern.compile(regex);
            phoneValid = pattern.matcher(phone).matches();
         } else {
            phoneValid = true;
         }

         if (!valid) {
            activity.binding.nameLayout.setError(activity.getString(2131951794));
         }
         if (!hasEmail) {
            activity.binding.emailLayout.setError(activity.getString(2131951835));
         }
         if (!hasPassword) {
            activity.binding.passwordLayout.setError(activity.getString(2131951881));
         }
         // Unchecked terms are flagged by recolouring the terms text rather than by setting an
         // error.
         if (!checked) {
            activity.binding.termsText.setTextColor(ContextCompat.getColor(activity, 2131100207));
         }
         if (!phoneValid) {
            // The message is formatted with the selected country code.
            activity.binding.phoneLayout.setError(activity.getString(2131951783, selectedCountryCode));
         }

         // Saving needs all five checks to pass. The confirmation, city, postal code and address
         // fields are not checked here and go to the request trimmed, as entered.
         if (valid && hasEmail && hasPassword && phoneValid && checked) {
            // Every field is read and trimmed again at submission, with the same empty-string
            // fallback.
            EditText nameField = activity.binding.nameLayout.getEditText();
            Editable nameFieldText;
            String nameValue;
            if (nameField == null || (nameFieldText = nameField.getText()) == null) {
               nameValue = "";
            } else {
               nameValue = StringsKt.trim(nameFieldText.toString()).toString();
            }

            EditText emailField = activity.binding.emailLayout.getEditText();
            Editable emailFieldText;
            String emailValue;
            if (emailField == null || (emailFieldText = emailField.getText()) == null) {
               emailValue = "";
            } else {
               emailValue = StringsKt.trim(emailFieldText.toString()).toString();
            }

            EditText passwordField = activity.binding.passwordLayout.getEditText();
            Editable passwordFieldText;
            String passwordValue;
            if (passwordField == null || (passwordFieldText = passwordField.getText()) == null) {
               passwordValue = "";
            } else {
               passwordValue = StringsKt.trim(passwordFieldText.toString()).toString();
            }

            EditText confirmField = activity.binding.confirmLayout.getEditText();
            Editable confirmFieldText;
            String confirmValue;
            if (confirmField == null || (confirmFieldText = confirmField.getText()) == null) {
               confirmValue = "";
            } else {
               confirmValue = StringsKt.trim(confirmFieldText.toString()).toString();
            }

            EditText cityField = activity.binding.cityLayout.getEditText();
            Editable cityFieldText;
            String cityValue;
            if (cityField == null || (cityFieldText = cityField.getText()) == null) {
               cityValue = "";
            } else {
               cityValue = StringsKt.trim(cityFieldText.toString()).toString();
            }

            EditText postalField = activity.binding.postalLayout.getEditText();
            Editable postalFieldText;
            String postalValue;
            if (postalField == null || (postalFieldText = postalField.getText()) == null) {
               postalValue = "";
            } else {
               postalValue = StringsKt.trim(postalFieldText.toString()).toString();
            }

            EditText addressField = activity.binding.addressLayout.getEditText();
            Editable addressFieldText;
            String addressValue;
            if (addressField == null || (addressFieldText = addressField.getText()) == null) {
               addressValue = "";
            } else {
               addressValue = StringsKt.trim(addressFieldText.toString()).toString();
            }

            EditText phoneField = activity.binding.phoneLayout.getEditText();
            Editable phoneFieldText;
            String phoneValue;
            if (phoneField == null || (phoneFieldText = phoneField.getText()) == null) {
               phoneValue = "";
            } else {
               phoneValue = StringsKt.trim(phoneFieldText.toString()).toString();
            }

            boolean termsAccepted = activity.binding.termsCheckbox.isChecked();
            // The country code is read again here rather than reusing the value the phone check
            // used.
            String country = activity.binding.countrySelector.getSelectedCountryCode();
            SetupViewModel viewModel = activity.getViewModel();
            // beginSave runs on the click thread before the save coroutine starts in the view
            // model's scope.
            viewModel.beginSave();
            // In the order the request takes them: the e-mail field's value third, the country code eighth.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                  new SaveSettingsContinuation(viewModel, nameValue, passwordValue, emailValue, confirmValue, cityValue,
                        postalValue, addressValue, country, phoneValue, termsAccepted, null));
         }
         return;
      }
      case 8: {
         RingtoneActivity activity = (RingtoneActivity) target;
         // Nothing happens when audio permission is already held. Both requests use code 2, so the
         // activity's permission callback receives that code.
         if (!activity.hasAudioPermission()) {
            // From API 33 audio files need READ_MEDIA_AUDIO; older versions use
            // READ_EXTERNAL_STORAGE instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               // The rationale check only logs; the request is made whether it returns true or
               // not.
               if (SystemHelper.shouldShowAudioRationale(activity)) {
                  Log.i("Base Activity", "checkAudioStoragePermissions: TRUE");
               }
               ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_AUDIO"}, 2);
            } else {
               ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
            }
         }
         return;
      }
      case 9: {
         // The holder's binding gives access to the row's content text.
         AlertSummaryItemBinding binding = ((SummaryViewHolder) target).binding;
         // Hidden details are GONE, so they collapse without leaving empty space.
         if (binding.contentText.getVisibility() == View.VISIBLE) {
            binding.contentText.setVisibility(View.GONE);
         } else {
            binding.contentText.setVisibility(View.VISIBLE);
         }
         return;
      }
      // Kinds 10, 11 and 12 behave alike: each invokes the supplier held as target.
      case 10:
         ((AlertEventActionSupplier) target).invoke();
         return;
      case 11:
         ((AlertEventActionSupplier) target).invoke();
         return;
      case 12:
         ((AlertEventActionSupplier) target).invoke();
         return;
      case 13: {
         TelephoneNumbersFragment fragment = (TelephoneNumbersFragment) target;
         // Hiding uses INVISIBLE, so the layout keeps its space. The button icon is swapped to
         // match each state.
         if (fragment.emptyLayout.getVisibility() == View.VISIBLE) {
            fragment.emptyLayout.setVisibility(View.INVISIBLE);
            fragment.addButton.setImageResource(2131230840);
         } else {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.addButton.setImageResource(2131230885);
         }
         return;
      }
      case 14: {
         HomeFragment fragment = (HomeFragment) target;
         // items and allItems are the same list, so the sort covers the old entries and the newly
         // merged ones together.
         ArrayList items = fragment.items;
         ArrayList pendingItems = fragment.pendingItems;
         items.addAll(pendingItems);
         ArrayList allItems = fragment.items;
         // Lists with zero or one element skip the sort.
         if (allItems.size() > 1) {
            CollectionsKt.sortWith(allItems, new SortComparator(5));
         }
         // Clearing after the merge keeps the next click from adding the same pending entries a
         // second time.
         pendingItems.clear();
         BaseAdapter adapter = fragment.adapter;
         // With no adapter yet, the list still changes, but nothing is redrawn until an adapter is
         // set.
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }
         return;
      }
      case 15: {
         // Same toggle as the telephone numbers screen, applied here to the container view.
         ContactListFragment fragment = (ContactListFragment) target;
         if (fragment.container.getVisibility() == View.VISIBLE) {
            fragment.container.setVisibility(View.INVISIBLE);
            fragment.addButton.setImageResource(2131230840);
         } else {
            fragment.container.setVisibility(View.VISIBLE);
            fragment.addButton.setImageResource(2131230885);
         }
         return;
      }
      case 16: {
         ResendNumbersFragment fragment = (ResendNumbersFragment) target;
         // Same INVISIBLE/VISIBLE toggle and icon swap as the other list screens.
         if (fragment.emptyLayout.getVisibility() == View.VISIBLE) {
            fragment.emptyLayout.setVisibility(View.INVISIBLE);
            fragment.addButton.setImageResource(2131230840);
         } else {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.addButton.setImageResource(2131230885);
         }
         return;
      }
      case 17: {
         UserGroupsFragment fragment = (UserGroupsFragment) target;
         // Each click builds a new dialog and stores it in the fragment's helper field, replacing
         // any earlier reference.
         BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext(), 2132017446);
         fragment.helper = dialog;
         // The content view has to be set before findViewById, because the input layout and the
         // button come from that layout.
         dialog.setContentView(2131492930);
         BottomSheetDialog helper = fragment.helper;
         if (helper != null) {
            layout = (TextInputLayout) helper.findViewById(2131296941);
         }
         BottomSheetDialog buttonHolder = fragment.helper;
         if (buttonHolder != null) {
            AppCompatButton button = (AppCompatButton) buttonHolder.findViewById(2131296385);
            if (button != null) {
               // The save button gets the input layout, which may be null, and the fragment,
               // through kind 7 of the snackbar package's dispatcher.
               button.setOnClickListener(new app.snackbar.ClickDispatcher(7, layout, fragment));
            }
         }
         if (layout != null) {
            EditText editText = layout.getEditText();
            if (editText != null) {
               // The watcher is attached only when both the layout and its EditText exist.
               editText.addTextChangedListener(new RequiredTextWatcher(layout, fragment, 1));
            }
         }
         BottomSheetDialog cancelable = fragment.helper;
         if (cancelable != null) {
            cancelable.setCanceledOnTouchOutside(true);
         }
         BottomSheetDialog shown = fragment.helper;
         if (shown != null) {
            shown.setDismissWithAnimation(true);
         }
         if (shown != null) {
            shown.show();
         }
         return;
      }
      case 18: {
         OnboardingOverlayFragment fragment = (OnboardingOverlayFragment) target;
         // The overlay permission settings screen exists from API 23 on. Request code 1 sends its
         // result to the fragment's onActivityResult.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                  Uri.parse("package:" + fragment.requireActivity().getPackageName())), 1);
         } else {
            ((OnboardingViewModel) fragment.viewModel.getValue()).dispatchEvent(new DoNotDisturbState(true, false));
            // Below API 23 no screen is opened; instead a DoNotDisturbState(true, false) goes
            // straight to the onboarding view model, and this event is logged.
            AnalyticsLogger.logEvent(fragment.getFirebaseAnalytics(), "onboarding_draw_overlay");
         }
         return;
      }
      case 19: {
         OnboardingNotificationsFragment fragment = (OnboardingNotificationsFragment) target;
         // Opening settings is left to SettingsNavigator, using the fragment's context.
         SettingsNavigator.openSettings(fragment.requireContext());
         return;
      }
      case 20: {
         OnboardingSmsFragment fragment = (OnboardingSmsFragment) target;
         // All five permissions are asked for in one request with code 1. It goes through the
         // fragment, so the fragment receives the result.
         fragment.requestPermissions(
               new String[]{"android.permission.RECEIVE_SMS", "android.permission.READ_SMS",
                     "android.permission.SEND_SMS", "android.permission.READ_PHONE_STATE",
                     "android.permission.READ_CALL_LOG"}, 1);
         return;
      }
      default: {
         // Every kind without its own case lands here, including 0 to 3 and any value above 20,
         // and each needs an OnboardingFragment target.
         OnboardingFragment fragment = (OnboardingFragment) target;
         ((OnboardingViewModel) fragment.viewModel.getValue()).dispatchEvent(ReadyState.INSTANCE);
         // The event is logged after the ready state has been dispatched.
         AnalyticsLogger.logEvent(fragment.getFirebaseAnalytics(), "onboarding_other_permission");
         return;
      }
      }
   }
}
