/*
 * Holds an immutable set of optional rank privileges: a cash-back percentage and five yes/no
 * permissions, where null means the value was not given. equals passes the six fields in
 * declaration order through e_2.c and stops at the first false. hashCode folds the same six fields
 * with a multiplier of 31 in the same order, and toString prints all six with nulls shown as
 * "null".
 */
package app.dto.rank;

import com.facebook.appevents.ml.e_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RankPermissions {

    /**
     * All six fields are public, final and nullable wrappers, so each permission has three states:
     * true, false, or null for unset. Callers must check for null before unboxing.
     */
    @Nullable
    public final Integer cashBackPercentage;
    @Nullable
    public final Boolean isBookingAllowed;
    @Nullable
    public final Boolean isPreOrderAllowed;
    @Nullable
    public final Boolean isOfferViewAllowed;
    @Nullable
    public final Boolean isOfferSharingAllowed;
    @Nullable
    public final Boolean isArticleSharingAllowed;

    /**
     * Leaves every field null, the same as passing six nulls to the full constructor.
     */
    public RankPermissions() {
        this.cashBackPercentage = null;
        this.isBookingAllowed = null;
        this.isPreOrderAllowed = null;
        this.isOfferViewAllowed = null;
        this.isOfferSharingAllowed = null;
        this.isArticleSharingAllowed = null;
    }

    public RankPermissions(@Nullable Integer cashBackPercentage, @Nullable Boolean isBookingAllowed, @Nullable Boolean isPreOrderAllowed, @Nullable Boolean isOfferViewAllowed, @Nullable Boolean isOfferSharingAllowed, @Nullable Boolean isArticleSharingAllowed) {
        this.cashBackPercentage = cashBackPercentage;
        this.isBookingAllowed = isBookingAllowed;
        this.isPreOrderAllowed = isPreOrderAllowed;
        this.isOfferViewAllowed = isOfferViewAllowed;
        this.isOfferSharingAllowed = isOfferSharingAllowed;
        this.isArticleSharingAllowed = isArticleSharingAllowed;
    }

    /**
     * Returns the public field unchanged, so a null stays null instead of becoming false.
     */
    @Nullable
    public final Boolean isPreOrderAllowed() {
        return isPreOrderAllowed;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true before any field is read. The instanceof test rejects
        // null and other types before the cast.
        if (this == other) {
            return true;
        } else if (!(other instanceof RankPermissions)) {
            return false;
        } else {
            RankPermissions that = (RankPermissions) other;
            if (!e_2.c(this.cashBackPercentage, that.cashBackPercentage)) {
                return false;
            } else {
                if (!e_2.c(this.isBookingAllowed, that.isBookingAllowed)) {
                    return false;
                }
                if (!e_2.c(this.isPreOrderAllowed, that.isPreOrderAllowed)) {
                    return false;
                }
                if (!e_2.c(this.isOfferViewAllowed, that.isOfferViewAllowed)) {
                    return false;
                }

                if (!e_2.c(this.isOfferSharingAllowed, that.isOfferSharingAllowed)) {
                    return false;
                }

                if (!e_2.c(this.isArticleSharingAllowed, that.isArticleSharingAllowed)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        Integer percentage = this.cashBackPercentage;
        // Keeps a running total: for each field except the last, the field's hash (0 for null) is
        // added and the total is multiplied by 31. For example, cashBackPercentage 10 with the
        // rest null gives 10 * 31^5 = 286291510. With only isArticleSharingAllowed true, the
        // result is 1231.
        int result = (percentage == null ? 0 : percentage.hashCode()) * 31;
        Boolean flag = this.isBookingAllowed;
        result = (result + (flag == null ? 0 : flag.hashCode())) * 31;
        flag = this.isPreOrderAllowed;
        result = (result + (flag == null ? 0 : flag.hashCode())) * 31;
        flag = this.isOfferViewAllowed;
        result = (result + (flag == null ? 0 : flag.hashCode())) * 31;
        flag = this.isOfferSharingAllowed;
        result = (result + (flag == null ? 0 : flag.hashCode())) * 31;
        flag = this.isArticleSharingAllowed;
        // The last field is added without a trailing multiply.
        return result + (flag != null ? flag.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "RankPermissions(cashBackPercentage=" + this.cashBackPercentage + ", isBookingAllowed=" + this.isBookingAllowed + ", isPreOrderAllowed=" + this.isPreOrderAllowed + ", isOfferViewAllowed=" + this.isOfferViewAllowed + ", isOfferSharingAllowed=" + this.isOfferSharingAllowed + ", isArticleSharingAllowed=" + this.isArticleSharingAllowed + ")";
    }
}
