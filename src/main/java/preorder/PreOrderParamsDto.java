/*
 * Describes how a pre-order is to be fulfilled: delivery type, address parts, table and party
 * size, payment status, method and banknote, and whether the operator should call. Gson fills the
 * fields from the snake_case keys in the annotations; only five fields have getters, and the rest
 * are read only by equals, hashCode and toString, which all walk the same thirteen fields in the
 * same order.
 */
package preorder;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.payment.PreOrderDeliveryTypeEnum;
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.payment.PreOrderOperatorCallbackEnum;
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.payment.LanvoRiaMethodEnum;
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.payment.LanvoRiaStatusEnum;

import com.google.gson.annotations.SerializedName;

public final class PreOrderParamsDto {

    @SerializedName("delivery_type")
    private PreOrderDeliveryTypeEnum deliveryType;

    @SerializedName("street")
    private String streetName;

    @SerializedName("house_number")
    private String houseNumber;

    @SerializedName("entrance")
    private String houseEntrance;

    @SerializedName("intercom")
    private String intercomCode;

    /**
     * Boxed so that a missing floor key stays null instead of becoming 0, and equals and hashCode
     * treat null as its own value.
     */
    @SerializedName("floor")
    private Integer floorNumber;

    @SerializedName("office_number")
    private String officeNumber;

    @SerializedName("table_number")
    private String tableNumber;

    /**
     * Boxed like the floor, so an absent party size is null, not zero.
     */
    @SerializedName("persons_quantity")
    private Integer personsCount;

    @SerializedName("payment_status")
    private LanvoRiaStatusEnum paymentStatus;

    @SerializedName("payment_method")
    private LanvoRiaMethodEnum paymentMethod;

    /**
     * Held as text rather than a number, and compared with the same helper as the address strings.
     */
    @SerializedName("payment_banknote")
    private String paymentBanknote;

    @SerializedName("operator_call")
    private PreOrderOperatorCallbackEnum operatorCallback;

    public final PreOrderDeliveryTypeEnum getDeliveryType() {
        return this.deliveryType;
    }

    public final String getHouseNumber() {
        return this.houseNumber;
    }

    public final LanvoRiaMethodEnum getPaymentMethod() {
        return this.paymentMethod;
    }

    public final String getStreetName() {
        return this.streetName;
    }

    public final String getTableNumber() {
        return this.tableNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PreOrderParamsDto)) return false;
        PreOrderParamsDto tmp = (PreOrderParamsDto) other;
        // Enum fields are compared by identity, which works because each constant exists once;
        // strings and boxed numbers go through the same helper as in the other response classes.
        if (this.deliveryType != tmp.deliveryType) return false;
        if (!e_2.c(this.streetName, tmp.streetName)) return false;
        if (!e_2.c(this.houseNumber, tmp.houseNumber)) return false;
        if (!e_2.c(this.houseEntrance, tmp.houseEntrance)) return false;
        if (!e_2.c(this.intercomCode, tmp.intercomCode)) return false;
        if (!e_2.c(this.floorNumber, tmp.floorNumber)) return false;
        if (!e_2.c(this.officeNumber, tmp.officeNumber)) return false;
        if (!e_2.c(this.tableNumber, tmp.tableNumber)) return false;
        if (!e_2.c(this.personsCount, tmp.personsCount)) return false;
        if (this.paymentStatus != tmp.paymentStatus) return false;
        if (this.paymentMethod != tmp.paymentMethod) return false;
        if (!e_2.c(this.paymentBanknote, tmp.paymentBanknote)) return false;
        if (this.operatorCallback != tmp.operatorCallback) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based fold: start with the delivery type's hash, then for each later field multiply
        // by 31 and add that field's hash, with null counting as 0.
        int result = (this.deliveryType == null ? 0 : this.deliveryType.hashCode()) * 31;
        // With only streetName set to hash h, this step gives 0 + h = h, and eleven
        // multiplications by 31 follow, so the result is h times 31 to the eleventh, wrapped to
        // int.
        result += this.streetName == null ? 0 : this.streetName.hashCode();
        result *= 31;
        result += this.houseNumber == null ? 0 : this.houseNumber.hashCode();
        result *= 31;
        result += this.houseEntrance == null ? 0 : this.houseEntrance.hashCode();
        result *= 31;
        result += this.intercomCode == null ? 0 : this.intercomCode.hashCode();
        result *= 31;
        result += this.floorNumber == null ? 0 : this.floorNumber.hashCode();
        result *= 31;
        result += this.officeNumber == null ? 0 : this.officeNumber.hashCode();
        result *= 31;
        result += this.tableNumber == null ? 0 : this.tableNumber.hashCode();
        result *= 31;
        result += this.personsCount == null ? 0 : this.personsCount.hashCode();
        result *= 31;
        result += this.paymentStatus == null ? 0 : this.paymentStatus.hashCode();
        result *= 31;
        result += this.paymentMethod == null ? 0 : this.paymentMethod.hashCode();
        result *= 31;
        result += this.paymentBanknote == null ? 0 : this.paymentBanknote.hashCode();
        result *= 31;
        result += this.operatorCallback == null ? 0 : this.operatorCallback.hashCode();
        // Overflow does no harm here: Java int arithmetic wraps, and equal objects still produce
        // equal results.
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed, address, intercom code and payment details included, with null
        // fields shown as the word null.
        return "PreOrderParamsDto(deliveryType=" + this.deliveryType
            + ", streetName=" + this.streetName
            + ", houseNumber=" + this.houseNumber + ", houseEntrance=" + this.houseEntrance + ", intercomCode=" + this.intercomCode
            + ", floorNumber=" + this.floorNumber + ", officeNumber=" + this.officeNumber + ", tableNumber=" + this.tableNumber
            + ", personsCount=" + this.personsCount + ", paymentStatus=" + this.paymentStatus
            + ", paymentMethod=" + this.paymentMethod + ", paymentBanknote=" + this.paymentBanknote
            + ", operatorCallback=" + this.operatorCallback + ")";
    }

}
