/*
 * Keeps the login screen's views in final fields, handed in by the caller. The screen reads the
 * two text fields and reacts to its two buttons and the text link through these fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the login layout (activity_login): the forgotten-key text, the log-in and
 * register buttons, the logo and the e-mail and licence-key fields.
 */
public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The forgotten-key text, which is clickable and opens the licence key recovery screen.
     */
    public final AppCompatTextView textView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final AppCompatImageView imageView;
    /**
     * Each text layout wraps its EditText. Input is read from that EditText, and validation errors
     * are set on the layout.
     */
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;

    /**
     * Stores each argument in the field of the same name, unchecked. The two buttons and the two
     * text layouts are of the same type, so swapping them would pass compilation without any
     * error.
     */
    public LoginBinding(ConstraintLayout root, AppCompatTextView textView, MaterialButton primaryButton,
            MaterialButton secondaryButton, AppCompatImageView imageView, TextInputLayout emailLayout,
            TextInputLayout passwordLayout) {
        this.root = root;
        this.textView = textView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
