/*
 * Holds a shop's phone and three web page links as an immutable value. The masked constructor
 * builds an instance that carries only the phone, and copy merges a source with replacement values
 * field by field. equals and hashCode compare all four fields.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop;

import java.util.Objects;

public final class Contacts {
    public final String phone;
    public final String homePageUrl;
    public final String facebookPageUrl;
    public final String instagramPageUrl;

    public Contacts(String phone, String homePageUrl, String facebookPageUrl, String instagramPageUrl) {
        this.phone = phone;
        this.homePageUrl = homePageUrl;
        this.facebookPageUrl = facebookPageUrl;
        this.instagramPageUrl = instagramPageUrl;
    }


    public Contacts() {
        this(null, null, null, null);
    }

    // Only the phone is taken, and only when bit 1 of mask is clear; the other fields stay null.
    public Contacts(String phone, String homePageUrl, String facebookPageUrl, String instagramPageUrl, int mask) {
        // Mask 1 yields an all-null instance and mask 0 keeps the phone; other bits have no
        // effect.
        this((mask & 1) != 0 ? null : phone, null, null, null);
    }

    // A set bit in mask keeps the source's value for that field.
    public static Contacts copy(Contacts source, String phone, String homePageUrl, String facebookPageUrl,
            String instagramPageUrl, int mask) {
        // Bit 1 is the phone, 2 the home page, 4 the Facebook page and 8 the Instagram page. Mask
        // 0x5 keeps the source's phone and Facebook link and uses the given home page and
        // Instagram links. With a null source, any set bit throws NullPointerException.
        String newPhone = (mask & 1) != 0 ? source.phone : phone;
        String newHomePageUrl = (mask & 2) != 0 ? source.homePageUrl : homePageUrl;
        String newFacebookPageUrl = (mask & 4) != 0 ? source.facebookPageUrl : facebookPageUrl;
        String newInstagramPageUrl = (mask & 8) != 0 ? source.instagramPageUrl : instagramPageUrl;
        return new Contacts(newPhone, newHomePageUrl, newFacebookPageUrl, newInstagramPageUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Contacts)) {
            return false;
        }
        Contacts other = (Contacts) o;
        return Objects.equals(phone, other.phone)
                && Objects.equals(homePageUrl, other.homePageUrl)
                && Objects.equals(facebookPageUrl, other.facebookPageUrl)
                && Objects.equals(instagramPageUrl, other.instagramPageUrl);
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with factor 31, counting nulls as 0, over the same fields
        // equals compares.
        int result = Objects.hashCode(phone);
        result = result * 31 + Objects.hashCode(homePageUrl);
        result = result * 31 + Objects.hashCode(facebookPageUrl);
        result = result * 31 + Objects.hashCode(instagramPageUrl);
        return result;
    }

    @Override
    public String toString() {
        return "Contacts(phone=" + phone + ", homePageUrl=" + homePageUrl + ", facebookPageUrl=" + facebookPageUrl
                + ", instagramPageUrl=" + instagramPageUrl + ")";
    }

}
