/*
 * Builds, once when the class loads, a table indexed by PushType ordinal that gives seven
 * constants the case numbers 1 to 7. This lets switch code branch on a PushType through small
 * ints. Any constant not listed keeps 0.
 */
package notifications;

import ua.com.wl.dlp.data.db.entities.embedded.history.notifications.PushType;

public final class PushTypeOrdinals {
    public static final int[] $SwitchMap$ua$com$wl$dlp$data$db$entities$embedded$history$notifications$PushType;

    static {
        // Sized to the full count of PushType constants, so every ordinal is a valid index,
        // including for constants given no number.
        int[] ordinals = new int[PushType.values().length];
        ordinals[PushType.SHOP.ordinal()] = 1;
        ordinals[PushType.OFFER.ordinal()] = 2;
        ordinals[PushType.ORDER.ordinal()] = 3;
        ordinals[PushType.COUPON.ordinal()] = 4;
        ordinals[PushType.ARTICLE.ordinal()] = 5;
        ordinals[PushType.PROMOTION.ordinal()] = 6;
        ordinals[PushType.PRE_ORDER.ordinal()] = 7;
        $SwitchMap$ua$com$wl$dlp$data$db$entities$embedded$history$notifications$PushType = ordinals;
    }
}
