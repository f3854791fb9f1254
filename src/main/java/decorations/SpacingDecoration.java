package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing of a one-column list: start and end on each item, top above each item. */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int start;
    private final int end;
    private final int top;

    public SpacingDecoration(int start, int end, int top) {
        this.start = start;
        this.end = end;
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        outRect.set(rtl ? end : start, top, rtl ? start : end, 0);
    }
}
