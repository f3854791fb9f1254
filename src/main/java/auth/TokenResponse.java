/*
 * Holds the same token and refresh-token pair as the sign-in answer, mapped from token and
 * refresh_token, but adds a constructor so code can build one directly instead of only having Gson
 * fill it.
 */
package auth;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class TokenResponse {

    @SerializedName("token")
    private String token;

    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * Stores both strings exactly as passed; nothing here checks or transforms them.
     */
    public TokenResponse(String token, String refreshToken) {
        this.token = token;
        this.refreshToken = refreshToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getToken() {
        return this.token;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TokenResponse)) return false;
        TokenResponse tmp = (TokenResponse) other;
        if (!e_2.c(this.token, tmp.token)) return false;
        if (!e_2.c(this.refreshToken, tmp.refreshToken)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 times the token's hash plus the refresh token's hash, the
        // same scheme the sign-in answer uses.
        int result = this.token.hashCode() * 31;
        result += this.refreshToken.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TokenResponse(token=" + this.token + ", refreshToken=" + this.refreshToken + ")";
    }

}
