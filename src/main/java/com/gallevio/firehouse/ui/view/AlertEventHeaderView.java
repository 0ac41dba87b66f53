/*
 * Builds a header view from an inflated layout and keeps its frame and four text views in a
 * binding. It also holds two date formatters in the device's default locale, one with full date
 * and seconds and one with minutes and seconds only. The constructor throws if any required child
 * is missing.
 */
package com.gallevio.firehouse.ui.view;

import kotlin.jvm.internal.Intrinsics;

import app.binding.AlertEventHeaderBinding;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AlertEventHeaderView extends ConstraintLayout {
    public final AlertEventHeaderBinding binding;
    /**
     * SimpleDateFormat keeps internal state and is not synchronized, so these shared instances
     * suit calls from one thread.
     */
    public final SimpleDateFormat dateFormat;
    public final SimpleDateFormat timeFormat;

    public AlertEventHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
        this.dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
        // The mm field is minute within the hour, so a time shows no hours; 1:05:30 prints as
        // 05:30.
        this.timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // Inflating against this view without attaching applies its layout params, and addView
        // then adds the inflated root.
        View inflate = LayoutInflater.from(getContext()).inflate(2131493057, this, false);
        addView(inflate);
        // i tracks the id being looked up, so the thrown message names the first child that was
        // not found.
        int i = 2131296950;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296950);
        if (frameLayout != null) {
            i = 2131296975;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131296975);
            if (appCompatTextView != null) {
                i = 2131296984;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131296984);
                if (appCompatTextView2 != null) {
                    i = 2131296985;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131296985);
                    if (appCompatTextView3 != null) {
                        i = 2131296992;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131296992);
                        if (appCompatTextView4 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            // Only the five child views are kept; the inflated root is reached
                            // through this view's children.
                            this.binding = new AlertEventHeaderBinding(frameLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
