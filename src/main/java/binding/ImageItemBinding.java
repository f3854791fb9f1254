package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopBrand;

public abstract class ImageItemBinding extends ViewDataBinding {
    public final AppCompatImageView serviceImageView;
    public final MaterialTextView serviceNameTextView;
    public ShopBrand mItem;

    public ImageItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView serviceImageView, MaterialTextView serviceNameTextView) {
        super(bindingComponent, root, localFieldCount);
        this.serviceImageView = serviceImageView;
        this.serviceNameTextView = serviceNameTextView;
    }

    public abstract void setItem(ShopBrand item);
}
