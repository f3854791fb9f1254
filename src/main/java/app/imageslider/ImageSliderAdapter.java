package app.imageslider;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binding.ImageItemBinding;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.DataListAdapter;

import holders.BindingViewHolder;
import ua.com.wl.presentation.views.binding.ImageBindings;

public final class ImageSliderAdapter extends DataListAdapter {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        e_2.i(viewGroup, "parent");
        // Every URL gets the same item_image layout. The int argument is never read, so there is
        // one view type.
        return new ImageViewHolder(com.afollestad.materialdialogs.utils.a_2.C(viewGroup, R.layout.item_image));
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public final class ImageViewHolder extends BindingViewHolder<String, ImageItemBinding> {
        public ImageViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(String url) {
            ImageBindings.setImage(binding.imageView, url);
        }
    }
}
