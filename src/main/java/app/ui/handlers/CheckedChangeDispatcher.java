/*
 * Shows or hides five input layouts of the registration screen together when a checkbox changes.
 * Only mode 0 has a branch; any other mode leaves the change unhandled. In mode 0 the target is
 * cast to RegisterActivity. Its `binding` must be set before the listener fires, or each access
 * throws an uninitialized-property exception naming "binding".
 */
package app.ui.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import app.binding.RegisterBinding;

import com.gallevio.firehouse.ui.activities.RegisterActivity;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged; only 0 is acted on.
     */
    public final int mode;
    /**
     * Held as KeyEvent.Callback. Mode 0 casts it to RegisterActivity, so any other type throws
     * ClassCastException there.
     */
    public final KeyEvent.Callback target;

    public CheckedChangeDispatcher(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                RegisterActivity registerActivity = (RegisterActivity) target;
                int i = RegisterActivity.STABILITY;
                // Throws if the target is null, before any layout is touched.
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                // The extra input layouts are only shown while the option is checked
                if (isChecked) {
                    // The binding is re-read and re-checked before each layout. If it were null,
                    // the throw would come before any layout changed.
                    RegisterBinding firstLayoutBinding = registerActivity.binding;
                    if (firstLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The show order is address, city, confirm, phone, postal.
                    firstLayoutBinding.addressLayout.setVisibility(View.VISIBLE);
                    RegisterBinding secondLayoutBinding = registerActivity.binding;
                    if (secondLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    secondLayoutBinding.cityLayout.setVisibility(View.VISIBLE);
                    RegisterBinding thirdLayoutBinding = registerActivity.binding;
                    if (thirdLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    thirdLayoutBinding.confirmLayout.setVisibility(View.VISIBLE);
                    RegisterBinding fourthLayoutBinding = registerActivity.binding;
                    if (fourthLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fourthLayoutBinding.phoneLayout.setVisibility(View.VISIBLE);
                    RegisterBinding fifthLayoutBinding = registerActivity.binding;
                    if (fifthLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fifthLayoutBinding.postalLayout.setVisibility(View.VISIBLE);
                } else {
                    // GONE removes the layouts from measurement, so the form closes up instead of
                    // leaving blank space as INVISIBLE would. This branch must list the same five
                    // layouts as the show branch, or one would stay visible after unchecking.
                    RegisterBinding firstLayoutBinding = registerActivity.binding;
                    if (firstLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    firstLayoutBinding.addressLayout.setVisibility(View.GONE);
                    RegisterBinding secondLayoutBinding = registerActivity.binding;
                    if (secondLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    secondLayoutBinding.cityLayout.setVisibility(View.GONE);
                    RegisterBinding thirdLayoutBinding = registerActivity.binding;
                    if (thirdLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    thirdLayoutBinding.confirmLayout.setVisibility(View.GONE);
                    RegisterBinding fourthLayoutBinding = registerActivity.binding;
                    if (fourthLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fourthLayoutBinding.phoneLayout.setVisibility(View.GONE);
                    RegisterBinding fifthLayoutBinding = registerActivity.binding;
                    if (fifthLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fifthLayoutBinding.postalLayout.setVisibility(View.GONE);
                }
                // With any other mode the switch matches nothing and the method returns without
                // effect.
                break;
            }
        }
    }
}
