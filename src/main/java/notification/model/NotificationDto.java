/*
 * Holds one notification as seventeen values fixed at construction, plus two public fields that
 * callers may reassign: isRead and cachedIndex. The getters only return those fields. Value
 * semantics come from equals and hashCode, which both cover all seventeen constructor fields and
 * leave out cachedIndex, so the two methods agree on which fields count. toString prints the same
 * seventeen values.
 */
package notification.model;

import com.facebook.appevents.ml.e_2;

import notifications.NotificationData;

import java.util.List;

public final class NotificationDto {

    public final int id;

    public final String type;

    public final Integer objectId;

    public final Integer objectContentTypeId;

    public final String title;

    public final String titleLocKey;

    public final List<String> titleLocArgs;

    public final String body;

    public final String bodyLocKey;

    public final List<String> bodyLocArgs;

    public final String sound;

    public final String imageUrl;

    public final String clickAction;

    /**
     * The only constructor field that is not final. Because equals and hashCode both include it,
     * an instance used as a key in a hash-based collection must not have it reassigned while it is
     * stored there.
     */
    public Boolean isRead;

    public final String createdAt;

    public final String markedAsReadAt;

    public final NotificationData notificationData;

    /**
     * Starts at -1 and is changed only from outside this class. It is left out of equals, hashCode
     * and toString, so a different value here never makes equals return false or changes the hash.
     */
    public int cachedIndex = -1;

    /**
     * Returns the boxed value, which can be null because the constructor accepts a null isRead.
     */
    public Boolean isRead() { return isRead; }
    public int getId() { return id; }
    public String getType() { return type; }
    public Integer getObjectId() { return objectId; }
    public Integer getObjectContentTypeId() { return objectContentTypeId; }
    public String getTitle() { return title; }
    public String getTitleLocKey() { return titleLocKey; }
    public List<String> getTitleLocArgs() { return titleLocArgs; }
    public String getBody() { return body; }
    public String getBodyLocKey() { return bodyLocKey; }
    public List<String> getBodyLocArgs() { return bodyLocArgs; }
    public String getSound() { return sound; }
    public String getImageUrl() { return imageUrl; }
    public String getClickAction() { return clickAction; }
    public String getCreatedAt() { return createdAt; }
    public String getMarkedAsReadAt() { return markedAsReadAt; }
    public NotificationData getNotificationData() { return notificationData; }
    public int getCachedIndex() { return cachedIndex; }

    /**
     * Stores every argument as passed, with no checks or copies. Nulls are kept, and later changes
     * to the caller's lists show through titleLocArgs and bodyLocArgs.
     */
    public NotificationDto(int id, String type, Integer objectId, Integer objectContentTypeId,
                           String title, String titleLocKey, List<String> titleLocArgs, String body,
                           String bodyLocKey, List<String> bodyLocArgs, String sound,
                           String imageUrl, String clickAction, Boolean isRead,
                           String createdAt, String markedAsReadAt, NotificationData notificationData) {
        this.id = id;
        this.type = type;
        this.objectId = objectId;
        this.objectContentTypeId = objectContentTypeId;
        this.title = title;
        this.titleLocKey = titleLocKey;
        this.titleLocArgs = titleLocArgs;
        this.body = body;
        this.bodyLocKey = bodyLocKey;
        this.bodyLocArgs = bodyLocArgs;
        this.sound = sound;
        this.imageUrl = imageUrl;
        this.clickAction = clickAction;
        this.isRead = isRead;
        this.createdAt = createdAt;
        this.markedAsReadAt = markedAsReadAt;
        this.notificationData = notificationData;
    }

    /**
     * Returns true at once for the same reference and false for any object that is not a
     * NotificationDto. Otherwise it compares id with != first, then passes the other sixteen
     * fields through e_2.c in declaration order. The first false ends the check, and the final
     * call, on notificationData, gives the result.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationDto)) {
            return false;
        } else {
            NotificationDto otherDto = (NotificationDto) other;
            if (this.id != otherDto.id) {
                return false;
            } else if (!e_2.c(this.type, otherDto.type)) {
                return false;
            } else if (!e_2.c(this.objectId, otherDto.objectId)) {
                return false;
            } else if (!e_2.c(this.objectContentTypeId, otherDto.objectContentTypeId)) {
                return false;
            } else if (!e_2.c(this.title, otherDto.title)) {
                return false;
            } else if (!e_2.c(this.titleLocKey, otherDto.titleLocKey)) {
                return false;
            } else if (!e_2.c(this.titleLocArgs, otherDto.titleLocArgs)) {
                return false;
            } else if (!e_2.c(this.body, otherDto.body)) {
                return false;
            } else if (!e_2.c(this.bodyLocKey, otherDto.bodyLocKey)) {
                return false;
            } else if (!e_2.c(this.bodyLocArgs, otherDto.bodyLocArgs)) {
                return false;
            } else if (!e_2.c(this.sound, otherDto.sound)) {
                return false;
            } else if (!e_2.c(this.imageUrl, otherDto.imageUrl)) {
                return false;
            } else if (!e_2.c(this.clickAction, otherDto.clickAction)) {
                return false;
            } else if (!e_2.c(this.isRead, otherDto.isRead)) {
                return false;
            } else if (!e_2.c(this.createdAt, otherDto.createdAt)) {
                return false;
            } else if (!e_2.c(this.markedAsReadAt, otherDto.markedAsReadAt)) {
                return false;
            } else {
                return e_2.c(this.notificationData, otherDto.notificationData);
            }
        }
    }

    /**
     * Starts from id, then for each of the sixteen other constructor fields in order multiplies by
     * 31 and adds that field's hash, or 0 when it is null; the int arithmetic wraps on overflow.
     * With id 2 and type "a" (hash 97), the first step gives 2*31+97 = 159, and each later null
     * field just multiplies by 31.
     */
    @Override
    public int hashCode() {
        int result = this.id;
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + (this.objectId == null ? 0 : this.objectId.hashCode());
        result = result * 31 + (this.objectContentTypeId == null ? 0 : this.objectContentTypeId.hashCode());
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.titleLocKey == null ? 0 : this.titleLocKey.hashCode());
        result = result * 31 + (this.titleLocArgs == null ? 0 : this.titleLocArgs.hashCode());
        result = result * 31 + (this.body == null ? 0 : this.body.hashCode());
        result = result * 31 + (this.bodyLocKey == null ? 0 : this.bodyLocKey.hashCode());
        result = result * 31 + (this.bodyLocArgs == null ? 0 : this.bodyLocArgs.hashCode());
        result = result * 31 + (this.sound == null ? 0 : this.sound.hashCode());
        result = result * 31 + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
        result = result * 31 + (this.clickAction == null ? 0 : this.clickAction.hashCode());
        result = result * 31 + (this.isRead == null ? 0 : this.isRead.hashCode());
        result = result * 31 + (this.createdAt == null ? 0 : this.createdAt.hashCode());
        result = result * 31 + (this.markedAsReadAt == null ? 0 : this.markedAsReadAt.hashCode());
        result = result * 31 + (this.notificationData == null ? 0 : this.notificationData.hashCode());
        return result;
    }

    /**
     * Labels the output Notification rather than with the class name. Nulls print as "null", lists
     * print through their own toString, and cachedIndex is not shown.
     */
    @Override
    public String toString() {
        int id = this.id;
        String type = this.type;
        Integer objectId = this.objectId;
        Integer objectContentTypeId = this.objectContentTypeId;
        String title = this.title;
        String titleLocKey = this.titleLocKey;
        List<String> titleLocArgs = this.titleLocArgs;
        String body = this.body;
        String bodyLocKey = this.bodyLocKey;
        List<String> bodyLocArgs = this.bodyLocArgs;
        String sound = this.sound;
        String imageUrl = this.imageUrl;
        String clickAction = this.clickAction;
        Boolean isRead = this.isRead;
        String createdAt = this.createdAt;
        String markedAsReadAt = this.markedAsReadAt;
        NotificationData notificationData = this.notificationData;
        return "Notification(id=" + id + ", type=" + type + ", objectId=" + objectId + ", objectContentTypeId=" + objectContentTypeId + ", title=" + title + ", titleLocKey=" + titleLocKey + ", titleLocArgs=" + titleLocArgs + ", body=" + body + ", bodyLocKey=" + bodyLocKey + ", bodyLocArgs=" + bodyLocArgs + ", sound=" + sound + ", imageUrl=" + imageUrl + ", clickAction=" + clickAction + ", isRead=" + isRead + ", createdAt=" + createdAt + ", markedAsReadAt=" + markedAsReadAt + ", notificationData=" + notificationData + ")";
    }

}
