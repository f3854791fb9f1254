/*
 * Binds a thumbnail card for a chain: the card root, a thumbnail image and an info button are
 * mapped by resource id, and the card's stroke color follows the chain's favorite flag.
 * setVariable stores the chain and marks it dirty, and executeBindings picks the favorite or
 * non-favorite stroke color resource for the card.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.model.Chain;
import ua.com.wl.dongustavo.R;

public class ThumbCardBinding2 extends ThumbCardBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The thumbnail and info button are found by resource id in slots 1 and 2; the card root
        // is slot 0.
        sViewsWithIds.put(R.id.thumb_image_view, 1);
        sViewsWithIds.put(R.id.info_button, 2);
    }
    /**
     * Bit 0x1 means the chain changed and 0x2 means a full rebind; 0x4 and 0x8 are set only in a
     * local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public ThumbCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ThumbCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the chain is a plain variable, so changes inside it after it is
        // set are not picked up until setVariable is called again.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (AppCompatImageButton) bindings[2]
            , (AppCompatImageView) bindings[1]
            );
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit makes the first pass set the stroke color even before any
                // chain is given.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change notification is reported as not handled.
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {
        boolean variableSet = true;
        // Variable id 4 is the chain; any other id returns false and stores nothing.
        if (4 == variable) {
            this.mChain = (Chain) variableValue;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        boolean chainIsFavorite = false;
        // Stays 0 only when the mask has neither bit set, and in that case it is never applied.
        int strokeColor = 0;
        Chain chain = mChain;

        if ((dirtyFlagsLocal & 0x3L) != 0) {

                // A null chain counts as not favorite, so the card gets the non-favorite stroke.
                if (chain != null) {
                    chainIsFavorite = chain.isFavorite;
                }
            // 0x8 records the favorite branch and 0x4 the other; these local bits do not change
            // which views are updated.
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                if (chainIsFavorite) {
                        dirtyFlagsLocal |= 0x8L;
                }
                else {
                        dirtyFlagsLocal |= 0x4L;
                }
            }

                // favorite chains get the highlighted stroke
                strokeColor = ViewDataBinding.getColorFromResource(cardView, chainIsFavorite ? R.color.colorSurfaceEnabledStroke : R.color.colorSurfaceDisabledStroke);
        }
        // Applies the stroke only when the chain changed or a full rebind is pending, using the
        // color worked out above.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            cardView.setStrokeColor(strokeColor);
        }
    }
}
