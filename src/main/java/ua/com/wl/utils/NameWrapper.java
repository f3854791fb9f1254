/*
 * Value holder for three name parts whose equals, hashCode and toString all cover every field. The
 * mask constructor replaces chosen parts with null by bit, the no-argument constructor uses it to
 * null all three, and the three-argument constructor stores the values as given.
 */
package ua.com.wl.utils;

import com.facebook.appevents.ml.e_2;

public final class NameWrapper {
    public final String firstName;
    public final String patronymic;
    public final String familyName;

    /**
     * Bit 1 drops firstName, bit 2 drops patronymic and bit 4 drops familyName; for example, mask
     * 5 keeps only patronymic.
     */
    public NameWrapper(String firstName, String patronymic, String familyName, int mask) {
        String first = (mask & 1) != 0 ? null : firstName;
        String family = (mask & 4) != 0 ? null : familyName;
        this.firstName = first;
        this.patronymic = (mask & 2) != 0 ? null : patronymic;
        this.familyName = family;
    }

    public NameWrapper() {
        // 7 = 1 | 2 | 4, so every part becomes null.
        this(null, null, null, 7);
    }

    public NameWrapper(String firstName, String patronymic, String familyName) {
        this.firstName = firstName;
        this.patronymic = patronymic;
        this.familyName = familyName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also returns false for null, so equals(null) is false.
        if (!(o instanceof NameWrapper)) {
            return false;
        }
        NameWrapper other = (NameWrapper) o;
        if (!e_2.c(firstName, other.firstName)) {
            return false;
        }
        if (!e_2.c(patronymic, other.patronymic)) {
            return false;
        }
        if (!e_2.c(familyName, other.familyName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String firstName = this.firstName;
        // The result is (h(first) * 31 + h(patronymic)) * 31 + h(family), with null counting as 0,
        // so an all-null wrapper hashes to 0; this matches equals, which compares the same three
        // fields.
        int result = (firstName == null ? 0 : firstName.hashCode()) * 31;
        String patronymic = this.patronymic;
        int result1 = (result + (patronymic == null ? 0 : patronymic.hashCode())) * 31;
        String familyName = this.familyName;
        return result1 + (familyName != null ? familyName.hashCode() : 0);
    }

    @Override
    public String toString() {
        String firstName = this.firstName;
        String patronymic = this.patronymic;
        String familyName = this.familyName;
        return android.support.v4.media.d.f(android.support.v4.media.d.k("NameWrapper(firstName=", firstName,
                ", patronymic=", patronymic, ", familyName="), familyName, ")");
    }
}
