/*
 * Builds the registration screen. onCreate inflates the layout, finds every required child view
 * and packs them into a RegisterBinding. It then loads a round logo, fills the terms text with two
 * links from the view model, sets the optional fields' starting visibility from the switch, offers
 * two countries, starts observing the view model, and shows the layout with the action bar hidden.
 * The SetupViewModel is created lazily by viewModelLazy and shared by onCreate and
 * observeViewModel. Clicks, switch changes and view model updates are passed to ClickDispatcher,
 * CheckedChangeDispatcher and RegisterResultHandler, so the registration work itself happens
 * outside this class.
 */
package com.gallevio.firehouse.ui.activities;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelLazy;

import checklist.ObserverWrapper;

import app.binding.RegisterBinding;

import app.listeners.ClickDispatcher;

import androidx.viewbinding.ViewBindings;

import app.email.Country;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.gallevio.firehouse.ui.view.CountrySelectorView;
import com.gallevio.firehouse.ui.view.LoaderView;

import app.ui.handlers.ActivityHostBase;
import app.ui.handlers.CheckedChangeDispatcher;
import app.ui.handlers.RegisterProvider;
import app.ui.handlers.RegisterResultHandler;

import app.alerts3.SessionViewModel;
import app.alerts3.SetupViewModel;

/**
 * Extends ActivityHostBase and overrides its observeViewModel so that the base observer always
 * gets this screen's own SetupViewModel, followed by two screen-specific observers.
 */
public final class RegisterActivity extends ActivityHostBase {
    public static final int STABILITY = 0;

    /**
     * Null until onCreate assigns it. Every later read in onCreate re-checks the field and throws
     * an uninitialized-property exception if it were still unset, so no step may read it before
     * the assignment.
     */
    public RegisterBinding binding;
    /**
     * The three RegisterProvider instances fill the store, factory and creation-extras producer
     * positions of ViewModelLazy. The view model is created on the first getValue and the same
     * instance is returned after that.
     */
    public final ViewModelLazy viewModelLazy;

    public RegisterActivity() {
        super(8);
        viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(SetupViewModel.class),
                new RegisterProvider(this, 1),
                new RegisterProvider(this, 0),
                new RegisterProvider(this, 2));
    }

    /**
     * Every call goes through viewModelLazy, so the first call creates the SetupViewModel and
     * later calls return that same object. The cast matches the class the lazy was built for.
     */
    public final SetupViewModel getViewModel() {
        return (SetupViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void observeViewModel(SessionViewModel baseViewModel) {
        // The argument must be non-null, or this throws at once. After the check it is not used:
        // the base class receives getViewModel() whatever was passed in.
        Intrinsics.checkNotNullParameter(baseViewModel, "baseViewModel");
        super.observeViewModel(getViewModel());
        MutableLiveData events = getViewModel().events2;
        // The LiveData observers are bound to this activity as lifecycle owner. They get values
        // only while it is at least started, and they are removed when it is destroyed. Event
        // results and busy-state changes go to two separate RegisterResultHandler variants.
        events.observe(this, new ObserverWrapper(3,
                new RegisterResultHandler(this, 0)));
        MutableLiveData busy = getViewModel().getBusy();
        busy.observe(this, new ObserverWrapper(3,
                new RegisterResultHandler(this, 1)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the tree stays detached until
        // setContentView near the end of this method puts it on screen.
        View rootView = getLayoutInflater().inflate(2131492902, null, false);
        // viewId is updated just before each lookup. When a lookup returns null, control falls
        // through every enclosing if to the final throw, and the message names that view. For
        // example, if the checkbox is absent, viewId still holds the checkbox id set just before
        // its lookup.
        int viewId = 2131296395;
        // Each lookup searches the root's descendants. Because the checks are nested, the first
        // missing view stops all later lookups.
        MaterialButton registerButton =
                (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296395);
        if (registerButton != null) {
            viewId = 2131296415;
            AppCompatCheckBox cbAgree = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131296415);
            if (cbAgree != null) {
                viewId = 2131296458;
                CountrySelectorView countrySelector = (CountrySelectorView) ViewBindings.findChildViewById(rootView, 2131296458);
                if (countrySelector != null) {
                    viewId = 2131296642;
                    LoaderView progressBar = (LoaderView) ViewBindings.findChildViewById(rootView, 2131296642);
                    if (progressBar != null) {
                        viewId = 2131296645;
                        AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131296645);
                        if (logo != null) {
                            viewId = 2131296901;
                            SwitchMaterial switchLocale = (SwitchMaterial) ViewBindings.findChildViewById(rootView, 2131296901);
                            if (switchLocale != null) {
                                viewId = 2131296937;
                                TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131296937);
                                if (tilEmail != null) {
                                    viewId = 2131296938;
                                    TextInputLayout tiepal = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131296938);
                                    if (tiepal != null) {
                                        viewId = 2131296939;
                                        TextInputLayout tilDepartment = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131296939);
                                        if (tilDepartment != null) {
                                            viewId = 2131296940;
                                            TextInputLayout tilDeviceName = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131296940);
                                            if (tilDeviceName != null) {
                                                viewId = 2131296943;
                                                TextInputLayout tilPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131296943);
                                                if (tilPhone != null) {
                                                    viewId = 2131296944;
                                                    TextInputLayout tilPostalCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131296944);
                                                    if (tilPostalCode != null) {
                                                        viewId = 2131296946;
                                                        TextInputLayout tilPrefix = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131296946);
                                                        if (tilPrefix != null) {
                                                            viewId = 2131296948;
                                                            TextInputLayout tilPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131296948);
                                                            if (tilPhoneNumber != null) {
                                                                viewId = 2131296978;
                                                                AppCompatTextView tvTermsAndConditions = (AppCompatTextView) ViewBindings.findChildViewById(
                                                                        rootView, 2131296978);
                                                                if (tvTermsAndConditions != null) {
                                                                    // The root is cast to ConstraintLayout, so the
                                                                    // layout's top element must be one. The fifteen
                                                                    // arguments must follow the RegisterBinding
                                                                    // constructor's order.
                                                                    RegisterBinding binding = new RegisterBinding(
                                                                            (ConstraintLayout) rootView,
                                                                            registerButton,
                                                                            cbAgree,
                                                                            countrySelector,
                                                                            logo,
                                                                            switchLocale,
                                                                            tilEmail,
                                                                            tiepal,
                                                                            tilDepartment,
                                                                            tilDeviceName,
                                                                            tilPhone,
                                                                            tilPostalCode,
                                                                            tilPrefix,
                                                                            tilPhoneNumber,
                                                                            tvTermsAndConditions);
                                                                    // Stored before any later step runs, because every
                                                                    // following step reads this.binding again rather
                                                                    // than the local variable.
                                                                    this.binding = binding;
                                                                    // Each click on the register button is passed to
                                                                    // ClickDispatcher variant 7 with this activity as
                                                                    // its host.
                                                                    registerButton.setOnClickListener(
                                                                            new ClickDispatcher(this, 7));
                                                                    // The request is a drawable resource, cropped to a
                                                                    // circle and downsampled with CENTER_OUTSIDE, so the
                                                                    // decoded image covers the target in both dimensions
                                                                    // before cropping. The casts turn the wider builder
                                                                    // types returned by transform and downsample back
                                                                    // into RequestBuilder.
                                                                    RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(this)
                                                                            .load(2131230900)
                                                                            .transform(new CircleCrop()))
                                                                            .downsample(DownsampleStrategy.CENTER_OUTSIDE);
                                                                    RegisterBinding binding1 = this.binding;
                                                                    if (binding1 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // into only starts the load. The image appears when
                                                                    // Glide finishes, not when this call returns.
                                                                    requestBuilder.into(binding1.logo);
                                                                    RegisterBinding binding2 = this.binding;
                                                                    if (binding2 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // Both URLs come from the view model and become the
                                                                    // two format arguments of the terms string: the
                                                                    // download link first, the terms link second.
                                                                    String downloadUrl =
                                                                            getViewModel().apkDownloadUrl;
                                                                    String termsUrl =
                                                                            getViewModel().termsUrl;
                                                                    // The formatted resource is HTML markup, which the
                                                                    // next step parses into styled spans with link
                                                                    // spans.
                                                                    String htmlText = this.getString(2131952074, downloadUrl, termsUrl);
                                                                    Intrinsics.checkNotNullExpressionValue(htmlText, "getString(R.string.regis…el.termsAndConditionsUrl)");
                                                                    Spanned spanned;
                                                                    // The fromHtml overload with flags exists from API
                                                                    // 24. Older releases use the one-argument overload,
                                                                    // which also parses in legacy mode, so both branches
                                                                    // give the same spans.
                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                                        spanned = Html.fromHtml(
                                                                                htmlText, Html.FROM_HTML_MODE_LEGACY);
                                                                        Intrinsics.checkNotNullExpressionValue(spanned, "{\n            Html.fromH\u2026ML_MODE_LEGACY)\n        }");
                                                                    } else {
                                                                        spanned = Html.fromHtml(htmlText);
                                                                        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(htmlString)");
                                                                    }
                                                                    // The link spans are in the text now, but taps do
                                                                    // nothing until the movement method below is set.
                                                                    binding2.termsText.setText(spanned);
                                                                    RegisterBinding binding3 = this.binding;
                                                                    if (binding3 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // LinkMovementMethod sends taps on URL spans to
                                                                    // their links. Without it the links would be drawn
                                                                    // but would not respond.
                                                                    binding3.termsText.setMovementMethod(LinkMovementMethod.getInstance());
                                                                    RegisterBinding binding4 = this.binding;
                                                                    if (binding4 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    CheckedChangeDispatcher handler = new CheckedChangeDispatcher(this, 0);
                                                                    // Attaching a checked-change listener does not fire
                                                                    // it for the switch's current state. The block below
                                                                    // therefore sets the starting visibility itself, and
                                                                    // the listener handles only later toggles.
                                                                    binding4.optionsSwitch.setOnCheckedChangeListener(handler);
                                                                    RegisterBinding binding5 = this.binding;
                                                                    if (binding5 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // Checked means all five optional inputs are VISIBLE.
                                                                    // Unchecked means all five are GONE, so
                                                                    // they also take no layout space.
                                                                    if (binding5.optionsSwitch.isChecked()) {
                                                                        // Each of the five layouts is reached through a
                                                                        // fresh read of the binding field, with the same
                                                                        // null guard as elsewhere.
                                                                        RegisterBinding binding6 = this.binding;
                                                                        if (binding6 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        binding6.addressLayout.setVisibility(View.VISIBLE);
                                                                        RegisterBinding binding7 = this.binding;
                                                                        if (binding7 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        binding7.cityLayout.setVisibility(View.VISIBLE);
                                                                        RegisterBinding binding8 = this.binding;
                                                                        if (binding8 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        binding8.confirmLayout.setVisibility(View.VISIBLE);
                                                                        RegisterBinding binding9 = this.binding;
                                                                        if (binding9 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        binding9.phoneLayout.setVisibility(View.VISIBLE);
                                                                        RegisterBinding binding10 = this.binding;
                                                                        if (binding10 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        binding10.postalLayout.setVisibility(View.VISIBLE);
                                                                    } else {
                                                                        RegisterBinding binding11 = this.binding;
                                                                        if (binding11 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        binding11.addressLayout.setVisibility(View.GONE);
                                                                        RegisterBinding binding12 = this.binding;
                                                                        if (binding12 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        binding12.cityLayout.setVisibility(View.GONE);
                                                                        RegisterBinding binding13 = this.binding;
                                                                        if (binding13 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        binding13.confirmLayout.setVisibility(View.GONE);
                                                                        RegisterBinding binding14 = this.binding;
                                                                        if (binding14 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        binding14.phoneLayout.setVisibility(View.GONE);
                                                                        RegisterBinding binding15 = this.binding;
                                                                        if (binding15 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        binding15.postalLayout.setVisibility(View.GONE);
                                                                    }
                                                                    // The binding read here is used after the Country
                                                                    // array is built, to hand the countries to the
                                                                    // selector.
                                                                    RegisterBinding binding16 = this.binding;
                                                                    if (binding16 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    getViewModel();
                                                                    // Each Country takes a flag drawable, a localized
                                                                    // name and a two-letter country code.
                                                                    Country czech = new Country(2131230916,
                                                                            getString(2131951765), "CZ");
                                                                    Country slovakia = new Country(2131230917,
                                                                            getString(2131952103), "SK");
                                                                    Country[] countries = new Country[]{czech, slovakia};
                                                                    // setCountries receives the two entries in array
                                                                    // order: CZ first, SK second.
                                                                    binding16.countrySelector.setCountries(countries);
                                                                    // Observing starts only after this.binding is
                                                                    // assigned and the views are configured, so any
                                                                    // value delivered later finds the binding ready.
                                                                    observeViewModel(getViewModel());
                                                                    RegisterBinding binding17 = this.binding;
                                                                    if (binding17 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // The detached root inflated at the top becomes the
                                                                    // content view here. Nothing of this screen is on
                                                                    // screen before this line.
                                                                    setContentView(binding17.root);
                                                                    ActionBar supportActionBar = this.getSupportActionBar();
                                                                    // getSupportActionBar returns null when the theme
                                                                    // provides no action bar, so the hide is skipped in
                                                                    // that case.
                                                                    if (supportActionBar != null) {
                                                                        supportActionBar.hide();
                                                                    }
                                                                    // The normal exit. The throw below is reached only
                                                                    // when one of the lookups returned null.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the remembered id into its resource name for the message. Throwing
        // here ensures the activity never continues with a partly built binding.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(viewId));
    }
}
