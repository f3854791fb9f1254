/*
 * Copies a server notification into a read-only history row. The constructor reads each dto field
 * once, and every getter returns the stored value unchanged, so later changes to the dto's scalar
 * fields do not reach this model.
 */
package notifications;

import java.util.List;

import notification.model.NotificationDto;

/** One row of the notifications history, read from the server's notification. */
public final class NotificationItemModel {
    private final int id;
    private final NotificationData data;
    private final String eventType;
    private final String title;
    private final String titleKey;
    private final String messageKey;
    private final String text;
    private final List<String> args;
    private final boolean isRead;
    private final String date;

    public NotificationItemModel(NotificationDto dto) {
        id = dto.id;
        data = dto.notificationData;
        eventType = dto.type;
        title = dto.title;
        titleKey = dto.titleLocKey;
        messageKey = dto.bodyLocKey;
        text = dto.body;
        args = dto.bodyLocArgs;
        // A null read flag counts as false, so a notification with an unknown read state shows as
        // unread.
        isRead = Boolean.TRUE.equals(dto.isRead);
        date = dto.createdAt;
    }

    public int getId() { return id; }

    public NotificationData getData() { return data; }

    public String getEventType() { return eventType; }

    /**
     * Returns the same type value as getEventType.
     */
    public String getEventName() { return eventType; }

    public String getTitle() { return title; }

    public String getTitleKey() { return titleKey; }

    public String getMessageKey() { return messageKey; }

    public String getText() { return text; }

    /**
     * The list is the dto's own reference, kept as is, and may be null.
     */
    public List<String> getArgs() { return args; }

    public boolean isRead() { return isRead; }

    public String getDate() { return date; }
}
