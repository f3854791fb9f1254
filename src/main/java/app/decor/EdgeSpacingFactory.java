/*
 * Holds start, end and top spacing and, on each call, builds a new SpacingDecoration from them,
 * truncating each float toward zero to int; the RecyclerView argument is ignored.
 */
package app.decor;

import androidx.recyclerview.widget.RecyclerView;
import decorations.SpacingDecoration;

public final class EdgeSpacingFactory implements SpacingFactories.DecorationFactory {
    public final float startSpacing;
    public final float endSpacing;
    public final float topSpacing;

    public EdgeSpacingFactory(float startSpacing, float endSpacing, float topSpacing) {
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration(RecyclerView _recyclerView) {
        // Casting truncates rather than rounds, so 7.9f becomes 7 and -0.5f becomes 0.
        return new SpacingDecoration((int) startSpacing, (int) endSpacing, (int) topSpacing);
    }
}
