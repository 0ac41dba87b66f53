/*
 * Keeps the licence key recovery screen's views in final fields. The screen reads the e-mail from
 * inputLayout and sends it when button is pressed.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the licence key recovery layout (activity_forgotten_licence_key): the send
 * button, the logo and the e-mail field.
 */
public final class ForgottenLicenceKeyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final AppCompatImageView logoImage;
    /**
     * The text itself is read through the layout's inner EditText. Error messages are set on the
     * layout, which draws them below the field.
     */
    public final TextInputLayout inputLayout;

    public ForgottenLicenceKeyBinding(ConstraintLayout root, MaterialButton button, AppCompatImageView logoImage,
            TextInputLayout inputLayout) {
        this.root = root;
        this.button = button;
        this.logoImage = logoImage;
        this.inputLayout = inputLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
