/*
 * Holds an immutable set of pre-order options for Gson serialization. Each field is written under
 * its SerializedName key, and each enum under its annotated constant name. Equality and hashing
 * cover all twelve fields, with the three enums compared by identity, and toString lists every
 * field by its Java name. The nested Builder holds public mutable fields with defaults, and each
 * of the three enums also keeps its wire string in a value field.
 */
package ua.com.wl.dlp.data.api.requests.orders.pre_order;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class PreOrderParams {
    /**
     * Gson uses these keys, not the Java names, so for example houseEntrance appears as "entrance"
     * and personsCount as "persons_quantity".
     */
    @SerializedName(value="delivery_type")
    private final DeliveryType deliveryType;
    @SerializedName(value="entrance")
    private final String houseEntrance;
    @SerializedName(value="house_number")
    private final String houseNumber;
    @SerializedName(value="intercom")
    private final String intercomCode;
    @SerializedName(value="floor")
    private final String floorNumber;
    /**
     * Enum fields serialize through the constants' own SerializedName values, for example
     * OperatorCallback.NOT_NEED as "NOT_NEED".
     */
    @SerializedName(value="operator_call")
    private final OperatorCallback operatorCallback;
    @SerializedName(value="payment_banknote")
    private final String paymentBanknote;
    @SerializedName(value="payment_method")
    private final PaymentMethod paymentMethod;
    /**
     * This field is boxed, so it may be null, unlike the Builder's int count.
     */
    @SerializedName(value="persons_quantity")
    private final Integer personsCount;
    @SerializedName(value="office_number")
    private final String officeNumber;
    @SerializedName(value="table_number")
    private final String tableNumber;
    @SerializedName(value="street")
    private final String streetName;

    /**
     * Parameter order differs from field declaration order; streetName comes second here. Nothing
     * is checked, but hashCode needs the three enum arguments to be non-null.
     */
    public PreOrderParams(DeliveryType deliveryType, String streetName, String houseNumber, String houseEntrance, String intercomCode, String floorNumber, String officeNumber, String tableNumber, Integer personsCount, PaymentMethod paymentMethod, String paymentBanknote, OperatorCallback operatorCallback) {
        this.deliveryType = deliveryType;
        this.streetName = streetName;
        this.houseNumber = houseNumber;
        this.houseEntrance = houseEntrance;
        this.intercomCode = intercomCode;
        this.floorNumber = floorNumber;
        this.officeNumber = officeNumber;
        this.tableNumber = tableNumber;
        this.personsCount = personsCount;
        this.paymentMethod = paymentMethod;
        this.paymentBanknote = paymentBanknote;
        this.operatorCallback = operatorCallback;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PreOrderParams)) {
            return false;
        }
        PreOrderParams params = (PreOrderParams)object;
        // Enums are compared by reference, which for enum constants is the same as equals.
        if (this.deliveryType != params.deliveryType) {
            return false;
        }
        // The strings and the boxed count are each passed to e_2.c with this object's value first.
        // They go in a fixed order that matches the order hashCode uses.
        if (!e_2.c(this.streetName, params.streetName)) {
            return false;
        }
        if (!e_2.c(this.houseNumber, params.houseNumber)) {
            return false;
        }
        if (!e_2.c(this.houseEntrance, params.houseEntrance)) {
            return false;
        }
        if (!e_2.c(this.intercomCode, params.intercomCode)) {
            return false;
        }
        if (!e_2.c(this.floorNumber, params.floorNumber)) {
            return false;
        }
        if (!e_2.c(this.officeNumber, params.officeNumber)) {
            return false;
        }
        if (!e_2.c(this.tableNumber, params.tableNumber)) {
            return false;
        }
        if (!e_2.c(this.personsCount, params.personsCount)) {
            return false;
        }
        if (this.paymentMethod != params.paymentMethod) {
            return false;
        }
        if (!e_2.c(this.paymentBanknote, params.paymentBanknote)) {
            return false;
        }
        // The last field is returned directly, so reaching here means every earlier check passed.
        return this.operatorCallback == params.operatorCallback;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain: each field's hash is added and the sum multiplied by 31,
        // with null nullable fields adding 0. If deliveryType hashes to d and streetName is null,
        // the result is d*31 after this line and (d*31+0)*31 = 961d after the street step.
        int result = this.deliveryType.hashCode() * 31;
        Object value = this.streetName;
        // Declared up front but only filled for paymentBanknote; it stays 0 when that field is
        // null.
        int banknoteHash = 0;
        int fieldHash = value == null ? 0 : ((String)value).hashCode();
        result = (result + fieldHash) * 31;
        value = this.houseNumber;
        result = (result + (fieldHash = value == null ? 0 : ((String)value).hashCode())) * 31;
        value = this.houseEntrance;
        result = (result + (fieldHash = value == null ? 0 : ((String)value).hashCode())) * 31;
        value = this.intercomCode;
        result = (result + (fieldHash = value == null ? 0 : ((String)value).hashCode())) * 31;
        value = this.floorNumber;
        result = (result + (fieldHash = value == null ? 0 : ((String)value).hashCode())) * 31;
        value = this.officeNumber;
        result = (result + (fieldHash = value == null ? 0 : ((String)value).hashCode())) * 31;
        value = this.tableNumber;
        result = (result + (fieldHash = value == null ? 0 : ((String)value).hashCode())) * 31;
        value = this.personsCount;
        result = (result + (fieldHash = value == null ? 0 : ((Integer)value).hashCode())) * 31;
        // paymentMethod is hashed without a null check, as are deliveryType above and
        // operatorCallback below, so any of them being null throws NullPointerException.
        result = (result + this.paymentMethod.hashCode()) * 31;
        value = this.paymentBanknote;
        if (value != null) {
            banknoteHash = ((String)value).hashCode();
        }
        // The final field is added without a trailing multiply, which ends the chain.
        return (result + banknoteHash) * 31 + this.operatorCallback.hashCode();
    }

    @Override
    public String toString() {
        // Null fields print as "null", for example "streetName=null", because StringBuilder.append
        // renders null that way.
        DeliveryType deliveryType = this.deliveryType;
        String streetName = this.streetName;
        String houseNumber = this.houseNumber;
        String houseEntrance = this.houseEntrance;
        String intercomCode = this.intercomCode;
        String floorNumber = this.floorNumber;
        String officeNumber = this.officeNumber;
        String tableNumber = this.tableNumber;
        Integer personsCount = this.personsCount;
        PaymentMethod paymentMethod = this.paymentMethod;
        String paymentBanknote = this.paymentBanknote;
        OperatorCallback operatorCallback = this.operatorCallback;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PreOrderParams(deliveryType=");
        stringBuilder.append(deliveryType);
        stringBuilder.append(", streetName=");
        stringBuilder.append(streetName);
        stringBuilder.append(", houseNumber=");
        stringBuilder.append(houseNumber);
        stringBuilder.append(", houseEntrance=");
        stringBuilder.append(houseEntrance);
        stringBuilder.append(", intercomCode=");
        stringBuilder.append(intercomCode);
        stringBuilder.append(", floorNumber=");
        stringBuilder.append(floorNumber);
        stringBuilder.append(", officeNumber=");
        stringBuilder.append(officeNumber);
        stringBuilder.append(", tableNumber=");
        stringBuilder.append(tableNumber);
        stringBuilder.append(", personsCount=");
        stringBuilder.append(personsCount);
        stringBuilder.append(", paymentMethod=");
        stringBuilder.append(paymentMethod);
        stringBuilder.append(", paymentBanknote=");
        stringBuilder.append(paymentBanknote);
        stringBuilder.append(", operatorCallback=");
        stringBuilder.append(operatorCallback);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Defaults are TAKEAWAY delivery, CASH payment, OperatorCallback.WAITING and one person; the
     * string fields start null.
     */
    public static final class Builder {
        public String floorNumber;
        public String houseEntrance;
        public String houseNumber;
        public String intercomCode;
        public String officeNumber;
        public String paymentBanknote;
        public String streetName;
        public String tableNumber;
        public DeliveryType deliveryType = DeliveryType.TAKEAWAY;
        public PaymentMethod paymentMethod = PaymentMethod.CASH;
        public OperatorCallback operatorCallback = OperatorCallback.WAITING;
        /**
         * This count is a primitive int, so it can never be null here, unlike the Integer field in
         * PreOrderParams.
         */
        public int personsCount = 1;
    }

    public static enum OperatorCallback {
        @SerializedName(value="WAITING")
        WAITING("WAITING"),
        @SerializedName(value="NOT_NEED")
        NOT_NEED("NOT_NEED");

        /**
         * This field mirrors the SerializedName string for each constant and is returned by
         * getValue.
         */
        private final String value;

        private OperatorCallback(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public static enum PaymentMethod {
        @SerializedName(value="CASH")
        CASH("CASH"),
        /**
         * CARD is the only constant in the three enums whose Java name differs from its wire
         * string: it serializes, and reports getValue, as "BY_CARD".
         */
        @SerializedName(value="BY_CARD")
        CARD("BY_CARD"),
        @SerializedName(value="ONLINE")
        ONLINE("ONLINE");

        private final String value;

        private PaymentMethod(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Lists three delivery modes; the Builder starts from TAKEAWAY.
     */
    public static enum DeliveryType {
        @SerializedName(value="DELIVERY")
        DELIVERY("DELIVERY"),
        @SerializedName(value="TAKEAWAY")
        TAKEAWAY("TAKEAWAY"),
        @SerializedName(value="IN_PLACE")
        IN_PLACE("IN_PLACE");

        private final String value;

        private DeliveryType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
