/*
 * Holds the account screen's root layout and its child views as final fields, so a fragment can
 * set texts, buttons and the sessions list through one object. The constructor only stores the
 * references it is given and checks none of them. getRoot returns the FrameLayout as a plain View,
 * which is what the ViewBinding interface asks for.
 */
package ui.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the account screen (fragment_user): the log-out and update buttons, the avatar,
 * the device sessions list and the app version, e-mail, latest version and update status texts.
 */
public final class FragmentUserBinding implements ViewBinding {
    public final FrameLayout root;
    public final MaterialButton logoutButton;
    public final MaterialButton updateButton;
    public final AppCompatImageView avatar;
    public final RecyclerView recyclerView;
    public final AppCompatTextView appVersionText;
    public final AppCompatTextView emailText;
    public final AppCompatTextView latestVersionText;
    public final AppCompatTextView updateStatusText;

    /**
     * Each argument is kept as given; a null one shows up only when its field is first used.
     */
    public FragmentUserBinding(FrameLayout root, MaterialButton logoutButton, MaterialButton updateButton,
            AppCompatImageView avatar, RecyclerView recyclerView, AppCompatTextView appVersionText,
            AppCompatTextView emailText, AppCompatTextView latestVersionText, AppCompatTextView updateStatusText) {
        this.root = root;
        this.logoutButton = logoutButton;
        this.updateButton = updateButton;
        this.avatar = avatar;
        this.recyclerView = recyclerView;
        this.appVersionText = appVersionText;
        this.emailText = emailText;
        this.latestVersionText = latestVersionText;
        this.updateStatusText = updateStatusText;
    }

    /**
     * The root comes back typed as View, so callers who need the FrameLayout type read the root
     * field instead.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
