/*
 * Binds a UserFeedItem to a row with two text views, building one string from the first and last
 * name for the title and another for the subtitle. A new item passed through setVariable, or a
 * call to invalidateAll, sets a dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and writes both texts. No observable fields are watched, so only
 * those two calls trigger updates.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import userfeed.UserFeedItem;
import ua.com.wl.dongustavo.R;

public class BonusItemBinding extends TransactionItemBindingBase {

    /**
     * Maps the bonuses layout ID to slot 3 of the four-slot array built by mapBindings; slots 0 to
     * 2 hold the tagged container, title and subtitle views.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bonuses_layout, 3);
    }

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation; executeBindings reacts to either
     * through the 0x3 mask.
     */
    public long dirtyFlags;
    public final MaterialTextView subtitleView;

    public BonusItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private BonusItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[3]
                , (MaterialTextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        // Clears the binding tags the layout used for lookup, now that the views are resolved into
        // the array.
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView = (MaterialTextView) bindings[2];
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        UserFeedItem profileName = this.itemData;

        if ((dirtyFlags & 0x3L) != 0x0L) {
            // Title shows the initials.
            TextView titleText = this.titleView;
            // With a null item neither text is touched, so the views keep whatever they showed
            // before.
            if (profileName != null) {
                StringBuilder builder = new StringBuilder();
                String firstName = profileName.getFirstName();
                // Each name part is added only when it is non-null and the K0 check on it is
                // false; for the title the part goes through o1 before being appended.
                if (firstName != null && !kotlin.text.k_2.K0(firstName)) {
                    builder.append(kotlin.text.n.o1(profileName.getFirstName()));
                }
                String lastName = profileName.getLastName();
                if (lastName != null && !kotlin.text.k_2.K0(lastName)) {
                    builder.append(kotlin.text.n.o1(profileName.getLastName()));
                }
                titleText.setText(builder.toString());
            }
            // Subtitle shows the full name.
            TextView subtitleText = this.subtitleView;
            if (profileName != null) {
                StringBuilder builder = new StringBuilder();
                String firstName = profileName.getFirstName();
                if (firstName != null && !kotlin.text.k_2.K0(firstName)) {
                    // The space follows the first name even without a last name, e.g. first name
                    // Ann and no last name gives "Ann " with a trailing space.
                    builder.append(profileName.getFirstName() + " ");
                }
                String lastName = profileName.getLastName();
                if (lastName != null && !kotlin.text.k_2.K0(lastName)) {
                    builder.append(profileName.getLastName());
                }
                subtitleText.setText(builder.toString());
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.itemData = (UserFeedItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
