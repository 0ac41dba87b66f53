/*
 * Adds RecyclerView item spacing: half the spacing on each side horizontally and the full spacing
 * above and below vertically, and, when the adapter holds one item, equal left and right offsets
 * that push it towards the centre.
 */
package app.alerts2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    @JvmField val spacing: Int,
    @JvmField val horizontal: Boolean,
    @JvmField val vertical: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (horizontal) {
            // Example: spacing 15 gives 7 per side (7.5 truncated), so neighbours sit 14 apart.
            outRect.left = (0.5 * spacing).toInt()
            outRect.right = outRect.left
        }
        if (vertical) {
            outRect.bottom = spacing
            outRect.top = spacing
        }
        if (parent.adapter != null && parent.layoutManager != null && view.layoutParams != null && parent.adapter!!.itemCount == 1) {
            // A single item is shifted towards the middle of the layout
            val halfLayoutWidth = parent.layoutManager!!.width / 2
            val halfWidthWithLeftMargin: Int = view.layoutParams.width / 2 + (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin / 2
            val halfWidthWithMargins = halfWidthWithLeftMargin + (view.layoutParams as ViewGroup.MarginLayoutParams).rightMargin / 2
            // Padding lies inside layoutParams.width, so it adds nothing to the extent.
            val itemExtent = halfWidthWithMargins
            // Example: layout width 1080, item width 600 and margins of 20 each give 540 - (300 +
            // 10 + 10) = 220 on both sides.
            outRect.left = halfLayoutWidth - itemExtent
            outRect.right = outRect.left
        }
    }
}
