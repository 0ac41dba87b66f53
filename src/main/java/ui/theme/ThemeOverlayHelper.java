/*
 * Resolves a theme overlay for a view from its attributes and default style, then returns either
 * the given context or a new d_2 wrapping it with that overlay plus any theme set on the attribute
 * set.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import n.d_2;

public abstract class ThemeOverlayHelper {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, 2130969832};
    public static final int[] OVERLAY_ATTRS = {2130969406};

    public static Context createThemedContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        boolean alreadyThemed = context instanceof d_2;
        // Wrapping is skipped when the context is already a d_2 built for the same overlay id, so
        // identical wrappers are not stacked; an id of 0 means no overlay was found.
        if (alreadyThemed && ((d_2) context).a == resourceId) {
            alreadyThemed = true;
        } else {
            alreadyThemed = false;
        }
        if (resourceId != 0 && !alreadyThemed) {
            d_2 themedContext = new d_2(context, resourceId);
            TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
            int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
            int resourceId3 = obtainStyledAttributes2.getResourceId(1, 0);
            obtainStyledAttributes2.recycle();
            // Fall back to the second theme attribute when android:theme is not set
            if (resourceId2 == 0) {
                resourceId2 = resourceId3;
            }
            if (resourceId2 != 0) {
                // applyStyle with force true lets the theme attribute's values replace those
                // already set by the overlay.
                themedContext.getTheme().applyStyle(resourceId2, true);
            }
            return themedContext;
        }
        return context;
    }
}
