/*
 * Base binding for one notification history row: the constructor keeps the three views it
 * receives, and mItem holds the bound NotificationItemModel for a subclass to apply to them.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import notifications.NotificationItemModel;

/** item_notification_history: the type icon, the unread mark (hideView), the time, and the item (variable 4). */
public abstract class NotificationsHistoryItemBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final ImageView hideView;
    public final MaterialTextView timeTextView;
    /**
     * Starts null and has no setter in this class, so a subclass assigns it and reads it during
     * binding.
     */
    public NotificationItemModel mItem;

    public NotificationsHistoryItemBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView iconView, ImageView hideView, MaterialTextView timeTextView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.hideView = hideView;
        this.timeTextView = timeTextView;
    }
}
