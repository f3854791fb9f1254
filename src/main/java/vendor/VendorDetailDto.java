/*
 * Vendor details whose shops are ShopDetail, adding a single thumb_photo string beside the base
 * class's thumb_photos list.
 */
package vendor;

import app.dto.shop.ShopDetail;

import com.google.gson.annotations.SerializedName;

public final class VendorDetailDto extends VendorDto<ShopDetail> {

    @SerializedName("thumb_photo")
    private String thumbPhoto;

    public final String getThumbPhoto() {
        return thumbPhoto;
    }
}
