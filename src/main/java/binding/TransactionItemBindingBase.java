package binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import userfeed.UserFeedItem;

/** Base of the two history-like rows: a layout and a lead view (an icon, or a title text in the referral row). */
public abstract class TransactionItemBindingBase extends ViewDataBinding {
    public final LinearLayoutCompat layout;
    public final View imageView;
    public final MaterialTextView titleView;
    public UserFeedItem itemData;

    public TransactionItemBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat layout, View leadView) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.imageView = leadView;
        this.titleView = leadView instanceof MaterialTextView ? (MaterialTextView) leadView : null;
    }
}
