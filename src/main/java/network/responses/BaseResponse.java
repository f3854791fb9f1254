/*
 * Base for API replies carrying a status string, which Gson reads from either the "type" or the
 * "status" key.
 */
package network.responses;

import kotlin.text.k_2;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName(alternate = {"status"}, value = "type")
    private String status;

    public final boolean isSuccessful() {
        return k_2.I0(this.status, "OK", true);
    }
}
