/*
 * Binds coupon items into a paged RecyclerView list, where each row shows the coupon image, a
 * status tip and a coupon-shaped outline with rounded corners and semicircular side notches.
 * onCreateViewHolder inflates item_coupon into a CouponItemViewHolder. Its onSafeBind loads the
 * image, sets the tip, wires a throttled click handler and builds the shapes. onViewRecycled then
 * has the holder drop its image request, and that Glide request is the only per-holder state kept
 * between bind and recycle.
 */
package ua.com.wl.presentation.screens.coupons;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.CouponItemBinding;

import com.facebook.appevents.ml.e_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.coupon.CouponResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.p_2;

import kotlinx.coroutines.CoroutineScope;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.ItemDiffCallback2;
import ua.com.wl.utils.ImageUtilsKt;
import ua.com.wl.utils.ScaleType;

import app.jobs.ExtensionUtils;

import viewholders.BaseViewHolder;

public final class CouponsAdapter extends PagedDataAdapter {

    /**
     * Callback that takes the clicked CouponResponse; this class does not assign it, so the code
     * that owns the adapter sets it.
     */
    public Function1<? super CouponResponse, Unit> onCouponClick;

    public CouponsAdapter() {
        super(ItemDiffCallback2.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.i(parent, "parent");
        return new CouponItemViewHolder(
                com.afollestad.materialdialogs.utils.a_2.C(parent, R.layout.item_coupon)
        );
    }

    /**
     * The cast holds because onCreateViewHolder only creates CouponItemViewHolder instances;
     * releasing the image request here keeps a late load for the previous coupon from landing in a
     * reused row.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((CouponItemViewHolder) holder).onRecycled();
    }

    public final class CouponItemViewHolder extends BaseViewHolder {

        public static final int VIEW_TYPE = 0;

        /**
         * Glide request from the latest bind; it stays null until the first bind, which onRecycled
         * checks for.
         */
        public com.bumptech.glide.request.Request imageRequest;

        public CouponItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Object object) {
            CouponResponse coupon = (CouponResponse) object;
            e_2.i(coupon, "item");
            ShapeableImageView imageView = ((CouponItemBinding) binding).imageView;
            e_2.g(imageView, "binding.imageView");
            // The returned request is stored so that onRecycled can clear it; the load callback
            // gets the holder, and the grayscale callback also gets the coupon.
            imageRequest = ImageUtilsKt.loadImage(
                    imageView,
                    coupon.getImageUrl(),
                    null,
                    null,
                    null,
                    ScaleType.CENTER_CROP,
                    new CouponItemImageLoadCallback(this),
                    new CouponItemImageGrayscale(this, coupon)
            );
            // Таг лейбл - Понено або Прострочено.
            TextView tipView = ((CouponItemBinding) binding).tipTextView;
            // Used takes precedence over expiry: a used coupon shows the used tip even if its date
            // range has passed. An unused, active coupon whose range has not expired gets null, so
            // no tip. Every other case, inactive or out of range, shows the expired tip.
            tipView.setText(
                    coupon.isUsed()
                            ? itemView.getContext().getString(R.string.coupon_tip_used)
                            : coupon.isActive() &&
                            !coupon.isDateRangeExpired()
                            ? null
                            : itemView.getContext().getString(R.string.coupon_tip_expired)
            );
            long duration = ExtensionUtils.toMillis(1);
            View clickableView = rootView;
            CoroutineScope viewScope = scope;
            CouponsAdapter adapter = CouponsAdapter.this;
            // Clicks are throttled by ExtensionUtils.toMillis(1) and run on the holder's scope;
            // the handler is built with the adapter and the coupon bound right now.
            ViewExtKt.clicks(
                    clickableView,
                    duration,
                    0L,
                    false,
                    viewScope,
                    new CouponItemClickHandler(
                            adapter,
                            coupon
                    ),
                    6
            );
            // Малюємо фон.
            float cornerRadius =
                    p_2.o0(itemView.getContext(), R.dimen.unit_dp_14);
            float circleRadius =
                    p_2.o0(itemView.getContext(), R.dimen.unit_dp_10);
            // The outline view and the image share this model, so the picture is clipped to the
            // same shape: corners rounded by cornerRadius, and a half-circle of circleRadius cut
            // into the middle of the left and right edges, because CouponCutoutEdgeTreatment draws
            // an arc spanning from center minus radius to center plus radius.
            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
            builder.setAllCornerSizes(cornerRadius);
            builder.setLeftEdge(new CouponCutoutEdgeTreatment(circleRadius));
            builder.setRightEdge(new CouponCutoutEdgeTreatment(circleRadius));
            ShapeAppearanceModel shapeAppearanceModel = builder.build();
            ((CouponItemBinding) binding).shapeView.setShapeAppearanceModel(shapeAppearanceModel);
            ((CouponItemBinding) binding).imageView.setShapeAppearanceModel(shapeAppearanceModel);
            // The background gets its own model with only the bottom corners rounded, while the
            // top corners keep the builder's default size.
            FrameLayout layout = ((CouponItemBinding) binding).backgroundLayout;
            ShapeAppearanceModel.Builder builder1 = new ShapeAppearanceModel.Builder();
            builder1.setBottomLeftCornerSize(cornerRadius);
            builder1.setBottomRightCornerSize(cornerRadius);
            ShapeAppearanceModel shapeAppearanceModel1 = builder1.build();
            layout.setBackground(new MaterialShapeDrawable(shapeAppearanceModel1));
        }

        /**
         * Does nothing before the first bind, because imageRequest is still null then.
         */
        public void onRecycled() {
            com.bumptech.glide.request.Request request = imageRequest;
            if (request != null) request.clear();
        }

    }

}
