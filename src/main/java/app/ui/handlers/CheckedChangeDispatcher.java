package app.ui.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import app.databinding.RegisterBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.gallevio.firehouse.ui.activities.RegisterActivity;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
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
                int i = RegisterActivity.DEFAULT_VALUE;
                J7.k_2.f(registerActivity, "this$0");
                // The extra input layouts are only shown while the option is checked
                if (isChecked) {
                    RegisterBinding firstLayoutBinding = registerActivity.binding;
                    if (firstLayoutBinding == null) {
                        J7.k_2.m("binding");
                        throw null;
                    }
                    ((TextInputLayout) firstLayoutBinding.firstExtraLayout).setVisibility(View.VISIBLE);
                    RegisterBinding secondLayoutBinding = registerActivity.binding;
                    if (secondLayoutBinding == null) {
                        J7.k_2.m("binding");
                        throw null;
                    }
                    ((TextInputLayout) secondLayoutBinding.secondExtraLayout).setVisibility(View.VISIBLE);
                    RegisterBinding thirdLayoutBinding = registerActivity.binding;
                    if (thirdLayoutBinding == null) {
                        J7.k_2.m("binding");
                        throw null;
                    }
                    ((TextInputLayout) thirdLayoutBinding.thirdExtraLayout).setVisibility(View.VISIBLE);
                    RegisterBinding fourthLayoutBinding = registerActivity.binding;
                    if (fourthLayoutBinding == null) {
                        J7.k_2.m("binding");
                        throw null;
                    }
                    ((TextInputLayout) fourthLayoutBinding.fourthExtraLayout).setVisibility(View.VISIBLE);
                    RegisterBinding fifthLayoutBinding = registerActivity.binding;
                    if (fifthLayoutBinding == null) {
                        J7.k_2.m("binding");
                        throw null;
                    }
                    ((TextInputLayout) fifthLayoutBinding.fifthExtraLayout).setVisibility(View.VISIBLE);
                } else {
                    RegisterBinding firstLayoutBinding = registerActivity.binding;
                    if (firstLayoutBinding == null) {
                        J7.k_2.m("binding");
                        throw null;
                    }
                    ((TextInputLayout) firstLayoutBinding.firstExtraLayout).setVisibility(View.GONE);
                    RegisterBinding secondLayoutBinding = registerActivity.binding;
                    if (secondLayoutBinding == null) {
                        J7.k_2.m("binding");
                        throw null;
                    }
                    ((TextInputLayout) secondLayoutBinding.secondExtraLayout).setVisibility(View.GONE);
                    RegisterBinding thirdLayoutBinding = registerActivity.binding;
                    if (thirdLayoutBinding == null) {
                        J7.k_2.m("binding");
                        throw null;
                    }
                    ((TextInputLayout) thirdLayoutBinding.thirdExtraLayout).setVisibility(View.GONE);
                    RegisterBinding fourthLayoutBinding = registerActivity.binding;
                    if (fourthLayoutBinding == null) {
                        J7.k_2.m("binding");
                        throw null;
                    }
                    ((TextInputLayout) fourthLayoutBinding.fourthExtraLayout).setVisibility(View.GONE);
                    RegisterBinding fifthLayoutBinding = registerActivity.binding;
                    if (fifthLayoutBinding == null) {
                        J7.k_2.m("binding");
                        throw null;
                    }
                    ((TextInputLayout) fifthLayoutBinding.fifthExtraLayout).setVisibility(View.GONE);
                }
                break;
            }
            default: {
                Chip chip = (Chip) target;
                CompoundButton.OnCheckedChangeListener listener = chip.v;
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                break;
            }
        }
    }
}
