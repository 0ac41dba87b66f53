/*
 * Holds the views of one group row so the code that fills a row can reach them through fields. The
 * constructor stores each view it is given, and getRoot returns the row's layout.
 */
package app.group;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of a group row (item_group): its three buttons (leave, delete, invite) and its
 * e-mail, name and member count.
 */
public final class GroupBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton adminButton;
    public final MaterialButton secondAdminButton;
    public final MaterialButton actionButton;
    public final AppCompatTextView emailText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView userCountText;

    /**
     * Each argument is stored as given, with no null check, so the binding holds exactly the views
     * its caller passed in.
     */
    public GroupBinding(ConstraintLayout root, MaterialButton adminButton, MaterialButton secondAdminButton,
            MaterialButton actionButton, AppCompatTextView emailText, AppCompatTextView nameText,
            AppCompatTextView userCountText) {
        this.root = root;
        this.adminButton = adminButton;
        this.secondAdminButton = secondAdminButton;
        this.actionButton = actionButton;
        this.emailText = emailText;
        this.nameText = nameText;
        this.userCountText = userCountText;
    }

    @Override
    public View getRoot() {
        // ViewBinding's getRoot returns the constructor's root layout itself, never a copy.
        return this.root;
    }
}
