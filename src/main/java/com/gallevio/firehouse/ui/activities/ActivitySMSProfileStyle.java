/*
 * Editor for the display style of an SMS profile: it receives a list of SmsProfileStyle entries
 * and the profile name in the intent, applies them to five sample texts and one alert item inside
 * a preview, and lets the user pick one of those six views to edit. Each entry pairs a component
 * id, read from the view's numeric tag, with a property type and an int value. Selecting a view
 * rebuilds the properties panel with controls whose listeners write back into styles. onConfirm
 * returns the edited list under the same extra key, and onCancel returns nothing.
 */
package com.gallevio.firehouse.ui.activities;

import androidx.appcompat.app.ActionBar;

import app.email.SmsProfileStyle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.gallevio.firehouse.R;

import screens.BaseToolbarActivity;
import app.ui.handlers.ActivityContextListener;
import app.ui.handlers.SelectViewClickListener;
import app.ui.handlers.TextSizeSeekListener;
import app.ui.handlers.TypefaceSelectListener;
import app.ui.handlers.ColorPickerDialogListener;

import app.alerts2.AlertNotificationKt;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public class ActivitySMSProfileStyle extends BaseToolbarActivity implements GeneratedComponentManager<Object> {

    public static final int DEFAULT_STYLE = 0;

    /**
     * Colour shown in the colour button for a non-text selection; starts white and is replaced by
     * any background-colour entry loaded in initView.
     */
    public int selectedColor;

    /**
     * Null when the activity starts without extras; otherwise a fresh copy of the incoming list.
     */
    public ArrayList<SmsProfileStyle> styles;
    public String profileName;
    /**
     * setLlComponentPropertiesViews reads this field, not its own parameter, for the border and
     * for the text-only rows.
     */
    public View selectedView;

    public TextView sampleText1;
    public TextView sampleText2;
    public TextView sampleText3;
    public TextView sampleText4;
    public TextView sampleText5;
    public ConstraintLayout defaultItemView;

    public LinearLayout propertiesLayout;

    /**
     * The preview's background colour (the colour picked for the whole alert item); a selection
     * highlight is drawn over it and taken back by resetting previewLayout to it.
     */
    public int backgroundColor;
    /**
     * Same view as defaultItemView once onCreate has built the preview.
     */
    public View previewLayout;

    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Guards the one-time creation of componentHelper.
     */
    public final Object lock = new Object();
    public boolean injected = false;

    public volatile ActivityComponentManager componentHelper;

    public ActivitySMSProfileStyle() {

        addOnContextAvailableListener(new ActivityContextListener(this, 0));
        selectedColor = Color.WHITE;
    }

    /**
     * Rebuilds the style from the typeface's bold and italic flags; a view without a typeface
     * counts as NORMAL.
     */
    public static int getFontStyle(TextView textView) {

        if(textView.getTypeface() != null) {

            if (textView.getTypeface().isBold() && textView.getTypeface().isItalic()) {
                return Typeface.BOLD_ITALIC;
            } else if (textView.getTypeface().isBold()) {
                return Typeface.BOLD;
            } else if (textView.getTypeface().isItalic()) {
                return Typeface.ITALIC;
            }
        }
        return Typeface.NORMAL;
    }

    public final ActivityComponentManager getComponentHelper() {

        // Double-checked creation: the volatile field lets later calls skip the lock, and the
        // inner check keeps two racing first calls from building two managers.
        if(this.componentHelper == null) {

            synchronized (this.lock) {

                if (this.componentHelper == null) {

                    this.componentHelper = new ActivityComponentManager((Activity) this);
                }
            }
        }

        return this.componentHelper;
    }

    // Updates the value of the matching style entry or adds a new entry.
    public final void setStyleValue(int componentId, int type, int value) {

        SmsProfileStyle style = null;

        if(styles != null) {

            // Stops at the first entry that matches both id and type, so any later duplicate keeps
            // its old value.
            for(SmsProfileStyle item : styles) {

                if(item.getComponentId() == componentId && item.getComponentType() == type) {

                    style = item;
                    break;
                }
            }
        }

        if(style != null) {

            style.setComponentValue(value);
        } else {

            style = new SmsProfileStyle(componentId, type, 8);
            style.setComponentType(type);
            style.setComponentValue(value);

            styles.add(style);
        }
    }

    /**
     * Runs super.onCreate itself, so it must come before setContentView. The manager is bound only
     * when the application is a GeneratedComponentManager.
     */
    public final void setUpComponent(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getApplication() instanceof GeneratedComponentManager) {

            this.savedStateHandleHolder = this.getComponentHelper().getSavedStateHandleHolder();

            // The holder is given the activity's default view model creation extras only while it
            // reports itself invalid.
            if(this.savedStateHandleHolder.isInvalid()) {

                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Wraps the default factory so view models are created through the Hilt factory for this
        // activity, which delegates to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {

        return getComponentHelper().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        setUpComponent(savedInstanceState);

        setContentView(R.layout.activity_sms_profile_style);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            // The incoming list is copied into a new ArrayList, so edits stay local until
            // onConfirm sends styles back.
            ArrayList<SmsProfileStyle> data = extras.getParcelableArrayList("SMS_PROFILE_STYLE_DATA");

            styles = new ArrayList<SmsProfileStyle>();
            if(data != null) {

                styles.clear();
                styles.addAll(data);
            } else {

                styles = new ArrayList<SmsProfileStyle>();
            }

            profileName = extras.getString("SMS_PROFILE_NAME");
        }

        // The same colour is passed to all six selection listeners.
        int selectBackColor = ContextCompat.getColor(this, R.color.green_transparent);

        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout layout = (FrameLayout)findViewById(R.id.fl_preview_container);
        if(layout != null) {

            // With a non-null root, inflate attaches the preview to the container and returns the
            // container, so view and layout are the same object here.
            View view = getLayoutInflater().inflate(R.layout.sms_profile_pruebas_mensajes, layout);
            // For this screen the preview's first edit row is hidden and the second is shown.
            view.findViewById(R.id.ll_profile_edit).setVisibility(View.GONE);
            view.findViewById(R.id.ll_profile_edit_2).setVisibility(View.VISIBLE);

            // Each preview view gets its sample text and click listener before initView, which
            // reads its tag as the component id and applies any stored styles to it.
            sampleText1 = (TextView)layout.findViewById(R.id.tv_edit_label_4);
            sampleText1.setText(R.string.app_sample_message_domicile_1);
            sampleText1.setOnClickListener(new SelectViewClickListener(this, selectBackColor, 0));
            initView(sampleText1);

            sampleText2 = (TextView)layout.findViewById(R.id.tv_edit_label);
            sampleText2.setText(R.string.app_sample_message_domicile_2);
            sampleText2.setOnClickListener(new SelectViewClickListener(this, selectBackColor, 1));
            initView(sampleText2);

            sampleText3 = (TextView)layout.findViewById(R.id.tv_edit_label_5);
            sampleText3.setText(R.string.app_sample_message_domicile_3);
            sampleText3.setOnClickListener(new SelectViewClickListener(this, selectBackColor, 2));
            initView(sampleText3);

            sampleText4 = (TextView)layout.findViewById(R.id.tv_edit_label_3);
            sampleText4.setText(R.string.app_sample_message_domicile_4);
            sampleText4.setOnClickListener(new SelectViewClickListener(this, selectBackColor, 3));
            initView(sampleText4);

            sampleText5 = (TextView)layout.findViewById(R.id.tv_edit_label_6);
            sampleText5.setText(R.string.app_sample_message_domicile_5);
            sampleText5.setOnClickListener(new SelectViewClickListener(this, selectBackColor, 4));
            initView(sampleText5);

            defaultItemView = (ConstraintLayout)layout.findViewById(R.id.fl_alert_item_real);
            previewLayout = defaultItemView;
            defaultItemView.setOnClickListener(new SelectViewClickListener(this, selectBackColor, 5));
            initView(defaultItemView);

            // Looked up on the activity, not on the preview, and only when the container exists;
            // otherwise it stays null.
            propertiesLayout = (LinearLayout)findViewById(R.id.ll_component_properties);
        }

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {

            actionBar.setTitle(this.profileName + " - Styl");
        }
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        if(savedStateHandleHolder != null) {
            // Releases the Hilt saved-state holder when the activity is destroyed.
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final void onDismiss() {

    }

    @Override
    public final void onStart() {

        super.onStart();

        // Clicking the alert item on every start makes it the component being edited when the
        // screen appears.
        defaultItemView.performClick();
    }

    @Override
    public final void onCancel() {

        setResult(Activity.RESULT_CANCELED);

        finish();
    }

    @Override
    public final void onConfirm() {

        Intent resultIntent = new Intent();

        // The styles list goes back under the same key it arrived with, so the caller can read it
        // with the key it sent.
        resultIntent.putExtra("SMS_PROFILE_STYLE_DATA", styles);
        setResult(Activity.RESULT_OK, resultIntent);

        finish();
    }

    public void setLlComponentPropertiesViews(View selectedView) {

        // The stored selection gets the green bordered background before the panel is rebuilt.
        if(this.selectedView != null) {

            this.selectedView.setBackgroundResource(R.drawable.et_rectangle_shape_border_green);
        }

        // Clearing first keeps the rows of the previous selection from piling up under the new
        // ones.
        propertiesLayout.removeAllViews();

        // The size and style rows appear only for text views; the colour row further down is added
        // for every selection.
        if(this.selectedView instanceof TextView) {

            TextView text = (TextView)this.selectedView;

            LinearLayout property = (LinearLayout)getLayoutInflater().inflate(R.layout.sms_profile_component_properties_text_size, null);
            TextView title = (TextView) property.findViewById(R.id.tv_component_properties_item_label);
            title.setText(R.string.label_text_size);

            SeekBar slider = (SeekBar)property.findViewById(R.id.sk_component_properties_item_slider);
            // The slider runs from 0 to 100. Its progress is getTextSize converted from pixels to
            // scaled units, rounded to the nearest whole unit.
            slider.setMax(100);
            // Example: a 42 px text size at scaledDensity 2.625 gives progress 16.
            slider.setProgress(Math.round(text.getTextSize() / getResources().getDisplayMetrics().scaledDensity));
            slider.setOnSeekBarChangeListener(new TextSizeSeekListener(this, text));
            propertiesLayout.addView(property);

            property = (LinearLayout)getLayoutInflater().inflate(R.layout.sms_profile_component_properties_text_style, null);
            title = (TextView) property.findViewById(R.id.tv_component_properties_item_label);
            title.setText(R.string.label_text_style);

            Spinner spinner = (Spinner)property.findViewById(R.id.sp_component_properties_item_list);
            String[] items = new String[]{getString(R.string.text_style_normal),
                    getString(R.string.text_style_bold),
                    getString(R.string.text_style_italic),
                    getString(R.string.text_style_bold_italic)};

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items);
            spinner.setAdapter(adapter);
            // Typeface.NORMAL, BOLD, ITALIC and BOLD_ITALIC are 0 to 3, matching the order of the
            // four spinner items, so the style value doubles as the item position.
            spinner.setSelection(getFontStyle(text));
            spinner.setOnItemSelectedListener(new TypefaceSelectListener(this, text));
            propertiesLayout.addView(property);
        }

        LinearLayout property = (LinearLayout)getLayoutInflater().inflate(R.layout.sms_profile_component_properties_text_color, null);
        TextView title = (TextView) property.findViewById(R.id.tv_component_properties_item_label);
        title.setText(R.string.text_color);
        ImageView button = (ImageView) property.findViewById(R.id.fab_component_properties_item_color);

        // Here the unqualified name is the method parameter, which shadows the field checked
        // above.
        if(selectedView instanceof TextView) {

            // A text view shows its current text colour in the circle; any other view shows
            // selectedColor.
            AlertNotificationKt.drawCircleIcon(button, ((TextView) selectedView).getCurrentTextColor());
        } else {

            AlertNotificationKt.drawCircleIcon(button, this.selectedColor);
        }

        button.setOnClickListener(new ColorPickerDialogListener(this, button));
        propertiesLayout.addView(property);
    }

    /**
     * Stores one property of a preview component in styles: the entry with this component id and
     * property type gets the value, or a new entry is added. Types: 1 text size, 2 text colour,
     * 3 typeface style, 4 background colour.
     */
    public final void updateComponentProperty(int componentId, int componentType, int value) {
        for (SmsProfileStyle style : styles) {
            if (style.getComponentId() == componentId && style.getComponentType() == componentType) {
                style.setComponentValue(value);
                return;
            }
        }
        styles.add(new SmsProfileStyle(componentId, componentType, value, null));
    }

    /**
     * The typeface style (Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC) the text view shows.
     */
    public static int getTypefaceStyle(TextView textView) {
        Typeface typeface = textView.getTypeface();
        // Unlike getFontStyle, this reads the style bits straight from the typeface.
        return typeface != null ? typeface.getStyle() : Typeface.NORMAL;
    }

    public void initView(View view) {

        // The tag must hold a decimal integer string; a missing or non-numeric tag makes parseInt
        // throw NumberFormatException.
        int componentId = Integer.parseInt((String)view.getTag());

        if(styles != null) {

            // Every entry with this id is applied in list order, so when two entries share a type
            // the later one wins.
            for (SmsProfileStyle style : styles) {

                if(componentId == style.getComponentId()) {

                    switch (style.getComponentType()) {

                        case 4:

                            view.setBackgroundColor(style.getComponentValue());

                            // Also kept as selectedColor for the colour button; across the six
                            // initView calls, the last view with a background entry sets it, and
                            // the alert item is initialised last.
                            selectedColor = style.getComponentValue();

                            break;
                        case 3:

                            if(view instanceof TextView) {

                                int selectedStyle;

                                // Values outside 0 to 3 fall back to NORMAL; for example, 3 gives
                                // BOLD_ITALIC.
                                switch (style.getComponentValue()) {

                                    case Typeface.NORMAL:
                                    default:

                                        selectedStyle = Typeface.NORMAL;
                                        break;
                                    case Typeface.BOLD:

                                        selectedStyle = Typeface.BOLD;
                                        break;
                                    case Typeface.ITALIC:

                                        selectedStyle = Typeface.ITALIC;
                                        break;
                                    case Typeface.BOLD_ITALIC:

                                        selectedStyle = Typeface.BOLD_ITALIC;
                                        break;
                                }

                                ((TextView) view).setTypeface(null, selectedStyle);
                            }

                            break;
                        case 2:

                            if(view instanceof TextView) {

                                ((TextView) view).setTextColor(style.getComponentValue());
                            }

                            break;
                        case 1:

                            // The stored size goes through setTextSize(float), which takes scaled
                            // pixels, the same unit the size slider shows.
                            if(view instanceof TextView) {

                                ((TextView) view).setTextSize(style.getComponentValue());
                            }

                            break;
                    }
                }
            }
        }

    }
}
