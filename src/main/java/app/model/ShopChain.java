/*
 * Records a shop's link to a city and an optional chain, with pending and current flags. ShopDao
 * takes it in insertShopChain and updateShopChain. The masked constructor and copy$default use bit
 * flags 1 shopId, 2 cityId, 4 chainId, 8 isPendingShop, 16 isCurrentShop, 32 isCurrentChain.
 * Equality and hashing cover all six fields.
 */
package app.model;

import com.facebook.appevents.ml.e_2;

public final class ShopChain {
    public final int shopId;
    public final int cityId;
    /**
     * Nullable; hashCode adds 0 for null and toString prints it through String.valueOf.
     */
    public final Integer chainId;
    public final boolean isPendingShop;
    public final boolean isCurrentShop;
    /**
     * Boxed, so it can be true, false or null, unlike the two primitive flags above.
     */
    public final Boolean isCurrentChain;

    public ShopChain(int shopId, int cityId, Integer chainId, boolean isPendingShop, boolean isCurrentShop, Boolean isCurrentChain) {
        this.shopId = shopId;
        this.cityId = cityId;
        this.chainId = chainId;
        this.isPendingShop = isPendingShop;
        this.isCurrentShop = isCurrentShop;
        this.isCurrentChain = isCurrentChain;
    }

    // isCurrentChain is always left empty by this constructor
    public ShopChain(int shopId, int cityId, Integer chainId, boolean isPendingShop, boolean isCurrentShop, Boolean isCurrentChain, int mask) {
        // Bit 4 nulls chainId and bit 16 forces isCurrentShop to false. Bits 1, 2 and 8 are not
        // tested, so shopId, cityId and isPendingShop always pass through. Example: mask 20 gives
        // chainId null and isCurrentShop false.
        this(shopId, cityId, (mask & 4) != 0 ? null : chainId, isPendingShop, (mask & 16) != 0 ? false : isCurrentShop, null);
    }

    /**
     * A set bit keeps the source link's value, and a clear bit takes the argument. Example: mask
     * 47 (every bit but 16) keeps everything but isCurrentShop, which takes the new value.
     */
    public static ShopChain copy$default(ShopChain shopChain, int shopId, int cityId, Integer chainId, boolean isPendingShop, boolean isCurrentShop, Boolean isCurrentChain, int mask) {
        if ((mask & 1) != 0) {
            shopId = shopChain.shopId;
        }
        if ((mask & 2) != 0) {
            cityId = shopChain.cityId;
        }
        if ((mask & 4) != 0) {
            chainId = shopChain.chainId;
        }
        if ((mask & 8) != 0) {
            isPendingShop = shopChain.isPendingShop;
        }
        if ((mask & 16) != 0) {
            isCurrentShop = shopChain.isCurrentShop;
        }
        if ((mask & 32) != 0) {
            isCurrentChain = shopChain.isCurrentChain;
        }
        return new ShopChain(shopId, cityId, chainId, isPendingShop, isCurrentShop, isCurrentChain);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShopChain)) return false;
        ShopChain shopChain = (ShopChain) other;
        if (this.shopId != shopChain.shopId) return false;
        if (this.cityId != shopChain.cityId) return false;
        if (!e_2.c(this.chainId, shopChain.chainId)) return false;
        if (this.isPendingShop != shopChain.isPendingShop) return false;
        if (this.isCurrentShop != shopChain.isCurrentShop) return false;
        if (!e_2.c(this.isCurrentChain, shopChain.isCurrentChain)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.shopId;
        // Example: shopId 1, cityId 2, chainId null gives (1*31+2)*31+0 = 1023. With both flags
        // false and isCurrentChain null, it goes on to 31713, 983103 and finally 30476193.
        result = (((result * 31) + this.cityId) * 31) + (this.chainId == null ? 0 : this.chainId.hashCode());
        result = (result * 31) + (this.isPendingShop ? 1 : 0);
        result = (result * 31) + (this.isCurrentShop ? 1 : 0);
        Boolean bool = this.isCurrentChain;
        return (result * 31) + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public String toString() {
        int i = this.shopId;
        int i2 = this.cityId;
        Integer num = this.chainId;
        boolean z = this.isPendingShop;
        boolean z2 = this.isCurrentShop;
        Boolean bool = this.isCurrentChain;
        return "ShopChain(shopId=" + i + ", cityId=" + i2 + ", chainId=" + String.valueOf(num) + ", isPendingShop=" + z + ", isCurrentShop=" + z2 + ", isCurrentChain=" + String.valueOf(bool) + ")";
    }
}
