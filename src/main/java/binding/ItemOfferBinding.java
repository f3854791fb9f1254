/*
 * Binds an offer row whose views are split between OfferItemBaseBinding and this class. The base
 * receives slot 0 as a ConstraintLayout and slots 1 to 7, while this class keeps the thumbnail,
 * ingredients and labels views. setVariable writes an offers2.Offer's title and price directly,
 * and other views are left for callers to fill through the public fields. The rebind hooks are
 * empty, so no deferred pass changes any view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dongustavo.R;

/** item_offer: an offer row with its picture, texts, labels and the pre-order plus and minus. */
public class ItemOfferBinding extends OfferItemBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.subtitle_view, 2);
        sViewsWithIds.put(R.id.price_view, 3);
        sViewsWithIds.put(R.id.left_container, 4);
        sViewsWithIds.put(R.id.detail_view, 5);
        sViewsWithIds.put(R.id.right_container, 6);
        sViewsWithIds.put(R.id.icon_view, 7);
        sViewsWithIds.put(R.id.thumb_image_view, 8);
        sViewsWithIds.put(R.id.ingredients_text_view, 9);
        sViewsWithIds.put(R.id.labels_layout, 10);
        sViewsWithIds.put(R.id.inc_text_view, 11);
        sViewsWithIds.put(R.id.dec_text_view, 12);
    }

    public final AppCompatImageView thumbImageView;
    public final MaterialTextView ingredientsTextView;
    public final LinearLayout labelsLayout;

    public ItemOfferBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the twelve ids above take slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ItemOfferBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (ConstraintLayout) b[0], (MaterialTextView) b[1], (MaterialTextView) b[2],
                (MaterialTextView) b[3], (LinearLayoutCompat) b[4], (MaterialTextView) b[5], (LinearLayoutCompat) b[6],
                (AppCompatImageView) b[7]);
        thumbImageView = (AppCompatImageView) b[8];
        ingredientsTextView = (MaterialTextView) b[9];
        labelsLayout = (LinearLayout) b[10];
        // incTextView and decTextView are inherited fields, filled here because the base
        // constructor's parameters stop at slot 7.
        incTextView = (MaterialTextView) b[11];
        decTextView = (MaterialTextView) b[12];
        root.setTag(R.id.dataBinding, this);
    }

    /** BR.item: the offer's name and price. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 with an offers2.Offer value is handled. Null or any other type returns false
        // and nothing changes.
        if (variableId != 4 || !(variable instanceof offers2.Offer)) return false;
        offers2.Offer offer = (offers2.Offer) variable;
        titleView.setText(offer.name);
        // The price shows only when a variant exists and isPriceHidden is not TRUE, so a null flag
        // counts as visible. For example, variant price "120" with a null flag gives "120", while
        // a TRUE flag gives null, which TextView shows as empty.
        priceView.setText(offer.variant != null && !Boolean.TRUE.equals(offer.isPriceHidden) ? offer.variant.price : null);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
