package binding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import java.util.Timer;

import notifications.NotificationItemModel;
import notifications.NotificationData;
import ua.com.wl.dlp.data.api.responses.embedded.history.notifications.PushTypeEnum;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.binding.AttrsNotificationsHistory;
import ua.com.wl.presentation.views.binding.HideViewTask;

/**
 * Binds one notification history row: the push type icon, the title, the body and an unread
 * marker. The item variable (id 4) drives all of it. Dirty bit 0x1 marks the item as changed and
 * 0x2 marks a full rebind.
 */
public class NotificationsHistoryItemBindingImpl extends NotificationsHistoryItemBinding  {

    @NonNull
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The time view has an id but no expression. It sits at index 5 of the bindings array,
        // inside the 6 slots given to mapBindings.
        sViewsWithIds.put(R.id.time, 5);
    }
    // views
    @NonNull
    public final com.google.android.material.textview.MaterialTextView mboundView3;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView mboundView4;

    public NotificationsHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private NotificationsHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.iconView.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.hideView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, but executeBindings tests 0x3 (item 0x1 | full
                // 0x2), so every part is still redrawn.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 4 returns false, so the caller can tell that the variable was not
        // taken.
        if (4 == variableId) {
            this.mItem = (NotificationItemModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationItemModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // push type icon
            AppCompatImageView iconView = this.iconView;
            AttrsNotificationsHistory attrs = AttrsNotificationsHistory.INSTANCE;
            int noPushType = -1;
            if (item != null) {
                PushTypeEnum pushType = item.getData().getPushType();
                // A null push type maps to -1, which lands in the default branch and gets the
                // bonuses icon. Otherwise the case number comes from the mapping table indexed by
                // the enum ordinal.
                int pushTypeCase = pushType == null ? -1
                        : caseOf(pushType);
                // The order icon is the fallback, and cases 5 and 10 keep it.
                int iconRes = R.drawable.ic_notifications_history_order;
                switch (pushTypeCase) {
                    case 1:
                        iconRes = R.drawable.ic_notifications_history_rank;
                        break;
                    case 2:
                        iconRes = R.drawable.ic_notifications_history_coupon;
                        break;
                    case 3:
                        iconRes = R.drawable.ic_notifications_history_article;
                        break;
                    case 4:
                        iconRes = R.drawable.ic_notifications_history_booking;
                        break;
                    case 5:
                    case 10:
                        break;
                    case 6:
                        iconRes = R.drawable.ic_notifications_history_promotion;
                        break;
                    case 7: {
                        // For this push type the event type picks the blocked, unblocked or gift
                        // icon.
                        String itemEventType = item.getEventType();
                        iconRes = com.facebook.appevents.ml.e_2.c(itemEventType, "notify_consumer_was_blocked")
                                ? R.drawable.ic_notifications_history_consumer_blocked
                                : com.facebook.appevents.ml.e_2.c(itemEventType, "notify_consumer_was_unblocked")
                                ? R.drawable.ic_notifications_history_consumer_unblocked
                                : R.drawable.ic_notifications_history_gift;
                        break;
                    }
                    case 8:
                    case 9:
                        iconRes = R.drawable.ic_notifications_history_shop;
                        break;
                    default:
                        com.facebook.appevents.ml.e_2.c(item.getEventType(), "notify_pre_order_was_payment_online");
                        // falls through
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        iconRes = R.drawable.ic_notifications_history_bonuses;
                        break;
                }
                // The icon is set only for a non-null item; a null item leaves the previous image
                // in place.
                iconView.setImageResource(iconRes);
            }

            // title
            TextView titleView = this.mboundView3;
            String eventType = null;
            NotificationData data;
            PushTypeEnum titlePushType;
            if (item != null && (data = item.getData()) != null) {
                titlePushType = data.getPushType();
            } else {
                titlePushType = null;
            }
            String title;
            // There are three exits. break titleResolved keeps the title already assigned, a plain
            // break loads titleRes through context, and break titleFromKey goes to the lookup by
            // the item's title key.
            titleResolved: {
                titleFromKey: {
                    Context context;
                    int titleRes;
                    switch (titlePushType != null
                            ? caseOf(titlePushType)
                            : noPushType) {
                        case 1:
                        case 3:
                        case 6:
                        case 12:
                        case 13:
                            // A non-null push type means item and its data were non-null, so item
                            // is never null in the numbered cases.
                            title = item.getTitle();
                            break titleResolved;
                        case 2:
                            if (com.facebook.appevents.ml.e_2.c(item.getMessageKey(), "MESSAGE_COUPON_WAS_USED_ARGS")) {
                                context = titleView.getContext();
                                titleRes = R.string.TITLE_COUPON_WAS_USED;
                                break;
                            }
                            break titleFromKey;
                        case 4:
                            context = titleView.getContext();
                            titleRes = R.string.TITLE_TABLE_RESERVATION_STATUS_CHANGED;
                            break;
                        case 5: {
                            String messageKey = item.getMessageKey();
                            if ("MESSAGE_PRE_ORDER_STRUCTURE_CHANGED".equals(messageKey)
                                    || "MESSAGE_PRE_ORDER_INFORMATION_CHANGED_ARGS".equals(messageKey)
                                    || "MESSAGE_PRE_ORDER_DATETIME_CHANGED".equals(messageKey)) {
                                context = titleView.getContext();
                                titleRes = R.string.TITLE_PRE_ORDER_STRUCTURE_CHANGED;
                                break;
                            }
                            context = titleView.getContext();
                            titleRes = R.string.TITLE_PRE_ORDER_STATUS_CHANGED;
                            break;
                        }
                        case 7:
                            break titleFromKey;
                        case 8:
                            context = titleView.getContext();
                            titleRes = R.string.TITLE_SHOP_BECAME_AVAILABLE;
                            break;
                        case 9:
                            context = titleView.getContext();
                            titleRes = R.string.TITLE_SHOP_REWARD;
                            break;
                        case 10:
                            context = titleView.getContext();
                            titleRes = R.string.TITLE_ORDER;
                            break;
                        case 11:
                            context = titleView.getContext();
                            titleRes = R.string.TITLE_FRIEND_INVITATION;
                            break;
                        case 14:
                            context = titleView.getContext();
                            titleRes = R.string.TITLE_YOUVE_GOT_REWARD;
                            break;
                        case 15:
                            if (com.facebook.appevents.ml.e_2.c(item.getMessageKey(), "MESSAGE_CASH_BACK_WITH_CHANGE_ARGS")) {
                                context = titleView.getContext();
                                titleRes = R.string.TITLE_CASH_BACK_WITH_CHANGE;
                                break;
                            }
                            context = titleView.getContext();
                            titleRes = R.string.TITLE_CASH_BACK;
                            break;
                        default:
                            // Only the default case can see a null item, which happens when there
                            // is no push type.
                            if (item != null) {
                                eventType = item.getEventType();
                            }
                            if (com.facebook.appevents.ml.e_2.c(eventType, "notify_consumer_was_blocked")) {
                                context = titleView.getContext();
                                titleRes = R.string.TITLE_CONSUMER_BLOCKED;
                                break;
                            }
                            if (com.facebook.appevents.ml.e_2.c(eventType, "notify_consumer_was_unblocked")) {
                                context = titleView.getContext();
                                titleRes = R.string.TITLE_CONSUMER_UNBLOCKED;
                                break;
                            }
                            context = titleView.getContext();
                            titleRes = R.string.TITLE_UNKNOWN;
                            break;
                    }
                    title = context.getString(titleRes);
                    break titleResolved;
                }
                // title resolved from the item's own title key
                Context context = titleView.getContext();
                // This is reached for case 7 and for case 2 without the coupon-used message key.
                title = kotlin.reflect.p_2.B0(context, item.getTitleKey());
            }
            titleView.setText(title);
            // A null or empty title hides the view instead of leaving a blank line.
            titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);

            // body
            AttrsNotificationsHistory.setNotificationBody(this.mboundView4, item, 8);

            // indicator shown for unread items and hidden again after a delay
            ImageView hideView = this.hideView;
            // The marker shows only for items that are unread and not yet in seenIds; HideViewTask
            // hides it after 3000 ms.
            if (!item.isRead() && !AttrsNotificationsHistory.idSet.contains(item.getId())) {
                hideView.setVisibility(View.VISIBLE);
                // Each such bind creates its own Timer and with it its own thread.
                new Timer().schedule(new HideViewTask(hideView, item), 3000L);
            } else {
                hideView.setVisibility(View.GONE);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /** The push types in the order of the cases above (1 = RANK ... 15 = CASH_BACK_ACCRUED); 0 for none. */
    private static final java.util.List<PushTypeEnum> CASES = java.util.Arrays.asList(PushTypeEnum.RANK, PushTypeEnum.COUPON,
            PushTypeEnum.ARTICLE, PushTypeEnum.BOOKING, PushTypeEnum.PRE_ORDER, PushTypeEnum.PROMOTION, PushTypeEnum.TEXT,
            PushTypeEnum.SHOP, PushTypeEnum.SHOP_REWARD, PushTypeEnum.ORDER, PushTypeEnum.FRIEND_INVITATION, PushTypeEnum.OFFER,
            PushTypeEnum.BONUSES_REWARD, PushTypeEnum.BIRTHDAY_REWARD, PushTypeEnum.CASH_BACK_ACCRUED);

    private static int caseOf(PushTypeEnum type) {
        return CASES.indexOf(type) + 1;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
