package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.dongustavo.R;

/** fragment_promotion: the promotion's image, its HTML description (shop_list), its offers and the cart view. */
public class FragmentPromotionBinding extends RefreshListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.promotion_image, 2);
        sViewsWithIds.put(R.id.shop_list, 3);
        sViewsWithIds.put(R.id.cart_view, 4);
    }

    public final RecyclerView offersList;
    public final AppCompatImageView promotionImage;
    public final RecyclerView shopList;
    public final View cartView;

    public FragmentPromotionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentPromotionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        offersList = recyclerView;
        promotionImage = (AppCompatImageView) bindings[2];
        shopList = (RecyclerView) bindings[3];
        cartView = (View) bindings[4];
    }
}
