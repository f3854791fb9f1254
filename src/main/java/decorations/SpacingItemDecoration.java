package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row's spacing: start before the first item, the given gap between items, top above each. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int start;
    private final int top;
    private final int spacing;

    public SpacingItemDecoration(int start, int top, int spacing) {
        this.start = start;
        this.top = top;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? start : spacing;
        outRect.top = top;
    }
}
