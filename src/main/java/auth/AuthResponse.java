/*
 * Holds the server's answer about whether an account is registered and by which way, filled by
 * Gson from the JSON keys is_registered and registration_way, with equality, hash and text form
 * all built from those two fields.
 */
package auth;

import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum;

import com.google.gson.annotations.SerializedName;

public final class AuthResponse {

    @SerializedName("is_registered")
    private boolean isRegistered;

    @SerializedName("registration_way")
    private AuthWayEnum authWay;

    public final AuthWayEnum getAuthWay() {
        return this.authWay;
    }

    public final boolean isRegistered() {
        return this.isRegistered;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AuthResponse)) return false;
        AuthResponse tmp = (AuthResponse) other;
        if (this.isRegistered != tmp.isRegistered) return false;
        if (this.authWay != tmp.authWay) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Registered contributes 31 before the way's hash is added, so true with a null way gives
        // 31 and false with a null way gives 0.
        int result = (this.isRegistered ? 1 : 0) * 31;
        result += this.authWay == null ? 0 : this.authWay.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AuthResponse(isRegistered=" + this.isRegistered + ", authWay=" + this.authWay + ")";
    }

}
