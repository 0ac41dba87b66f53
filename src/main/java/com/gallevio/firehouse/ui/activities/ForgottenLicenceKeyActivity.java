/*
 * Screen with a logo, a text input and a button. getEnteredKey reads the input's text with
 * surrounding whitespace trimmed. The view model is built lazily through three
 * ForgottenKeyViewModelSupplier instances, and its result LiveData is observed once onCreate has
 * checked the layout, built the binding, attached the click handler and started the Glide logo
 * load. The content view is set last, after the view model exists and is being observed.
 */
package com.gallevio.firehouse.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.ActionBar;

import app.binding.ForgottenLicenceKeyBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.dispatch.ActionDispatcher;

import app.ui.handlers.ActivityHostBase;
import app.ui.handlers.ForgottenKeyViewModelSupplier;

import kotlin.jvm.internal.Reflection;

import app.listeners.ClickDispatcher;

import calendar.ObserverAdapter;

import kotlin.text.StringsKt;

import app.alerts3.SessionViewModel;
import app.alerts3.ForgottenLicenceKeyViewModel;

public final class ForgottenLicenceKeyActivity extends ActivityHostBase {
    public static final int STABILITY = 0;
    public ForgottenLicenceKeyBinding binding;
    public final ViewModelLazy viewModelDelegate;

    public ForgottenLicenceKeyActivity() {
        super(2);
        ForgottenKeyViewModelSupplier factorySupplier = new ForgottenKeyViewModelSupplier(this, 0);
        // ViewModelLazy takes its producers in the order store, factory, extras, so the supplier
        // with index 1 supplies the store, 0 the factory and 2 the creation extras.
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ForgottenLicenceKeyViewModel.class), new ForgottenKeyViewModelSupplier(this, 1), factorySupplier, new ForgottenKeyViewModelSupplier(this, 2));
    }

    /**
     * Returns an empty string whenever there is no EditText or no text. Otherwise it returns the
     * text with leading and trailing whitespace removed, for example "  AB12 " becomes "AB12".
     * Requires the binding, so it may be called only after onCreate.
     */
    public final String getEnteredKey() {
        EditText editText = binding.inputLayout.getEditText();
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                String result = text.toString();
                if (result != null) {
                    String trimmed = StringsKt.trim(result).toString();
                    if (trimmed != null) {
                        return trimmed;
                    }
                }
            }
        }
        return "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492896, null, false);
        // missingId is set before each lookup so the exception below names the first child view
        // that was not found.
        int missingId = 2131296403;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131296403);
        if (button != null) {
            missingId = 2131296645;
            AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296645);
            if (logoImage != null) {
                missingId = 2131296939;
                TextInputLayout keyInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296939);
                if (keyInputLayout != null) {
                    missingId = 2131296986;
                    // This text view must exist but is not stored in the binding.
                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131296986) != null) {
                        binding = new ForgottenLicenceKeyBinding((ConstraintLayout) view, button, logoImage, keyInputLayout);
                        button.setOnClickListener(new ClickDispatcher(this, 4));
                        // Loads the logo drawable cropped to a circle
                        RequestBuilder request = Glide.with(this).load(2131230900);
                        DownsampleStrategy downsampleMode = DownsampleStrategy.CENTER_INSIDE;
                        // CircleCrop is applied to the loaded drawable, and CENTER_INSIDE makes
                        // Glide downsample the source so it fits within the target view's bounds.
                        RequestBuilder logoRequest = (RequestBuilder) ((RequestBuilder) request.transform(new CircleCrop())).downsample(downsampleMode);
                        logoRequest.into(binding.logoImage);
                        // Calling getValue here creates the view model if it does not exist yet,
                        // before the observer is registered.
                        observeViewModel((ForgottenLicenceKeyViewModel) viewModelDelegate.getValue());
                        ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true);
                        }
                        setContentView(binding.root);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeViewModel(SessionViewModel viewModel) {
        super.observeViewModel(viewModel);
        // The handler is wrapped in an ObserverAdapter and registered against this activity's
        // lifecycle, so results are delivered only while the activity is active.
        MutableLiveData resultLiveData = ((ForgottenLicenceKeyViewModel) viewModelDelegate.getValue()).resultLiveData;
        ActionDispatcher resultHandler = new ActionDispatcher(this, 7);
        resultLiveData.observe(this, new ObserverAdapter(resultHandler, 2));
    }
}
