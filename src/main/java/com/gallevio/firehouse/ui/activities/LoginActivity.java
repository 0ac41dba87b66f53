package com.gallevio.firehouse.ui.activities;

import C5.u0_2;

import J7.k_2;
import J7.x_2;

import K.t_2;

import K0.p_2;

import app.ui.handlers.LoginClickListener;
import app.ui.handlers.LoginSupplier;

import Q1.q_2;

import R7.g;

import T3.a_2;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.H_2;

import c3.n_2;

import calendar.ObserverAdapter;

import com.bumptech.glide.b_2;
import com.bumptech.glide.h_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.r_2;
import com.gallevio.firehouse.ui.view.LoaderView;

import app.ui.handlers.ActivityHostBase;

import app.alerts3.ProfileViewModel;
import app.alerts3.SessionViewModel;

import app.dispatch.ActionDispatcher;

import views.LoginBinding;

/**
 * Login screen with email and password fields. Results and status from ProfileViewModel are
 * observed by this activity.
 */
public final class LoginActivity extends ActivityHostBase {
    public static final int defaultValue = 0;
    public LoginBinding binding;
    public final p_2 viewModelLazy;

    public LoginActivity() {
        super(5);
        final LoginSupplier factoryProducer = new LoginSupplier(this, 0);
        this.viewModelLazy = new p_2(
            x_2.a(ProfileViewModel.class),
            new LoginSupplier(this, 1),
            factoryProducer,
            new LoginSupplier(this, 2)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492899, null, false);
        // missingId tracks the view being looked up, so the final exception names the first
        // required view that is absent. Views are checked in declaration order.
        int missingId = 2131296390;
        AppCompatTextView textView = (AppCompatTextView) a_2.m(view, 2131296390);
        if (textView != null) {
            missingId = 2131296402;
            MaterialButton primaryButton = (MaterialButton) a_2.m(view, 2131296402);
            if (primaryButton != null) {
                missingId = 2131296395;
                MaterialButton secondaryButton = (MaterialButton) a_2.m(view, 2131296395);
                if (secondaryButton != null) {
                    missingId = 2131296642;
                    // The loader view only has to exist. It is not kept in the binding.
                    if ((LoaderView) a_2.m(view, 2131296642) != null) {
                        missingId = 2131296645;
                        AppCompatImageView imageView = (AppCompatImageView) a_2.m(view, 2131296645);
                        if (imageView != null) {
                            missingId = 2131296939;
                            TextInputLayout emailLayout = (TextInputLayout) a_2.m(view, 2131296939);
                            if (emailLayout != null) {
                                missingId = 2131296945;
                                TextInputLayout passwordLayout = (TextInputLayout) a_2.m(view, 2131296945);
                                if (passwordLayout != null) {
                                    this.binding = new LoginBinding((ConstraintLayout) view, textView, primaryButton,
                                            secondaryButton, imageView, emailLayout, passwordLayout);

                                    // One click listener class serves all three controls and is
                                    // told apart by selector 0, 1 and 2. primaryButton is the same
                                    // object as the one stored in the binding.
                                    primaryButton.setOnClickListener(new LoginClickListener(this, 0));
                                    LoginBinding viewBinding = this.binding;
                                    // If binding is null, execution never continues, because the
                                    // throw follows the call.
                                    if (viewBinding == null) {
                                        k_2.m("binding");
                                        throw null;
                                    }
                                    ((MaterialButton) viewBinding.secondaryButton).setOnClickListener(new LoginClickListener(this, 1));
                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        k_2.m("binding");
                                        throw null;
                                    }
                                    ((AppCompatTextView) viewBinding.textView).setOnClickListener(new LoginClickListener(this, 2));

                                    l3.a_2 request = b_2.c(this).e(this).m(2131230900);
                                    // getClass() fails at once with a NullPointerException if the
                                    // request is null.
                                    request.getClass();
                                    n_2 strategy = n_2.b;
                                    h_2 imageRequest = (h_2) ((h_2) request.p(new c3.h_2())).h();
                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        k_2.m("binding");
                                        throw null;
                                    }
                                    imageRequest.u((AppCompatImageView) viewBinding.imageView);

                                    // Observers are attached before the content view is set. Their
                                    // owner is this activity.
                                    this.observeViewModel((ProfileViewModel) this.viewModelLazy.getValue());
                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        k_2.m("binding");
                                        throw null;
                                    }
                                    this.setContentView((ConstraintLayout) viewBinding.root);

                                    final u0_2 actionBar = this.o();
                                    if (actionBar != null) {
                                        actionBar.y();
                                    }

                                    final r_2 provider = new r_2(this, 3);
                                    Window window = this.getWindow();
                                    k_2.b(window, "activity.window");
                                    // Mask 48 selects the soft-input adjust bits, and
                                    // ADJUST_NOTHING is 48 itself. ADJUST_RESIZE (16) gives 16 &
                                    // 48 = 16 and passes. ADJUST_NOTHING gives 48 & 48 = 48 and
                                    // throws, because the window would never resize for the layout
                                    // listener to see.
                                    if ((window.getAttributes().softInputMode & 48) == 48)
                                        throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");

                                    View contentView = this.findViewById(android.R.id.content);

                                    k_2.b(contentView, "activity.findViewById(android.R.id.content)");
                                    // The first child of android.R.id.content is the root set by
                                    // setContentView. That call therefore has to come before this
                                    // lookup.
                                    View contentRoot = ((ViewGroup) contentView).getChildAt(0);

                                    k_2.b(contentRoot, "getContentRoot(activity).getChildAt(0)");
                                    final e8.a_2 globalLayoutListener = new e8.a_2(this, provider);
                                    contentRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

                                    // Remove the layout listener together with the activity's lifecycle.
                                    t_2 unregistrar = new t_2(this, globalLayoutListener);
                                    this.getApplication().registerActivityLifecycleCallbacks(new e8.b_2(unregistrar, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Never returns null. A missing edit text or missing text gives "". Otherwise the field text
     * goes through g.D0.
     */
    public final String getPassword() {
        LoginBinding binding = this.binding;
        if (binding == null) {
            k_2.m("binding");
            throw null;
        }

        final EditText editText = ((TextInputLayout) binding.textInputLayoutPassword).getEditText();
        if (editText == null)
            return "";

        final Editable text = editText.getText();
        if (text == null)
            return "";

        String str = text.toString();
        if (str == null)
            return "";

        str = g.D0(str).toString();
        if (str == null)
            return "";

        return str;
    }

    /**
     * Never returns null. The rules are the same as in getPassword, applied to the email field.
     */
    public final String getEmail() {
        LoginBinding binding = this.binding;
        if (binding == null) {
            k_2.m("binding");
            throw null;
        }

        EditText editText = ((TextInputLayout) binding.textInputLayoutEmail).getEditText();
        if (editText == null) {
            return "";
        }

        Editable editable = editText.getText();
        if (editable == null) {
            return "";
        }

        String resultString = editable.toString();
        if (resultString == null) {
            return "";
        }

        resultString = g.D0(resultString).toString();
        if (resultString == null)
            return "";

        return resultString;
    }

    @Override
    public final void observeViewModel(SessionViewModel baseViewModel) {
        k_2.f(baseViewModel, "baseViewModel");
        super.observeViewModel(baseViewModel);
        // Both observers read from the one view model instance held by viewModelLazy.
        p_2 lazy = this.viewModelLazy;
        H_2 resultLiveData = ((ProfileViewModel) lazy.getValue()).resultLiveData;
        ActionDispatcher dispatcher = new ActionDispatcher(this, 9);
        resultLiveData.e(this, new ObserverAdapter(dispatcher, 5));
        H_2 statusLiveData = ((ProfileViewModel) lazy.getValue()).statusLiveData;
        statusLiveData.e(this, new q_2(this, 1));
    }

}
