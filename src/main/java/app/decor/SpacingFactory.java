/*
 * Stores a span count plus horizontal, vertical and edge spacing, and builds a fresh
 * GridSpacingDecoration from them on each call, converting the float spacings to int by
 * truncation.
 */
package app.decor;

import androidx.recyclerview.widget.RecyclerView;
import decorations.GridSpacingDecoration;

public final class SpacingFactory implements SpacingFactories.DecorationFactory {
    public final float horizontalSpacing;
    public final float verticalSpacing;
    public final float edgeSpacing;
    public final int spanCount;
    public SpacingFactory(int spanCount, float horizontalSpacing, float verticalSpacing, float edgeSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.edgeSpacing = edgeSpacing;
    }




    @Override
    public RecyclerView.ItemDecoration createItemDecoration(RecyclerView _recyclerView) {
        // Each call returns a new decoration rather than a shared one; the RecyclerView argument
        // is unused, and 12.6f passes as 12.
        return new GridSpacingDecoration(spanCount, (int) horizontalSpacing, (int)verticalSpacing, (int) edgeSpacing);
    }
}
