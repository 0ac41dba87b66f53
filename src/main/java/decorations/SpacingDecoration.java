package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space (in pixels) between the rows of a list: below each row when vertical, else to its
 * right; with includeEdges also before the first row.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int space;
    public final boolean includeEdges;
    public final boolean vertical;

    public SpacingDecoration(int space, boolean includeEdges, boolean vertical) {
        this.space = space;
        this.includeEdges = includeEdges;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean first = parent.getChildAdapterPosition(view) == 0;
        if (this.vertical) {
            outRect.bottom = this.space;
            if (first && this.includeEdges) {
                outRect.top = this.space;
            }
        } else {
            outRect.right = this.space;
            if (first && this.includeEdges) {
                outRect.left = this.space;
            }
        }
    }
}
