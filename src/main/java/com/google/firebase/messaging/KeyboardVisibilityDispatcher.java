package com.google.firebase.messaging;

import android.view.View;

import com.gallevio.firehouse.ui.activities.LoginActivity;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import app.binding.LoginBinding;

/**
 * Keyboard listener of the app, told apart by index. Index 3 (login screen): while the keyboard
 * is open the logo is hidden, so the fields and buttons stay in view.
 */
public final class KeyboardVisibilityDispatcher implements KeyboardVisibilityEventListener {
    public final Object owner;
    public final int index;

    public KeyboardVisibilityDispatcher(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onVisibilityChanged(boolean isOpen) {
        switch (this.index) {
            default: {
                LoginBinding binding = ((LoginActivity) this.owner).binding;
                if (binding != null) {
                    binding.imageView.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                }
            }
        }
    }
}
