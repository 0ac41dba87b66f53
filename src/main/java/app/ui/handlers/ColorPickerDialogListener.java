package app.ui.handlers;

import C5.u0_2;

import G6.d_2;
import G6.f_2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;

import app.instant.StringUtils;
import app.tracking.ClickTracker;

import com.google.crypto.tink.internal.q_2;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;
import com.gallevio.firehouse.ui.activities.ActivitySMSProfileStyle;

import i.e_2;

public final class ColorPickerDialogListener implements View.OnClickListener {
    public final ActivitySMSProfileStyle activity;
    public final ImageView preview;

    public ColorPickerDialogListener(ActivitySMSProfileStyle activitySMSProfileStyle, ImageView imageView) {
        this.activity = activitySMSProfileStyle;
        this.preview = imageView;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.track(v);
        ActivitySMSProfileStyle activitySMSProfileStyle = this.activity;
        View view = activitySMSProfileStyle.selectedView;
        activitySMSProfileStyle.hasChanges = true;
        f_2 builder = new f_2(activitySMSProfileStyle);
        builder.s = true;
        builder.t = true;
        e_2 params = (e_2) builder.p;
        builder.u = u0_2.m(params.a, 10);
        View inflate = LayoutInflater.from(params.a).inflate(2131492929, null, false);
        int i = 2131296347;
        AlphaSlideBar alphaSlideBar = (AlphaSlideBar) StringUtils.findChildViewById(inflate, 2131296347);
        if (alphaSlideBar != null) {
            i = 2131296348;
            FrameLayout frameLayout = (FrameLayout) StringUtils.findChildViewById(inflate, 2131296348);
            if (frameLayout != null) {
                i = 2131296380;
                BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar) StringUtils.findChildViewById(inflate, 2131296380);
                if (brightnessSlideBar != null) {
                    i = 2131296381;
                    FrameLayout frameLayout2 = (FrameLayout) StringUtils.findChildViewById(inflate, 2131296381);
                    if (frameLayout2 != null) {
                        i = 2131296436;
                        ColorPickerView colorPickerView = (ColorPickerView) StringUtils.findChildViewById(inflate, 2131296436);
                        if (colorPickerView != null) {
                            i = 2131296437;
                            FrameLayout frameLayout3 = (FrameLayout) StringUtils.findChildViewById(inflate, 2131296437);
                            if (frameLayout3 != null) {
                                i = 2131296870;
                                Space space = (Space) StringUtils.findChildViewById(inflate, 2131296870);
                                if (space != null) {
                                    builder.q = new q_2((ScrollView) inflate, alphaSlideBar, frameLayout, brightnessSlideBar, frameLayout2, colorPickerView, frameLayout3, space);
                                    builder.r = colorPickerView;
                                    // Attach the alpha and brightness sliders to the picker
                                    ColorPickerView colorPickerView2 = builder.r;
                                    colorPickerView2.u = alphaSlideBar;
                                    alphaSlideBar.n = colorPickerView2;
                                    alphaSlideBar.d();
                                    if (colorPickerView2.getPreferenceName() != null) {
                                        alphaSlideBar.setPreferenceName(colorPickerView2.getPreferenceName());
                                    }
                                    ColorPickerView colorPickerView3 = builder.r;
                                    BrightnessSlideBar brightnessSlideBar2 = (BrightnessSlideBar) builder.q.c;
                                    colorPickerView3.v = brightnessSlideBar2;
                                    brightnessSlideBar2.n = colorPickerView3;
                                    brightnessSlideBar2.d();
                                    if (colorPickerView3.getPreferenceName() != null) {
                                        brightnessSlideBar2.setPreferenceName(colorPickerView3.getPreferenceName());
                                    }
                                    builder.r.setColorListener(new d_2());
                                    params.r = (ScrollView) builder.q.a;
                                    params.q = 0;
                                    builder.j(2131951733);
                                    builder.l(activitySMSProfileStyle.getString(2131952023), new ColorChangeListener(activitySMSProfileStyle, view, this.preview));
                                    String string = activitySMSProfileStyle.getString(2131951723);
                                    DialogDismissListener dialogDismissListener = new DialogDismissListener(0);
                                    params.j = string;
                                    params.k = dialogDismissListener;
                                    builder.s = false;
                                    builder.t = true;
                                    builder.u = u0_2.m(params.a, 12);
                                    builder.k();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
