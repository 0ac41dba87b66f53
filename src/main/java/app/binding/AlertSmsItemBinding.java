/*
 * Keeps the SMS row's views in final fields, handed in by the caller, so that the adapter can fill
 * the texts and attach click handlers without lookups.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of the alert pager's SMS row (item_alert_sms): the six texts, the navigate, camera,
 * photos and save-location buttons and the yes/no answer buttons with their layout.
 */
public final class AlertSmsItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The container that holds firstAnswerButton and secondAnswerButton, so that both answer
     * buttons can be shown or hidden together.
     */
    public final ConstraintLayout answerButtonsLayout;
    /**
     * The six text fields that follow each show one part of the parsed SMS.
     */
    public final AppCompatTextView dateText;
    public final AppCompatTextView subTypeText;
    public final AppCompatTextView locationText;
    public final AppCompatTextView typeText;
    public final AppCompatTextView technicsText;
    public final AppCompatTextView otherText;
    public final FloatingActionButton navigateButton;
    public final FloatingActionButton primaryActionButton;
    public final FloatingActionButton secondaryActionButton;
    public final FloatingActionButton saveLocationButton;
    public final MaterialButton firstAnswerButton;
    public final MaterialButton secondAnswerButton;
    /**
     * A ConstraintLayout kept apart from root. The code shown does not say whether the two are the
     * same view.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Each of the fifteen parameters is stored in the field of the same name, unchecked. A caller
     * that swaps two arguments of the same type would bind the wrong views without any error.
     */
    public AlertSmsItemBinding(ConstraintLayout root, ConstraintLayout answerButtonsLayout, AppCompatTextView dateText,
            AppCompatTextView subTypeText, AppCompatTextView locationText, AppCompatTextView typeText,
            AppCompatTextView technicsText, AppCompatTextView otherText, FloatingActionButton navigateButton,
            FloatingActionButton primaryActionButton, FloatingActionButton secondaryActionButton,
            FloatingActionButton saveLocationButton, MaterialButton firstAnswerButton, MaterialButton secondAnswerButton,
            ConstraintLayout rootLayout) {
        this.root = root;
        this.answerButtonsLayout = answerButtonsLayout;
        this.dateText = dateText;
        this.subTypeText = subTypeText;
        this.locationText = locationText;
        this.typeText = typeText;
        this.technicsText = technicsText;
        this.otherText = otherText;
        this.navigateButton = navigateButton;
        this.primaryActionButton = primaryActionButton;
        this.secondaryActionButton = secondaryActionButton;
        this.saveLocationButton = saveLocationButton;
        this.firstAnswerButton = firstAnswerButton;
        this.secondAnswerButton = secondAnswerButton;
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
