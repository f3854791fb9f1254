package vendor;

import shop.ShopDetail;

import serialization.SerializedKey;

/**
 * Vendor whose shops are ShopDetail, plus a single thumb_photo key.
 */
public final class VendorDetailDto extends VendorDto<ShopDetail> {

    @SerializedKey("thumb_photo")
    private String thumbPhoto;

    public final String getThumbPhoto() {
        return thumbPhoto;
    }
}
