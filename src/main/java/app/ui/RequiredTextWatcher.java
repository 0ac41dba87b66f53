/*
 * Text watcher that checks a required field as the user types, setting or clearing the error on
 * the given TextInputLayout. Only onTextChanged acts. afterTextChanged and beforeTextChanged
 * switch on the variant but do nothing in either case, and both branches of onTextChanged run the
 * same check.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.fragments.UserGroupsFragment;

import app.instant.StringUtils;
import kotlin.text.StringsKt;

public final class RequiredTextWatcher implements TextWatcher {
    public final int variant;
    public final TextInputLayout inputLayout;
    /**
     * Used only to resolve the error message string, so the fragment must be attached to a context
     * whenever the text changes.
     */
    public final UserGroupsFragment fragment;

    public RequiredTextWatcher(TextInputLayout inputLayout, UserGroupsFragment fragment, int variant) {
        this.variant = variant;
        this.inputLayout = inputLayout;
        this.fragment = fragment;
    }

    private final void onAfterChange(Editable editable) {}

    private final void onBeforeChange(Editable editable) {}

    private final void onChangedDetail(int start, int before, int count, CharSequence text) {}

    private final void onChangedInternal(int start, int before, int count, CharSequence text) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.variant) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.variant) {
            case 0:
                // Null text stays null rather than becoming an empty string. Trimming then removes
                // surrounding whitespace, so input of three spaces becomes an empty string before
                // the blank check.
                String charSequence2 = charSequence != null ? charSequence.toString() : null;
                if (charSequence2 != null) {
                    charSequence2 = StringsKt.trim(charSequence2).toString();
                }
                // Non-blank text clears the error with setError(null), and anything else shows the
                // required-field message. For example, "  ab " trims to "ab" and clears the error.
                if (StringUtils.isNotBlank(charSequence2)) {
                    this.inputLayout.setError(null);
                    return;
                } else {
                    this.inputLayout.setError(this.fragment.getString(R.string.dialog_required_field_in_message));
                    return;
                }
            default:
                // Same check as variant 0, reached for any other variant value.
                String charSequence3 = charSequence != null ? charSequence.toString() : null;
                if (charSequence3 != null) {
                    charSequence3 = StringsKt.trim(charSequence3).toString();
                }
                if (StringUtils.isNotBlank(charSequence3)) {
                    this.inputLayout.setError(null);
                    return;
                } else {
                    this.inputLayout.setError(this.fragment.getString(R.string.dialog_required_field_in_message));
                    return;
                }
        }
    }
}
