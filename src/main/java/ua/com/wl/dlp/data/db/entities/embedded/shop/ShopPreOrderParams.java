/*
 * Holds a shop pre-order's form values as an immutable value: date and time, a comment, the
 * delivery type, address parts, table and persons, the payment method, bonus use and amount, the
 * banknote given, and the operator callback choice. Most values are kept as unparsed strings. The
 * masked constructor yields an instance carrying only the operator callback, copy builds a new
 * instance by taking each field from either a source or the arguments, and getFullName joins date
 * and time. equals, hashCode and toString cover all seventeen fields in constructor order.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop;

import java.util.Objects;

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.LanvoRiaMethod;

public final class ShopPreOrderParams {
    public final String date;
    public final String time;
    public final String comment;
    public final PreOrderDeliveryType deliveryType;
    public final String streetName;
    public final String houseNumber;
    public final String houseEntrance;
    public final String intercomCode;
    public final String floorNumber;
    public final String officeNumber;
    public final String tableNumber;
    public final String personsCount;
    public final LanvoRiaMethod paymentMethod;
    public final Boolean useBonuses;
    /**
     * Bonus amount and banknote are strings here. Nothing checks that they parse as numbers or
     * that the amount is set only when useBonuses is true.
     */
    public final String bonusesAmount;
    public final String paymentBanknote;
    public final PreOrderOperatorCallback operatorCallback;

    /**
     * Stores the arguments as given, with no null check or validation, so any field may be null.
     */
    public ShopPreOrderParams(String date, String time, String comment, PreOrderDeliveryType deliveryType, String streetName,
                              String houseNumber, String houseEntrance, String intercomCode, String floorNumber,
                              String officeNumber, String tableNumber, String personsCount, LanvoRiaMethod paymentMethod,
                              Boolean useBonuses, String bonusesAmount, String paymentBanknote, PreOrderOperatorCallback operatorCallback) {
        this.date = date;
        this.time = time;
        this.comment = comment;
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
        this.useBonuses = useBonuses;
        this.bonusesAmount = bonusesAmount;
        this.paymentBanknote = paymentBanknote;
        this.operatorCallback = operatorCallback;
    }

    /**
     * All seventeen fields are null, so getFullName returns null and the hash is 0.
     */
    public ShopPreOrderParams() {
        this(null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null);
    }

    // Only the operator callback is taken, and only when its mask bit is clear; the other fields stay null.
    public ShopPreOrderParams(String date, String time, String comment, PreOrderDeliveryType deliveryType, String streetName,
                              String houseNumber, String houseEntrance, String intercomCode, String floorNumber,
                              String officeNumber, String tableNumber, String personsCount, LanvoRiaMethod paymentMethod,
                              Boolean useBonuses, String bonusesAmount, String paymentBanknote, PreOrderOperatorCallback operatorCallback,
                              int mask) {
        // 0x10000 is the seventeenth bit, the same one copy uses for operatorCallback. Mask 0
        // keeps the given callback, and with that bit set every field is null; the other sixteen
        // arguments are never read.
        this(null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null,
                (mask & 0x10000) != 0 ? null : operatorCallback);
    }

    // A set bit in mask keeps the source's value for that field.
    public static ShopPreOrderParams copy(ShopPreOrderParams source, String date, String time, String comment,
                                          PreOrderDeliveryType deliveryType, String streetName, String houseNumber,
                                          String houseEntrance, String intercomCode, String floorNumber, String officeNumber,
                                          String tableNumber, String personsCount, LanvoRiaMethod paymentMethod,
                                          Boolean useBonuses, String bonusesAmount, String paymentBanknote,
                                          PreOrderOperatorCallback operatorCallback, int mask) {
        // Bit n, counting from 0, stands for parameter n+1 after source: 1 is date, 2 time, 4
        // comment and 8 deliveryType, up to 0x8000 for paymentBanknote and 0x10000 for
        // operatorCallback. For example, mask 0x3 keeps the source's date and time and takes the
        // other fifteen from the arguments, while 0x1FFFF returns an instance equal to source.
        // Only the chosen ternary branch is evaluated, so source may be null when mask is 0, but
        // any set bit then throws NullPointerException.
        String newDate = (mask & 1) != 0 ? source.date : date;
        String newTime = (mask & 2) != 0 ? source.time : time;
        String newComment = (mask & 4) != 0 ? source.comment : comment;
        PreOrderDeliveryType newDeliveryType = (mask & 8) != 0 ? source.deliveryType : deliveryType;
        // Address parts run from 0x10 for streetName to 0x200 for officeNumber, so mask 0x3F0
        // keeps the whole address from source.
        String newStreetName = (mask & 0x10) != 0 ? source.streetName : streetName;
        String newHouseNumber = (mask & 0x20) != 0 ? source.houseNumber : houseNumber;
        String newHouseEntrance = (mask & 0x40) != 0 ? source.houseEntrance : houseEntrance;
        String newIntercomCode = (mask & 0x80) != 0 ? source.intercomCode : intercomCode;
        String newFloorNumber = (mask & 0x100) != 0 ? source.floorNumber : floorNumber;
        String newOfficeNumber = (mask & 0x200) != 0 ? source.officeNumber : officeNumber;
        String newTableNumber = (mask & 0x400) != 0 ? source.tableNumber : tableNumber;
        String newPersonsCount = (mask & 0x800) != 0 ? source.personsCount : personsCount;
        // Payment fields occupy bits 0x1000 through 0x8000. For example, mask 0x6000 keeps the
        // source's useBonuses and bonusesAmount while the payment method comes from the arguments.
        LanvoRiaMethod newPaymentMethod = (mask & 0x1000) != 0 ? source.paymentMethod : paymentMethod;
        Boolean newUseBonuses = (mask & 0x2000) != 0 ? source.useBonuses : useBonuses;
        String newBonusesAmount = (mask & 0x4000) != 0 ? source.bonusesAmount : bonusesAmount;
        String newPaymentBanknote = (mask & 0x8000) != 0 ? source.paymentBanknote : paymentBanknote;
        PreOrderOperatorCallback newOperatorCallback = (mask & 0x10000) != 0 ? source.operatorCallback : operatorCallback;
        return new ShopPreOrderParams(newDate, newTime, newComment, newDeliveryType, newStreetName, newHouseNumber,
                newHouseEntrance, newIntercomCode, newFloorNumber, newOfficeNumber, newTableNumber, newPersonsCount,
                newPaymentMethod, newUseBonuses, newBonusesAmount, newPaymentBanknote, newOperatorCallback);
    }

    public final String getFullName() {
        // Both parts are needed: if either date or time is null the result is null rather than a
        // partial string. With date D and time T, the result is "D T", joined by one space.
        if (date != null && time != null) {
            return date + " " + time;
        }

        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShopPreOrderParams)) {
            return false;
        }
        ShopPreOrderParams other = (ShopPreOrderParams) o;
        // deliveryType, paymentMethod and operatorCallback are compared by reference with ==, and
        // the rest with Objects.equals, where null matches only null.
        return Objects.equals(date, other.date)
                && Objects.equals(time, other.time)
                && Objects.equals(comment, other.comment)
                && deliveryType == other.deliveryType
                && Objects.equals(streetName, other.streetName)
                && Objects.equals(houseNumber, other.houseNumber)
                && Objects.equals(houseEntrance, other.houseEntrance)
                && Objects.equals(intercomCode, other.intercomCode)
                && Objects.equals(floorNumber, other.floorNumber)
                && Objects.equals(officeNumber, other.officeNumber)
                && Objects.equals(tableNumber, other.tableNumber)
                && Objects.equals(personsCount, other.personsCount)
                && paymentMethod == other.paymentMethod
                && Objects.equals(useBonuses, other.useBonuses)
                && Objects.equals(bonusesAmount, other.bonusesAmount)
                && Objects.equals(paymentBanknote, other.paymentBanknote)
                && operatorCallback == other.operatorCallback;
    }

    @Override
    public int hashCode() {
        // Uses the same factor-31 fold as the other embedded types, over all seventeen fields in
        // the order equals uses, with nulls as 0; int overflow wraps silently.
        int result = Objects.hashCode(date);
        result = result * 31 + Objects.hashCode(time);
        result = result * 31 + Objects.hashCode(comment);
        result = result * 31 + Objects.hashCode(deliveryType);
        result = result * 31 + Objects.hashCode(streetName);
        result = result * 31 + Objects.hashCode(houseNumber);
        result = result * 31 + Objects.hashCode(houseEntrance);
        result = result * 31 + Objects.hashCode(intercomCode);
        result = result * 31 + Objects.hashCode(floorNumber);
        result = result * 31 + Objects.hashCode(officeNumber);
        result = result * 31 + Objects.hashCode(tableNumber);
        result = result * 31 + Objects.hashCode(personsCount);
        result = result * 31 + Objects.hashCode(paymentMethod);
        result = result * 31 + Objects.hashCode(useBonuses);
        result = result * 31 + Objects.hashCode(bonusesAmount);
        result = result * 31 + Objects.hashCode(paymentBanknote);
        result = result * 31 + Objects.hashCode(operatorCallback);
        return result;
    }

    @Override
    public String toString() {
        // Prints all seventeen fields by name; null values appear as the text null.
        return "ShopPreOrderParams(date=" + date + ", time=" + time + ", comment=" + comment
                + ", deliveryType=" + deliveryType + ", streetName=" + streetName
                + ", houseNumber=" + houseNumber + ", houseEntrance=" + houseEntrance
                + ", intercomCode=" + intercomCode + ", floorNumber=" + floorNumber
                + ", officeNumber=" + officeNumber + ", tableNumber=" + tableNumber
                + ", personsCount=" + personsCount + ", paymentMethod=" + paymentMethod
                + ", useBonuses=" + useBonuses + ", bonusesAmount=" + bonusesAmount
                + ", paymentBanknote=" + paymentBanknote + ", operatorCallback=" + operatorCallback + ")";
    }

}
