/*
 * Looks up the system NotificationManager once from the given Context when constructed, and
 * exposes it both as a public final field and through a getter.
 */
package z;

import android.app.NotificationManager;
import android.content.Context;

/** Access to the system notification manager. */
public final class NotificationHelper {
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }
}
