/*
 * Runnable that hides an image view and adds the notification item's id to the static
 * AttrsNotificationsHistory.idSet, so the id stays recorded in that shared set after the view is
 * gone.
 */
package ua.com.wl.presentation.views.binding;

import android.view.View;
import android.widget.ImageView;

import notifications.NotificationItemModel;

public final class HideAndRecordRunnable implements Runnable {
    public final ImageView view;
    public final NotificationItemModel item;

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
        AttrsNotificationsHistory.idSet.add(item.getId());
    }

    public HideAndRecordRunnable(ImageView view, NotificationItemModel item) {
        this.view = view;
        this.item = item;
    }
}
