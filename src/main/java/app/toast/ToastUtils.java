package app.toast;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts of the app: a plain one, and one with an icon on a tinted background.
 */
public final class ToastUtils {

    /** Typeface of the toast text. */
    public static Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    /** False: a new toast cancels the one still showing. */
    public static boolean allowQueue = true;

    private static Toast lastToast;

    private ToastUtils() {
    }

    /**
     * A plain toast with the given text; duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1).
     */
    public static Toast makeToast(Context context, CharSequence message, int duration) {
        return queue(Toast.makeText(context, message, duration));
    }

    /**
     * A toast showing icon and message on a rounded background of tintColor, the text in textColor.
     */
    public static Toast makeIconToast(Context context, CharSequence message, Drawable icon, int tintColor, int textColor, int duration) {
        Toast toast = new Toast(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(24 * density);
        background.setColor(tintColor);
        layout.setBackground(background);

        if (icon != null) {
            ImageView iconView = new ImageView(context);
            icon = icon.mutate();
            icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            iconView.setImageDrawable(icon);
            int size = (int) (24 * density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(padding / 2);
            layout.addView(iconView, params);
        }

        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(textColor);
        textView.setTypeface(typeface);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layout.addView(textView);

        toast.setView(layout);
        toast.setDuration(duration);
        return queue(toast);
    }

    private static Toast queue(Toast toast) {
        if (!allowQueue) {
            if (lastToast != null) {
                lastToast.cancel();
            }
            lastToast = toast;
        }
        return toast;
    }
}
