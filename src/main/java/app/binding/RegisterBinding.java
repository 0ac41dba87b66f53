/*
 * Keeps every view of the registration screen in final fields. The screen reads the text layouts
 * and the country selector, and it allows registering only with the data these views hold.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gallevio.firehouse.ui.view.CountrySelectorView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the registration layout (activity_register). The name, e-mail and password
 * fields are required; the address, city, confirm, phone and postal fields are the optional ones
 * that optionsSwitch shows or hides.
 */
public final class RegisterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton registerButton;
    /**
     * The terms checkbox is paired with termsText, which carries the wording of the terms beside
     * it.
     */
    public final AppCompatCheckBox termsCheckbox;
    /**
     * A custom view, so the chosen country is read through that view's own API and not from a text
     * field.
     */
    public final CountrySelectorView countrySelector;
    public final AppCompatImageView logo;
    /**
     * Toggling this switch shows or hides the optional layouts listed in the class comment. While
     * they are hidden, their contents are expected to be left out of the request.
     */
    public final SwitchMaterial optionsSwitch;
    public final TextInputLayout addressLayout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout nameLayout;
    /**
     * One of the optional fields. The class comment groups confirm with address, city, phone and
     * postal, not with password.
     */
    public final TextInputLayout confirmLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout postalLayout;
    public final AppCompatTextView termsText;

    /**
     * Stores each of the fifteen arguments in the field of the same name, unchecked. Nine of them
     * are TextInputLayouts, so their order must match the field names exactly, or the screen would
     * read the wrong inputs without any error.
     */
    public RegisterBinding(ConstraintLayout root, MaterialButton registerButton, AppCompatCheckBox termsCheckbox,
            CountrySelectorView countrySelector, AppCompatImageView logo, SwitchMaterial optionsSwitch,
            TextInputLayout addressLayout, TextInputLayout cityLayout, TextInputLayout emailLayout,
            TextInputLayout nameLayout, TextInputLayout confirmLayout, TextInputLayout passwordLayout,
            TextInputLayout phoneLayout, TextInputLayout postalLayout, AppCompatTextView termsText) {
        this.root = root;
        this.registerButton = registerButton;
        this.termsCheckbox = termsCheckbox;
        this.countrySelector = countrySelector;
        this.logo = logo;
        this.optionsSwitch = optionsSwitch;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.emailLayout = emailLayout;
        this.nameLayout = nameLayout;
        this.confirmLayout = confirmLayout;
        this.passwordLayout = passwordLayout;
        this.phoneLayout = phoneLayout;
        this.postalLayout = postalLayout;
        this.termsText = termsText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
