/*
 * Holds the promotion filter's shop id, type and ordering, and parcels them by hand. writeToParcel
 * writes a presence flag for each field, then the value when it is present. createFromParcel reads
 * them back in the same order, so the two methods must change together.
 */
package ua.com.wl.presentation.screens.promotions.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoType

@Keep
data class PromotionsFilter(
    val shopId: Int? = null,
    val promoType: PromoType? = null,
    val promoOrderBy: PromoOrderBy? = PromoOrderBy.PERCENT_DESC,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        shopId?.let { shopId ->
            out.writeInt(1)
            out.writeInt(shopId)
        } ?: out.writeInt(0)
        promoType?.let { promoType ->
            out.writeInt(1)
            out.writeString(promoType.name)
        } ?: out.writeInt(0)
        promoOrderBy?.let { promoOrderBy ->
            out.writeInt(1)
            out.writeString(promoOrderBy.name)
        } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<PromotionsFilter> {
        override fun createFromParcel(parcel: Parcel): PromotionsFilter {
            // Kotlin evaluates arguments left to right, so each flag is read before its value, and
            // the value is read only when the flag is nonzero. Enums are rebuilt from their
            // written names with valueOf. Example: the ints and strings 0, 1, "RECEIPT_DISCOUNT",
            // 0 give (null, RECEIPT_DISCOUNT, null).
            return PromotionsFilter(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { PromoType.valueOf(parcel.readString()!!) },
                parcel.readInt().takeIf { it != 0 }?.let { PromoOrderBy.valueOf(parcel.readString()!!) }
            )
        }

        override fun newArray(size: Int): Array<PromotionsFilter?> {
            return arrayOfNulls(size)
        }
    }
}
