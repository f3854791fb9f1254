/*
 * Couples a display name with a pre-order operator callback as an immutable pair. toString, equals
 * and hashCode read only the two final fields set in the constructor. Two wrappers built from the
 * same name and the same callback instance are therefore equal and hash alike.
 */
package app.ordering;

import com.facebook.appevents.ml.e_2;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback;

public final class OperatorCallbackWrapper {
    public final String localizedName;
    public final PreOrderOperatorCallback preOrderOperatorCallback;

    /**
     * e_2.i is handed the callback and its parameter name before either field is written.
     */
    public OperatorCallbackWrapper(String localizedName, PreOrderOperatorCallback preOrderOperatorCallback) {
        e_2.i(preOrderOperatorCallback, "preOrderOperatorCallback");
        this.localizedName = localizedName;
        this.preOrderOperatorCallback = preOrderOperatorCallback;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OperatorCallbackWrapper(localizedName=");
        sb.append(this.localizedName);
        sb.append(", preOrderOperatorCallback=");
        sb.append(this.preOrderOperatorCallback);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares. A name hash of 3 and a callback hash of
        // 4 give 3*31+4 = 97.
        return this.preOrderOperatorCallback.hashCode() + (this.localizedName.hashCode() * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OperatorCallbackWrapper)) {
            return false;
        }
        OperatorCallbackWrapper operatorCallbackWrapper = (OperatorCallbackWrapper) obj;
        if (!e_2.c(this.localizedName, operatorCallbackWrapper.localizedName)) {
            return false;
        }
        // The callback is matched by reference, not through its equals method.
        if (this.preOrderOperatorCallback != operatorCallbackWrapper.preOrderOperatorCallback) {
            return false;
        }
        return true;
    }
}
