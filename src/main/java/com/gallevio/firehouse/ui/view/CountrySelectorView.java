/*
 * Shows one tappable flag row per country in a horizontal, centered row and remembers which
 * country is selected. setCountries rebuilds all the rows and selects and highlights the first one
 * only when nothing is selected yet. Each row gets a click listener holding this view and its
 * country. getSelectedCountryCode reads the shared selectedCountry field.
 */
package com.gallevio.firehouse.ui.view;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.email.Country;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.snackbar.ClickDispatcher;

public final class CountrySelectorView extends LinearLayout {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until setCountries picks a default.
     */
    public Country selectedCountry;

    public CountrySelectorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public final String getSelectedCountryCode() {
        String string;
        Country country = this.selectedCountry;
        // Falls back to "CZ" when no country is selected or its code is null; after setCountries
        // with an empty array the result is "CZ".
        return (country == null || (string = country.countryCode) == null) ? "CZ" : string;
    }

    public final void setCountries(Country[] countries) {
        Intrinsics.checkNotNullParameter(countries, "countries");
        // Every row is rebuilt on each call; the selection field itself is not cleared here.
        removeAllViews();
        int length = countries.length;
        int i = 0;
        int i2 = 0;
        while (i2 < length) {
            Country country = countries[i2];
            // Inflated with no parent, so the row's own width and height attributes are dropped
            // and addView gives it LinearLayout's default wrap-content params.
            View inflate = LayoutInflater.from(getContext()).inflate(2131493059, null, false);
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296612);
            if (appCompatImageView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                appCompatImageView.setImageResource(country.countryImageResource);
                constraintLayout.setOnClickListener(new ClickDispatcher(8, this, country));
                addView(constraintLayout);
                i2++;
            } else {
                // Rows added before the failing one stay in the view when this is thrown.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296612)));
            }
        }
        // Only when nothing is selected yet: for A, B, C on the first call the background is
        // cleared on all three rows, A is highlighted and selectedCountry becomes A. A later call
        // keeps the earlier selection and highlights no row.
        if (this.selectedCountry == null && getChildCount() > 0 && countries.length != 0) {
            View childAt = getChildAt(0);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(0)");
            int childCount = getChildCount();
            while (i < childCount) {
                getChildAt(i).setBackground(null);
                i++;
            }
            this.selectedCountry = null;
            childAt.setBackgroundResource(2131231059);
            this.selectedCountry = countries[0];
        }
    }
}
