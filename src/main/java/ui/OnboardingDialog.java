package ui;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog ProviderClickListener opens for any kind other than 0 and 1 (the "fireport"
 * provider's edit-location link). Its callers use only what DialogFragment has (show, its tag).
 */
public final class OnboardingDialog extends DialogFragment {
}
