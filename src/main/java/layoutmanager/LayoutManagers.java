/*
 * Declares a factory that builds a layout manager for a given RecyclerView.
 */
package layoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutManagers {
    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView view);
    }
}
