/*
 * Describes a retail chain by id, texts, contacts and thumbnail URLs, plus two mutable fields,
 * position and isFavorite, set after construction. The primary constructor stores the seven values
 * and sets position to -1. The masked constructor and copy$default use bit flags in parameter
 * order: 1 id, 2 name, 4 about, 8 contacts, 16 thumbImageUrl, 32 thumbPhotoUrl, 64 thumbPhotoUrls.
 * equals and hashCode read only the seven constructor values, so position and isFavorite never
 * affect equality.
 */
package app.model;

import com.facebook.appevents.ml.e_2;
import java.util.List;
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;

public final class Chain {
    public final int id;
    public final String name;
    public final String about;
    public final Contacts contacts;
    public final String thumbImageUrl;
    public final String thumbPhotoUrl;
    public final List<String> thumbPhotoUrls;
    /**
     * Every constructor path runs the primary constructor, so each new Chain, copies included,
     * starts at -1.
     */
    public int position;
    /**
     * Starts false and is not carried into copies.
     */
    public boolean isFavorite;

    public Chain(int id, String name, String about, Contacts contacts, String thumbImageUrl, String thumbPhotoUrl, List<String> thumbPhotoUrls) {
        this.id = id;
        this.name = name;
        this.about = about;
        this.contacts = contacts;
        this.thumbImageUrl = thumbImageUrl;
        this.thumbPhotoUrl = thumbPhotoUrl;
        this.thumbPhotoUrls = thumbPhotoUrls;
        this.position = -1;
    }

    // thumbPhotoUrl is always left empty by this constructor
    public Chain(int id, String name, String about, Contacts contacts, String thumbImageUrl, String thumbPhotoUrl, List thumbPhotoUrls, int defaultArg) {
        // A set bit swaps the matching argument for null; id has no bit here. Example: defaultArg
        // 6 (2|4) nulls name and about but keeps contacts, thumbImageUrl and thumbPhotoUrls.
        this(id, (defaultArg & 2) != 0 ? null : name, (defaultArg & 4) != 0 ? null : about, (defaultArg & 8) != 0 ? null : contacts, (defaultArg & 16) != 0 ? null : thumbImageUrl, null, (defaultArg & 64) != 0 ? null : thumbPhotoUrls);
    }

    /**
     * A set bit keeps the source chain's field, and a clear bit takes the passed argument.
     * Example: mask 125 (every bit but 2) copies everything except name, giving the same chain
     * under a new name.
     */
    public static Chain copy$default(Chain chain, int id, String name, String about, Contacts contacts, String thumbImageUrl, String thumbPhotoUrl, List thumbPhotoUrls, int mask) {
        if ((mask & 1) != 0) {
            id = chain.id;
        }
        if ((mask & 2) != 0) {
            name = chain.name;
        }
        if ((mask & 4) != 0) {
            about = chain.about;
        }
        if ((mask & 8) != 0) {
            contacts = chain.contacts;
        }
        if ((mask & 16) != 0) {
            thumbImageUrl = chain.thumbImageUrl;
        }
        if ((mask & 32) != 0) {
            thumbPhotoUrl = chain.thumbPhotoUrl;
        }
        if ((mask & 64) != 0) {
            thumbPhotoUrls = chain.thumbPhotoUrls;
        }
        return chain.copy(id, name, about, contacts, thumbImageUrl, thumbPhotoUrl, thumbPhotoUrls);
    }

    /**
     * Always builds a fresh instance, so position is back at -1 and isFavorite at false.
     */
    public final Chain copy(int id, String name, String about, Contacts contacts, String thumbImageUrl, String thumbPhotoUrl, List<String> thumbPhotoUrls) {
        return new Chain(id, name, about, contacts, thumbImageUrl, thumbPhotoUrl, thumbPhotoUrls);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Chain)) return false;
        Chain chain = (Chain) obj;
        if (this.id != chain.id) return false;
        if (!e_2.c(this.name, chain.name)) return false;
        if (!e_2.c(this.about, chain.about)) return false;
        if (!e_2.c(this.contacts, chain.contacts)) return false;
        if (!e_2.c(this.thumbImageUrl, chain.thumbImageUrl)) return false;
        if (!e_2.c(this.thumbPhotoUrl, chain.thumbPhotoUrl)) return false;
        if (!e_2.c(this.thumbPhotoUrls, chain.thumbPhotoUrls)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.id;
        // Folds the seven constructor fields in declaration order with multiplier 31, with null
        // fields adding 0. Reordering these terms changes every hash.
        int hash = (((result * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31);
        String str = this.about;
        hash = ((((((((hash + (str == null ? 0 : str.hashCode())) * 31) + (this.contacts == null ? 0 : this.contacts.hashCode())) * 31) + (this.thumbImageUrl == null ? 0 : this.thumbImageUrl.hashCode())) * 31) + (this.thumbPhotoUrl == null ? 0 : this.thumbPhotoUrl.hashCode())) * 31);
        List<String> list = this.thumbPhotoUrls;
        return hash + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder append = android.support.v4.media.d.i("Chain(id=", this.id, ", name=", this.name, ", about=");
        append.append(this.about);
        append.append(", contacts=");
        append.append(this.contacts);
        append.append(", thumbImageUrl=");
        androidx.activity.result.d.p(append, this.thumbImageUrl, ", thumbPhotoUrl=", this.thumbPhotoUrl, ", thumbPhotoUrls=");
        append.append(this.thumbPhotoUrls);
        append.append(")");
        return append.toString();
    }

}
