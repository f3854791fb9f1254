/*
 * A suspending contract to insert one NotificationDto or delete every stored notification.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import notification.model.NotificationDto;

public interface NotificationDao {
  Object deleteAllNotifications(Continuation<? super Unit> $completion);

  Object insertNotification(NotificationDto notification,
      Continuation<? super Unit> $completion);
}
