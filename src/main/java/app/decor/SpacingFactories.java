/*
 * Static entry point returning the edge-spacing factory behind the shared DecorationFactory
 * interface.
 */
package app.decor;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingFactories {

    public static final DecorationFactory create(float startSpacing, float endSpacing, float topSpacing) {
        return new EdgeSpacingFactory(startSpacing, endSpacing, topSpacing);
    }
    /**
     * Both implementations here ignore the RecyclerView they are passed.
     */
    public interface DecorationFactory {
        RecyclerView.ItemDecoration createItemDecoration(RecyclerView _recyclerView);
    }
}
