package ua.com.wl.presentation.views.binding;

import android.widget.ImageView;

import java.util.TimerTask;

import notifications.NotificationItemModel;

/** Runs on the bind's Timer thread: hides the item's unread marker on the view's own thread and records the item as seen. */
public final class HideViewTask extends TimerTask {
    private final ImageView view;
    private final NotificationItemModel item;

    public HideViewTask(ImageView view, NotificationItemModel item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void run() {
        view.post(new HideAndRecordRunnable(view, item));
    }
}
