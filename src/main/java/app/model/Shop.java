/*
 * Holds one shop's data: immutable identity, texts, location, contacts, pending flag, permissions,
 * images, services and a distance string. It also has four public, non-final fields that callers
 * set after construction: sortIndex, isSelected, cartInfo and workingHours. The primary
 * constructor sets sortIndex to -1 and leaves cartInfo and workingHours null and isSelected false.
 * The masked constructor and copy$default use bit flags in parameter order, from 1 for id up to
 * 8192 for distance. equals, hashCode and toString use only the fourteen constructor fields, so
 * the mutable ones never change a shop's equality or hash.
 */
package app.model;

import app.permissions.ShopInfo;
import com.facebook.appevents.ml.e_2;
import java.util.List;
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopBrand;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams;

public final class Shop {
    /**
     * -1 marks an unassigned index; each constructor path, copies included, starts there.
     */
    public int sortIndex;
    public final int id;
    public final String name;
    public final String about;
    public final String address;
    public final String schedule;
    public final String thumbLogoUrl;
    public final String thumbPhotoUrl;
    public final String distance;
    /**
     * isSelected, cartInfo and workingHours are left out of equals, hashCode and copy$default, so
     * a copy starts with them reset.
     */
    public boolean isSelected;
    public BookingParams cartInfo;
    public ShopPreOrderParams workingHours;
    public final ShopLocation location;
    public final Contacts contacts;
    /**
     * Boxed, so null is a third state next to true and false; hashCode maps null to 0.
     */
    public final Boolean isPending;
    public final ShopInfo permissions;
    public final List<String> thumbPhotoUrls;
    public final List<ShopBrand> availableServices;

    public Shop(int id, String name, String about, String address, ShopLocation location, String schedule, Contacts contacts, Boolean isPending, ShopInfo permissions, String thumbLogoUrl, String thumbPhotoUrl, List<String> thumbPhotoUrls, List<ShopBrand> availableServices, String distance) {
        this.id = id;
        this.name = name;
        this.about = about;
        this.address = address;
        this.location = location;
        this.schedule = schedule;
        this.contacts = contacts;
        this.isPending = isPending;
        this.permissions = permissions;
        this.thumbLogoUrl = thumbLogoUrl;
        this.thumbPhotoUrl = thumbPhotoUrl;
        this.thumbPhotoUrls = thumbPhotoUrls;
        this.availableServices = availableServices;
        this.distance = distance;
        this.sortIndex = -1;
    }

    public Shop(int id, String name, String about, String address, ShopLocation location, String schedule, Contacts contacts, Boolean isPending, ShopInfo permissions, String thumbLogoUrl, String thumbPhotoUrl, List thumbPhotoUrls, List availableServices, String distance, int mask) {
        // Each set bit from 2 to 8192 replaces the matching argument with null; id has no bit.
        // Example: mask 12288 (8192|4096) nulls distance and availableServices and keeps the rest.
        this(id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : about, (mask & 8) != 0 ? null : address, (mask & 16) != 0 ? null : location, (mask & 32) != 0 ? null : schedule, (mask & 64) != 0 ? null : contacts, (mask & 128) != 0 ? null : isPending, (mask & 256) != 0 ? null : permissions, (mask & 512) != 0 ? null : thumbLogoUrl, (mask & 1024) != 0 ? null : thumbPhotoUrl, (mask & 2048) != 0 ? null : thumbPhotoUrls, (mask & 4096) != 0 ? null : availableServices, (mask & 8192) != 0 ? null : distance);
    }

    /**
     * A set bit keeps the source shop's value, and a clear bit takes the argument. Example: 8191
     * has every bit but 8192, so it copies all fields except distance, giving the same shop with a
     * new distance string.
     */
    public static Shop copy$default(Shop shop, int id, String name, String about, String address, ShopLocation location, String schedule, Contacts contacts, Boolean isPending, ShopInfo permissions, String thumbLogoUrl, String thumbPhotoUrl, List thumbPhotoUrls, List availableServices, String distance, int mask) {
        if ((mask & 1) != 0) {
            id = shop.id;
        }
        if ((mask & 2) != 0) {
            name = shop.name;
        }
        if ((mask & 4) != 0) {
            about = shop.about;
        }
        if ((mask & 8) != 0) {
            address = shop.address;
        }
        if ((mask & 16) != 0) {
            location = shop.location;
        }
        if ((mask & 32) != 0) {
            schedule = shop.schedule;
        }
        if ((mask & 64) != 0) {
            contacts = shop.contacts;
        }
        if ((mask & 128) != 0) {
            isPending = shop.isPending;
        }
        if ((mask & 256) != 0) {
            permissions = shop.permissions;
        }
        if ((mask & 512) != 0) {
            thumbLogoUrl = shop.thumbLogoUrl;
        }
        if ((mask & 1024) != 0) {
            thumbPhotoUrl = shop.thumbPhotoUrl;
        }
        if ((mask & 2048) != 0) {
            thumbPhotoUrls = shop.thumbPhotoUrls;
        }
        if ((mask & 4096) != 0) {
            availableServices = shop.availableServices;
        }
        if ((mask & 8192) != 0) {
            distance = shop.distance;
        }

        // Goes through the primary constructor, so sortIndex drops back to -1 and the other
        // mutable fields are not carried over.
        return new Shop(id, name, about, address, location, schedule, contacts, isPending, permissions, thumbLogoUrl, thumbPhotoUrl, thumbPhotoUrls, availableServices, distance);
    }
    public final ShopInfo getPermissions() {
        return this.permissions;
    }
    /**
     * Mutates in place. Because equals and hashCode ignore this field, changing it leaves a shop's
     * equality and hash as they were.
     */
    public final void setCartInfo(BookingParams bookingParams) {
        this.cartInfo = bookingParams;
    }

    public final void setWorkingHours(ShopPreOrderParams shopPreOrderParams) {
        this.workingHours = shopPreOrderParams;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * Not read by equals or hashCode, so resorting does not change a shop's hash.
     */
    public final void setSortIndex(int index) {
        this.sortIndex = index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Shop)) return false;
        Shop shop = (Shop) other;
        if (this.id != shop.id) return false;
        if (!e_2.c(this.name, shop.name)) return false;
        if (!e_2.c(this.about, shop.about)) return false;
        if (!e_2.c(this.address, shop.address)) return false;
        if (!e_2.c(this.location, shop.location)) return false;
        if (!e_2.c(this.schedule, shop.schedule)) return false;
        if (!e_2.c(this.contacts, shop.contacts)) return false;
        if (!e_2.c(this.isPending, shop.isPending)) return false;
        if (!e_2.c(this.permissions, shop.permissions)) return false;
        if (!e_2.c(this.thumbLogoUrl, shop.thumbLogoUrl)) return false;
        if (!e_2.c(this.thumbPhotoUrl, shop.thumbPhotoUrl)) return false;
        if (!e_2.c(this.thumbPhotoUrls, shop.thumbPhotoUrls)) return false;
        if (!e_2.c(this.availableServices, shop.availableServices)) return false;
        if (!e_2.c(this.distance, shop.distance)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fourteen constructor fields in declaration order with multiplier 31, with null
        // fields adding 0. Int overflow wraps, so large ids give negative hashes without error.
        int hash = this.id;
        hash = (hash * 31) + (this.name == null ? 0 : this.name.hashCode());
        int hash2 = (hash * 31);
        String str = this.about;
        int hash3 = (hash2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.address;
        int hash4 = (hash3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        ShopLocation shopLocation = this.location;
        int hash5 = (hash4 + (shopLocation == null ? 0 : shopLocation.hashCode())) * 31;
        String str3 = this.schedule;
        int hash6 = (hash5 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Contacts contacts = this.contacts;
        int hash7 = (hash6 + (contacts == null ? 0 : contacts.hashCode())) * 31;
        Boolean bool = this.isPending;
        int hash8 = (hash7 + (bool == null ? 0 : bool.hashCode())) * 31;
        ShopInfo shopInfo = this.permissions;
        int hash9 = (hash8 + (shopInfo == null ? 0 : shopInfo.hashCode())) * 31;
        String str4 = this.thumbLogoUrl;
        int hash10 = (hash9 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.thumbPhotoUrl;
        int hash11 = (hash10 + (str5 == null ? 0 : str5.hashCode())) * 31;
        List<String> list = this.thumbPhotoUrls;
        int hash12 = (hash11 + (list == null ? 0 : list.hashCode())) * 31;
        List<ShopBrand> list2 = this.availableServices;
        int hash13 = (hash12 + (list2 == null ? 0 : list2.hashCode())) * 31;
        String str6 = this.distance;
        return hash13 + (str6 != null ? str6.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the fourteen constructor fields only; sortIndex, isSelected, cartInfo and
        // workingHours never appear.
        StringBuilder append = android.support.v4.media.d.i("Shop(id=", this.id, ", name=", this.name, ", about=");
        androidx.activity.result.d.p(append, this.about, ", address=", this.address, ", location=");
        append.append(this.location);
        append.append(", schedule=");
        append.append(this.schedule);
        append.append(", contacts=");
        append.append(this.contacts);
        append.append(", isPending=");
        append.append(this.isPending);
        append.append(", permissions=");
        append.append(this.permissions);
        append.append(", thumbLogoUrl=");
        androidx.activity.result.d.p(append, this.thumbLogoUrl, ", thumbPhotoUrl=", this.thumbPhotoUrl, ", thumbPhotoUrls=");
        append.append(this.thumbPhotoUrls);
        append.append(", availableServices=");
        append.append(this.availableServices);
        append.append(", distance=");
        append.append(this.distance);
        append.append(")");
        return append.toString();
    }
}
