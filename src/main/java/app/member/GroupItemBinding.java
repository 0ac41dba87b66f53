/*
 * Holds the views of one row, already found, together with an int index, so that code filling the
 * row reaches each child through a final field instead of looking it up. getRoot hands back the
 * ConstraintLayout whenever the row's top view is needed.
 */
package app.member;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of a member row (item_group_member): the remove icon, the grant-admin button, the
 * member's e-mail and the admin label.
 */
public final class GroupItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView deleteIcon;
    public final MaterialButton grantAdminButton;
    public final AppCompatTextView emailText;
    public final AppCompatTextView adminLabel;
    /**
     * Stored as given. Nothing in this class reads or checks it.
     */
    public final int index;

    /**
     * Takes every view ready-made and checks none of them for null. A null root would simply be
     * returned by getRoot.
     */
    public GroupItemBinding(ConstraintLayout root, AppCompatImageView deleteIcon, MaterialButton grantAdminButton,
            AppCompatTextView emailText, AppCompatTextView adminLabel, int index) {
        this.root = root;
        this.deleteIcon = deleteIcon;
        this.grantAdminButton = grantAdminButton;
        this.emailText = emailText;
        this.adminLabel = adminLabel;
        this.index = index;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
