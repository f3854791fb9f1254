/*
 * Carries a single url read by Gson from the url JSON key, with equality, hash and text form all
 * based on that one value.
 */
package app.coupon;

import androidx.activity.result.d;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class CouponWalletResponse {
    @SerializedName(value = "url")
    private String url;

    public final String getUrl() {
        return url;
    }

    /**
     * Gson builds the object through this no-argument constructor and then sets url.
     */
    public CouponWalletResponse() {
        super();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CouponWalletResponse)) {
            return false;
        }
        CouponWalletResponse response = (CouponWalletResponse) other;
        if (!e_2.c(url, response.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the url string's own hash, matching equals, which compares url alone.
        return url.hashCode();
    }

    @Override
    public String toString() {
        return d.g("CouponWalletResponse(url=", url, ")");
    }
}
