/*
 * Pairs a display name with a pre-order delivery type as an immutable value that can be shown,
 * hashed and compared by content. Both fields are set once in the constructor. equals and hashCode
 * read the same two fields, so equal wrappers hash alike and behave consistently as set or map
 * keys.
 */
package app.ordering;

import com.facebook.appevents.ml.e_2;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType;

public final class DeliveryTypeWrapper {
    public final String localizedName;
    public final PreOrderDeliveryType preOrderDeliveryType;

    /**
     * The type argument goes to e_2.i along with its parameter name before any field is assigned.
     * The name gets no such call and may be null.
     */
    public DeliveryTypeWrapper(String localizedName, PreOrderDeliveryType preOrderDeliveryType) {
        e_2.i(preOrderDeliveryType, "preOrderDeliveryType");
        this.localizedName = localizedName;
        this.preOrderDeliveryType = preOrderDeliveryType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeliveryTypeWrapper(localizedName=");
        sb.append(this.localizedName);
        sb.append(", preOrderDeliveryType=");
        sb.append(this.preOrderDeliveryType);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares: a name hash of 2 and a type hash of 5 give
        // 2*31+5 = 67. A null localizedName hashes as 0.
        return this.preOrderDeliveryType.hashCode() + ((this.localizedName == null ? 0 : this.localizedName.hashCode()) * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeliveryTypeWrapper)) {
            return false;
        }
        DeliveryTypeWrapper deliveryTypeWrapper = (DeliveryTypeWrapper) obj;
        // Names are checked through e_2.c first, and a mismatch there returns false before the
        // type is looked at.
        if (!e_2.c(this.localizedName, deliveryTypeWrapper.localizedName)) {
            return false;
        }
        // The delivery type is compared by reference, so wrappers match only when they hold the
        // same instance.
        if (this.preOrderDeliveryType != deliveryTypeWrapper.preOrderDeliveryType) {
            return false;
        }
        return true;
    }
}
