/*
 * Binds one rank requirement. setVariable stores it under id 8 and requests a rebind, and
 * executeBindings writes its title, its progress text and whether the met mark shows. The four
 * views are found through mapBindings and handed to the ContentBaseBinding base, whose fields this
 * class then writes.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import rankcriteria.RankSelectionCriteria;
import ua.com.wl.dongustavo.R;

/** item_container_rank_selection_criteria: one requirement, its values and a mark when it is met. */
public class ItemContainerRankSelectionCriteriaBinding extends ContentBaseBinding {
    /**
     * Slot 0 is the root; the icon, title, met mark and value text take slots 1 to 4, the order in
     * which the base constructor receives them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.text_view, 2);
        sViewsWithIds.put(R.id.met_image_view, 3);
        sViewsWithIds.put(R.id.value_text_view, 4);
    }

    private boolean dirty = true;

    public ItemContainerRankSelectionCriteriaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemContainerRankSelectionCriteriaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (MaterialTextView) bindings[2], (AppCompatImageView) bindings[3], (MaterialTextView) bindings[4]);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 8) return false;
        // Stored untyped; executeBindings casts it to RankSelectionCriteria.
        viewModel = variable;
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        RankSelectionCriteria criteria = (RankSelectionCriteria) viewModel;
        dirty = false;
        // A null requirement leaves the row's previous content in place.
        if (criteria == null) return;
        // The progress text joins the current and required values with a slash, so 3 and 5 give "3
        // / 5". An unmet requirement makes the container INVISIBLE, which keeps its space in the
        // layout.
        textView.setText(criteria.getTitle());
        ((MaterialTextView) extraView).setText(criteria.getCurrentValue() + " / " + criteria.getRequiredValue());
        ((View) container).setVisibility(criteria.isMet() ? View.VISIBLE : View.INVISIBLE);
    }
}
