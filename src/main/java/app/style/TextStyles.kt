package app.style

import android.graphics.Typeface
import android.widget.TextView
import app.email.SmsProfileStyle

/**
 * Shows one property of an SMS profile's style on a text of the alert row. Types as the style
 * editor keeps them: 1 text size, 2 text colour, 3 typeface style, 4 background colour.
 */
object TextStyles {
    fun applyStyle(view: TextView, style: SmsProfileStyle) {
        when (style.componentType) {
            1 -> view.textSize = style.componentValue.toFloat()
            2 -> view.setTextColor(style.componentValue)
            // Unknown style values fall back to NORMAL.
            3 -> view.setTypeface(null, when (style.componentValue) {
                Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC -> style.componentValue
                else -> Typeface.NORMAL
            })
            4 -> view.setBackgroundColor(style.componentValue)
        }
    }
}
