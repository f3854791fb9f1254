/*
 * Sets each cell's offsets from its adapter position alone, counting every item as one span: the
 * column is position modulo spanCount, and positions below spanCount form the top row.
 */
package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Grid spacing: edge spacing on the outer sides and first row, the given gaps between cells. */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontal;
    private final int vertical;
    private final int edge;

    public GridSpacingDecoration(int spanCount, int horizontal, int vertical, int edge) {
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int column = position % spanCount;
        // Inner gaps split without losing a pixel: with horizontal 9, a cell takes 4 on its left
        // and its left neighbour 5 on its right, so the two sum to 9.
        outRect.left = column == 0 ? edge : horizontal / 2;
        outRect.right = column == spanCount - 1 ? edge : horizontal - horizontal / 2;
        outRect.top = position < spanCount ? edge : vertical;
    }
}
