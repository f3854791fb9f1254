/*
 * Carries the token and refresh token returned by a sign-in call, mapped by Gson from token and
 * refresh_token; equality, hash and text form all cover exactly these two strings.
 */
package auth;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class SignResponse {

    @SerializedName("token")
    private String token;

    @SerializedName("refresh_token")
    private String refreshToken;

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getToken() {
        return this.token;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignResponse)) return false;
        SignResponse tmp = (SignResponse) other;
        if (!e_2.c(this.token, tmp.token)) return false;
        if (!e_2.c(this.refreshToken, tmp.refreshToken)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The token's hash is scaled by 31 before the refresh token's hash is added, so swapping
        // the two values usually changes the result.
        int result = this.token.hashCode() * 31;
        result += this.refreshToken.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SignResponse(token=" + this.token + ", refreshToken=" + this.refreshToken + ")";
    }

}
