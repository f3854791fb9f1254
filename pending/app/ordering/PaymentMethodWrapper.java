/*
 * Holds a display name together with a LanvoRiaMethod as an immutable value for showing and
 * comparing payment choices. equals and hashCode draw on the same two final fields, which keeps
 * hashed collections consistent.
 */
package app.ordering;

import com.facebook.appevents.ml.e_2;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.LanvoRiaMethod;

public final class PaymentMethodWrapper {
    public final String localizedName;
    public final LanvoRiaMethod lanvoRiaMethod;

    /**
     * e_2.i receives the method and its parameter name before the fields are set. localizedName
     * has no such call and may be null, a case hashCode handles.
     */
    public PaymentMethodWrapper(String localizedName, LanvoRiaMethod lanvoRiaMethod) {
        e_2.i(lanvoRiaMethod, "lanvoRiaMethod");
        this.localizedName = localizedName;
        this.lanvoRiaMethod = lanvoRiaMethod;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PaymentMethodWrapper(localizedName=");
        sb.append(this.localizedName);
        sb.append(", lanvoRiaMethod=");
        sb.append(this.lanvoRiaMethod);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // A name hash of 1 and a method hash of 7 give 1*31+7 = 38. A null localizedName hashes
        // as 0.
        return this.lanvoRiaMethod.hashCode() + ((this.localizedName == null ? 0 : this.localizedName.hashCode()) * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentMethodWrapper)) {
            return false;
        }
        PaymentMethodWrapper paymentMethodWrapper = (PaymentMethodWrapper) obj;
        // The names are checked through e_2.c first and the method by reference after. A mismatch
        // at either step returns false.
        if (!e_2.c(this.localizedName, paymentMethodWrapper.localizedName)) {
            return false;
        }
        if (this.lanvoRiaMethod != paymentMethodWrapper.lanvoRiaMethod) {
            return false;
        }
        return true;
    }
}
