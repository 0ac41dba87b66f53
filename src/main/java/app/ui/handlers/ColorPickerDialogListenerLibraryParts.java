/*
 * Inflates a layout, looks up seven child views in a fixed order and, only when every one is
 * found, bundles them into one holder and wires the alpha and brightness slide bars to the colour
 * picker view. The lookups are nested ifs, so the first null lookup drops straight to the throw at
 * the end. Each slide bar is linked to the picker in both directions, then given the picker's
 * preference name when it has one. On success the inflated root is stored on params as a
 * ScrollView and the method returns before reaching the throw.
 */
package app.ui.handlers;

import C5.u0_2;
import G6.d_2;
import G6.f_2;
import com.google.crypto.tink.internal.q_2;
import i.e_2;

// ColorPickerDialogListener's inlined copy of the colour picker library's ColorPickerDialog.Builder
// (its constructor: the picker layout with alpha and brightness slide bars), moved out of it: the
// listener now calls the library's Builder. Kept out of the build.

final class ColorPickerDialogListenerLibraryParts {
    void builder() {
        f_2 builder = new f_2(activitySMSProfileStyle);
        builder.s = true;
        builder.t = true;
        e_2 params = (e_2) builder.p;
        builder.u = u0_2.m(params.a, 10);
        // Inflated with a null parent and attachToRoot false, so the root joins no view group
        // here; it is cast to ScrollView when the holder is built.
        View inflate = LayoutInflater.from(params.a).inflate(2131492929, null, false);
        // i always holds the id being looked up, so the throw names the first missing view; for
        // example, a null brightness bar leaves i at 2131296380.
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
                                    // Built only after all seven lookups returned non-null, so the
                                    // holder never holds a null view.
                                    builder.q = new q_2((ScrollView) inflate, alphaSlideBar, frameLayout, brightnessSlideBar, frameLayout2, colorPickerView, frameLayout3, space);
                                    builder.r = colorPickerView;
                                    // Attach the alpha and brightness sliders to the picker
                                    ColorPickerView colorPickerView2 = builder.r;
                                    // The picker points at the bar and the bar points back before
                                    // d() runs on it.
                                    colorPickerView2.u = alphaSlideBar;
                                    alphaSlideBar.n = colorPickerView2;
                                    alphaSlideBar.d();
                                    // Copied only when the picker has a name, so otherwise the bar
                                    // keeps its own.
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
                                    // Returning here is the only way to skip the throw below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
