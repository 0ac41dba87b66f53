/*
 * Login screen that builds its views, loads a round header image and reacts to keyboard visibility
 * and to a ProfileViewModel. onCreate checks seven required child views and fails with the first
 * missing id. It then wires three click listeners, loads a drawable through Glide with a circle
 * crop, and observes the view model's resultLiveData and statusLiveData. Next it sets the content
 * view, hides the action bar and registers a keyboard listener that is removed when the activity
 * is destroyed. getEmail and getPassword read the two input fields as trimmed strings and return
 * "" instead of null.
 */
package com.gallevio.firehouse.ui.activities;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.yslibrary.android.keyboardvisibilityevent.AutoActivityLifecycleCallback;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import androidx.lifecycle.ViewModelLazy;

import app.ui.handlers.LoginClickListener;
import app.ui.handlers.LoginSupplier;

import Q1.ObserverDispatcher;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import calendar.ObserverAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.KeyboardVisibilityDispatcher;
import com.gallevio.firehouse.ui.view.LoaderView;

import app.ui.handlers.ActivityHostBase;

import app.alerts3.ProfileViewModel;
import app.alerts3.SessionViewModel;

import app.dispatch.ActionDispatcher;

import app.binding.LoginBinding;

public final class LoginActivity extends ActivityHostBase {
    /**
     * Constant holding 0; this class never reads it.
     */
    public static final int defaultValue = 0;
    /**
     * Built in onCreate once all required views are found. The text accessors throw if they are
     * called before that.
     */
    public LoginBinding binding;
    /**
     * Resolves the ProfileViewModel on the first getValue, using the same store, factory and
     * extras producer order as ViewModelLazy.
     */
    public final ViewModelLazy viewModelLazy;

    /**
     * Passes 5 to the base class and only prepares the lazy view model.
     */
    public LoginActivity() {
        super(5);
        final LoginSupplier factoryProducer = new LoginSupplier(this, 0);
        this.viewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
            new LoginSupplier(this, 1),
            factoryProducer,
            new LoginSupplier(this, 2)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492899, null, false);
        // Holds the id under lookup, so the exception at the end names the first view that was
        // absent.
        int missingId = 2131296390;
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131296390);
        if (textView != null) {
            missingId = 2131296402;
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296402);
            if (primaryButton != null) {
                missingId = 2131296395;
                MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296395);
                if (secondaryButton != null) {
                    missingId = 2131296642;
                    // The loader view is only checked for presence; it is not stored in the
                    // binding.
                    if ((LoaderView) ViewBindings.findChildViewById(view, 2131296642) != null) {
                        missingId = 2131296645;
                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296645);
                        if (imageView != null) {
                            missingId = 2131296939;
                            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296939);
                            if (emailLayout != null) {
                                missingId = 2131296945;
                                TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296945);
                                if (passwordLayout != null) {
                                    // Created only after all seven lookups return non-null.
                                    this.binding = new LoginBinding((ConstraintLayout) view, textView, primaryButton,
                                            secondaryButton, imageView, emailLayout, passwordLayout);

                                    primaryButton.setOnClickListener(new LoginClickListener(this, 0));
                                    LoginBinding viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    viewBinding.secondaryButton.setOnClickListener(new LoginClickListener(this, 1));
                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    viewBinding.textView.setOnClickListener(new LoginClickListener(this, 2));

                                    // Glide ties the request to this activity's lifecycle. The
                                    // circle crop is applied and CENTER_INSIDE downsampling limits
                                    // the decoded size before the image goes into imageView.
                                    RequestBuilder request = Glide.with(this).load(2131230900);
                                    request.getClass();
                                    DownsampleStrategy strategy = DownsampleStrategy.CENTER_INSIDE;
                                    RequestBuilder imageRequest = (RequestBuilder) ((RequestBuilder) request.transform(new CircleCrop())).downsample(strategy);
                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    imageRequest.into(viewBinding.imageView);

                                    // Registers observers on both LiveData fields before the
                                    // layout is shown; both stay bound to this activity's
                                    // lifecycle.
                                    this.observeViewModel((ProfileViewModel) this.viewModelLazy.getValue());
                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    this.setContentView(viewBinding.root);

                                    // The login screen runs without an action bar when one is
                                    // present.
                                    final ActionBar actionBar = this.getSupportActionBar();
                                    if (actionBar != null) {
                                        actionBar.hide();
                                    }

                                    final KeyboardVisibilityDispatcher listener = new KeyboardVisibilityDispatcher(this, 3);
                                    Window window = this.getWindow();
                                    Intrinsics.checkNotNullExpressionValue(window, "activity.window");
                                    // Tests the adjust bits of softInputMode. A value of 48 means
                                    // the window is never resized, which the visibility listener
                                    // relies on, so onCreate fails with IllegalArgumentException.
                                    if ((window.getAttributes().softInputMode & 48) == 48)
                                        throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");

                                    View contentView = this.findViewById(android.R.id.content);

                                    Intrinsics.checkNotNullExpressionValue(contentView, "activity.findViewById(android.R.id.content)");
                                    // Relies on setContentView having run above. Otherwise the
                                    // content frame has no child and the null check throws.
                                    View contentRoot = ((ViewGroup) contentView).getChildAt(0);

                                    Intrinsics.checkNotNullExpressionValue(contentRoot, "getContentRoot(activity).getChildAt(0)");
                                    // The returned Unregistrar is the only handle for removing the
                                    // listener, so it is kept for the lifecycle callback below.
                                    final Unregistrar unregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(this, listener);

                                    // Remove the layout listener together with the activity's lifecycle.
                                    this.getApplication().registerActivityLifecycleCallbacks(new AutoActivityLifecycleCallback(this) {
                                        @Override
                                        protected void onTargetActivityDestroyed() {
                                            // Runs only when this activity, not another one,
                                            // reaches its destroyed state.
                                            unregistrar.unregister();
                                        }
                                    });
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; missingId identifies which one.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Never returns null. A missing edit text or missing text gives "". Otherwise the field text
     * goes through StringsKt.trim.
     */
    public final String getPassword() {
        // Throws an uninitialized-property exception if onCreate has not yet built the binding.
        LoginBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        final EditText editText = binding.passwordLayout.getEditText();
        if (editText == null)
            return "";

        final Editable text = editText.getText();
        if (text == null)
            return "";

        String str = text.toString();
        if (str == null)
            return "";

        // Strips leading and trailing whitespace; for example, "  abc  " becomes "abc".
        str = StringsKt.trim(str).toString();
        if (str == null)
            return "";

        return str;
    }

    /**
     * Reads the email field the same way getPassword reads its own: a missing edit text or text
     * gives "", otherwise the text is trimmed, so " abc " yields "abc".
     */
    public final String getEmail() {
        LoginBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        EditText editText = binding.emailLayout.getEditText();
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

        resultString = StringsKt.trim(resultString).toString();
        if (resultString == null)
            return "";

        return resultString;
    }

    /**
     * Checks the argument, lets the base class observe first, then adds one observer for results
     * and one for status. Each observer is bound to this activity's lifecycle.
     */
    @Override
    public final void observeViewModel(SessionViewModel baseViewModel) {
        Intrinsics.checkNotNullParameter(baseViewModel, "baseViewModel");
        super.observeViewModel(baseViewModel);
        ViewModelLazy lazy = this.viewModelLazy;
        MutableLiveData resultLiveData = ((ProfileViewModel) lazy.getValue()).resultLiveData;
        ActionDispatcher dispatcher = new ActionDispatcher(this, 9);
        resultLiveData.observe(this, new ObserverAdapter(dispatcher, 5));
        MutableLiveData statusLiveData = ((ProfileViewModel) lazy.getValue()).statusLiveData;
        statusLiveData.observe(this, new ObserverDispatcher(this, 1));
    }

}
