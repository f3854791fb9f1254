/*
 * Holds an immutable snapshot of rank requirements: for each of ten measures, the user's current
 * value and the required value, all optional. equals passes the twenty fields pairwise through
 * e_2.c in declaration order and returns false at the first false result. hashCode folds the same
 * twenty fields in the same order with a multiplier of 31, and toString lists every field. Adding
 * or reordering a field means updating all three together, along with both constructors.
 */
package app.dto.rank;

import com.facebook.appevents.ml.e_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RankSelectionCriteria {

    /**
     * Fields come in Current/Required pairs, both nullable, and null means no value was supplied,
     * not zero. Nothing here compares a current value against its required value.
     */
    @Nullable
    public final Long daysRegisteredCurrentValue;
    @Nullable
    public final Long daysRegisteredRequiredValue;
    /**
     * This pair is a yes/no condition rather than a count, so each value has three states,
     * including null.
     */
    @Nullable
    public final Boolean profileDataFilledCurrentValue;
    @Nullable
    public final Boolean profileDataFilledRequiredValue;

    @Nullable
    public final Long sharingCountCurrentValue;
    @Nullable
    public final java.lang.Long sharingCountRequiredValue;
    @Nullable
    public final Long commentsCountCurrentValue;
    @Nullable
    public final java.lang.Long commentsCountRequiredValue;
    /**
     * This pair is Integer, unlike the Long counts, so its hash is the int value itself.
     */
    @Nullable
    public final Integer referralCountCurrentValue;
    @Nullable
    public final Integer referralCountRequiredValue;
    @Nullable
    public final Long paymentsCountCurrentValue;
    @Nullable
    public final Long paymentsCountRequiredValue;
    /**
     * Money is kept as text and not parsed here, so any numeric comparison must convert it first.
     */
    @Nullable
    public final String spentMoneyCurrentValue;
    @Nullable
    public final String spentMoneyRequiredValue;
    @Nullable
    public final Long spentBonusesCurrentValue;
    @Nullable
    public final Long spentBonusesRequiredValue;
    @Nullable
    public final Long collectedBonusesCurrentValue;
    @Nullable
    public final Long collectedBonusesRequiredValue;

    /**
     * collectedCashBackRequiredValue is also the final term of hashCode, added there without a
     * trailing multiply.
     */
    @Nullable
    public final Long collectedCashBackCurrentValue;
    @Nullable
    public final Long collectedCashBackRequiredValue;

    /**
     * All twenty fields are null, and because each null contributes 0, this instance hashes to 0.
     */
    public RankSelectionCriteria() {
        this.daysRegisteredCurrentValue = null;
        this.daysRegisteredRequiredValue = null;
        this.profileDataFilledCurrentValue = null;
        this.profileDataFilledRequiredValue = null;
        this.sharingCountCurrentValue = null;
        this.sharingCountRequiredValue = null;
        this.commentsCountCurrentValue = null;
        this.commentsCountRequiredValue = null;
        this.referralCountCurrentValue = null;
        this.referralCountRequiredValue = null;
        this.paymentsCountCurrentValue = null;
        this.paymentsCountRequiredValue = null;
        this.spentMoneyCurrentValue = null;
        this.spentMoneyRequiredValue = null;
        this.spentBonusesCurrentValue = null;
        this.spentBonusesRequiredValue = null;
        this.collectedBonusesCurrentValue = null;
        this.collectedBonusesRequiredValue = null;
        this.collectedCashBackCurrentValue = null;
        this.collectedCashBackRequiredValue = null;
    }

    /**
     * Arguments go in declaration order, two per measure, with current before required. Swapping
     * the two values of a pair still compiles, because both have the same type, and stores them
     * reversed.
     */
    public RankSelectionCriteria(@Nullable Long daysRegisteredCurrentValue, @Nullable Long daysRegisteredRequiredValue, @Nullable Boolean profileDataFilledCurrentValue, @Nullable Boolean profileDataFilledRequiredValue, @Nullable Long sharingCountCurrentValue, @Nullable Long sharingCountRequiredValue, @Nullable Long commentsCountCurrentValue, @Nullable Long commentsCountRequiredValue, @Nullable Integer referralCountCurrentValue, @Nullable Integer referralCountRequiredValue, @Nullable Long paymentsCountCurrentValue, @Nullable Long paymentsCountRequiredValue, @Nullable String spentMoneyCurrentValue, @Nullable String spentMoneyRequiredValue, @Nullable Long spentBonusesCurrentValue, @Nullable Long spentBonusesRequiredValue, @Nullable Long collectedBonusesCurrentValue, @Nullable Long collectedBonusesRequiredValue, @Nullable Long collectedCashBackCurrentValue, @Nullable Long collectedCashBackRequiredValue) {
        this.daysRegisteredCurrentValue = daysRegisteredCurrentValue;
        this.daysRegisteredRequiredValue = daysRegisteredRequiredValue;
        this.profileDataFilledCurrentValue = profileDataFilledCurrentValue;
        this.profileDataFilledRequiredValue = profileDataFilledRequiredValue;
        this.sharingCountCurrentValue = sharingCountCurrentValue;
        this.sharingCountRequiredValue = sharingCountRequiredValue;
        this.commentsCountCurrentValue = commentsCountCurrentValue;
        this.commentsCountRequiredValue = commentsCountRequiredValue;
        this.referralCountCurrentValue = referralCountCurrentValue;
        this.referralCountRequiredValue = referralCountRequiredValue;
        this.paymentsCountCurrentValue = paymentsCountCurrentValue;
        this.paymentsCountRequiredValue = paymentsCountRequiredValue;
        this.spentMoneyCurrentValue = spentMoneyCurrentValue;
        this.spentMoneyRequiredValue = spentMoneyRequiredValue;
        this.spentBonusesCurrentValue = spentBonusesCurrentValue;
        this.spentBonusesRequiredValue = spentBonusesRequiredValue;
        this.collectedBonusesCurrentValue = collectedBonusesCurrentValue;
        this.collectedBonusesRequiredValue = collectedBonusesRequiredValue;
        this.collectedCashBackCurrentValue = collectedCashBackCurrentValue;
        this.collectedCashBackRequiredValue = collectedCashBackRequiredValue;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check comes first. instanceof then rejects null and other types before the
        // cast.
        if (this == other) {
            return true;
        } else if (!(other instanceof RankSelectionCriteria)) {
            return false;
        } else {
            RankSelectionCriteria that = (RankSelectionCriteria) other;
            // Pairs are checked strictly in field order, and the first false result from e_2.c
            // returns at once, so later fields are never read.
            if (!e_2.c(this.daysRegisteredCurrentValue, that.daysRegisteredCurrentValue)) {
                return false;
            } else {
                if (!e_2.c(this.daysRegisteredRequiredValue, that.daysRegisteredRequiredValue)) {
                    return false;
                }
                if (!e_2.c(this.profileDataFilledCurrentValue, that.profileDataFilledCurrentValue)) {
                    return false;
                }
                if (!e_2.c(this.profileDataFilledRequiredValue, that.profileDataFilledRequiredValue)) {
                    return false;
                }

                if (!e_2.c(this.sharingCountCurrentValue, that.sharingCountCurrentValue)) {
                    return false;
                }

                if (!e_2.c(this.sharingCountRequiredValue, that.sharingCountRequiredValue)) {
                    return false;
                }

                if (!e_2.c(this.commentsCountCurrentValue, that.commentsCountCurrentValue)) {
                    return false;
                }

                if (!e_2.c(this.commentsCountRequiredValue, that.commentsCountRequiredValue)) {
                    return false;
                }

                if (!e_2.c(this.referralCountCurrentValue, that.referralCountCurrentValue)) {
                    return false;
                }

                if (!e_2.c(this.referralCountRequiredValue, that.referralCountRequiredValue)) {
                    return false;
                }

                if (!e_2.c(this.paymentsCountCurrentValue, that.paymentsCountCurrentValue)) {
                    return false;
                }

                if (!e_2.c(this.paymentsCountRequiredValue, that.paymentsCountRequiredValue)) {
                    return false;
                }

                if (!e_2.c(this.spentMoneyCurrentValue, that.spentMoneyCurrentValue)) {
                    return false;
                }
                if (!e_2.c(this.spentMoneyRequiredValue, that.spentMoneyRequiredValue)) {
                    return false;
                }

                if (!e_2.c(this.spentBonusesCurrentValue, that.spentBonusesCurrentValue)) {
                    return false;
                }

                if (!e_2.c(this.spentBonusesRequiredValue, that.spentBonusesRequiredValue)) {
                    return false;
                }

                if (!e_2.c(this.collectedBonusesCurrentValue, that.collectedBonusesCurrentValue)) {
                    return false;
                }

                if (!e_2.c(this.collectedBonusesRequiredValue, that.collectedBonusesRequiredValue)) {
                    return false;
                }
                if (!e_2.c(this.collectedCashBackCurrentValue, that.collectedCashBackCurrentValue)) {
                    return false;
                }

                if (!e_2.c(this.collectedCashBackRequiredValue, that.collectedCashBackRequiredValue)) {
                    return false;
                }

                // This line is reached only when all twenty field checks have passed.
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // result and partial take turns as the running total. At each step the current field's
        // hash (0 for null) is added and the sum is multiplied by 31. This makes the usual
        // polynomial over the twenty fields, with the first field weighted 31^19. Int overflow
        // wraps silently.
        Long longValue = this.daysRegisteredCurrentValue;
        int result = (longValue == null ? 0 : longValue.hashCode()) * 31;
        longValue = this.daysRegisteredRequiredValue;
        int partial = (result + (longValue == null ? 0 : longValue.hashCode())) * 31;
        Boolean booleanValue = this.profileDataFilledCurrentValue;
        int fieldHash;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a true
        // profileDataFilledCurrentValue adds 1231 before the next multiply.
        if (booleanValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = booleanValue.hashCode();
        }

        result = (partial + fieldHash) * 31;
        booleanValue = this.profileDataFilledRequiredValue;
        if (booleanValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = booleanValue.hashCode();
        }

        partial = (result + fieldHash) * 31;
        // Long.hashCode XORs the high and low 32 bits, so small non-negative values hash to
        // themselves; for example, 5L gives 5.
        longValue = this.sharingCountCurrentValue;
        if (longValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = longValue.hashCode();
        }

        result = (partial + fieldHash) * 31;
        longValue = this.sharingCountRequiredValue;
        if (longValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = longValue.hashCode();
        }

        partial = (result + fieldHash) * 31;
        longValue = this.commentsCountCurrentValue;
        if (longValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = longValue.hashCode();
        }

        result = (partial + fieldHash) * 31;
        longValue = this.commentsCountRequiredValue;
        if (longValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = longValue.hashCode();
        }

        partial = (result + fieldHash) * 31;
        // An Integer hashes to its own value, so referralCountCurrentValue 3 adds 3 at this step.
        Integer intValue = this.referralCountCurrentValue;
        if (intValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = intValue.hashCode();
        }

        result = (partial + fieldHash) * 31;
        intValue = this.referralCountRequiredValue;
        if (intValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = intValue.hashCode();
        }

        partial = (result + fieldHash) * 31;
        longValue = this.paymentsCountCurrentValue;
        if (longValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = longValue.hashCode();
        }

        result = (partial + fieldHash) * 31;
        longValue = this.paymentsCountRequiredValue;
        if (longValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = longValue.hashCode();
        }

        partial = (result + fieldHash) * 31;
        // A string contributes its String.hashCode, so "a" adds 97, and null adds 0 like every
        // other field.
        String stringValue = this.spentMoneyCurrentValue;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        result = (partial + fieldHash) * 31;
        stringValue = this.spentMoneyRequiredValue;
        if (stringValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = stringValue.hashCode();
        }

        partial = (result + fieldHash) * 31;
        longValue = this.spentBonusesCurrentValue;
        if (longValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = longValue.hashCode();
        }

        result = (partial + fieldHash) * 31;
        longValue = this.spentBonusesRequiredValue;
        if (longValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = longValue.hashCode();
        }

        partial = (result + fieldHash) * 31;
        longValue = this.collectedBonusesCurrentValue;
        if (longValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = longValue.hashCode();
        }

        result = (partial + fieldHash) * 31;
        longValue = this.collectedBonusesRequiredValue;
        if (longValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = longValue.hashCode();
        }

        partial = (result + fieldHash) * 31;
        longValue = this.collectedCashBackCurrentValue;
        if (longValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = longValue.hashCode();
        }

        result = (partial + fieldHash) * 31;
        longValue = this.collectedCashBackRequiredValue;
        // The last field is added without a trailing multiply. With only
        // collectedCashBackRequiredValue 5L set, the result is 5. With only
        // collectedCashBackCurrentValue 5L set, it is 5 * 31 = 155.
        partial = longValue != null ? longValue.hashCode() : 0;
        return result + partial;
    }

    @NotNull
    @Override
    public String toString() {
        // String concatenation prints null fields as "null". With every field null, the output
        // starts "RankSelectionCriteria(daysRegisteredCurrentValue=null,
        // daysRegisteredRequiredValue=null".
        return "RankSelectionCriteria(daysRegisteredCurrentValue=" + this.daysRegisteredCurrentValue + ", daysRegisteredRequiredValue=" + this.daysRegisteredRequiredValue + ", profileDataFilledCurrentValue=" + this.profileDataFilledCurrentValue + ", profileDataFilledRequiredValue=" + this.profileDataFilledRequiredValue + ", sharingCountCurrentValue=" + this.sharingCountCurrentValue + ", sharingCountRequiredValue=" + this.sharingCountRequiredValue + ", commentsCountCurrentValue=" + this.commentsCountCurrentValue + ", commentsCountRequiredValue=" + this.commentsCountRequiredValue + ", referralCountCurrentValue=" + this.referralCountCurrentValue + ", referralCountRequiredValue=" + this.referralCountRequiredValue + ", paymentsCountCurrentValue=" + this.paymentsCountCurrentValue + ", paymentsCountRequiredValue=" + this.paymentsCountRequiredValue + ", spentMoneyCurrentValue=" + this.spentMoneyCurrentValue + ", spentMoneyRequiredValue=" + this.spentMoneyRequiredValue + ", spentBonusesCurrentValue=" + this.spentBonusesCurrentValue + ", spentBonusesRequiredValue=" + this.spentBonusesRequiredValue + ", collectedBonusesCurrentValue=" + this.collectedBonusesCurrentValue + ", collectedBonusesRequiredValue=" + this.collectedBonusesRequiredValue + ", collectedCashBackCurrentValue=" + this.collectedCashBackCurrentValue + ", collectedCashBackRequiredValue=" + this.collectedCashBackRequiredValue + ")";
    }
}
