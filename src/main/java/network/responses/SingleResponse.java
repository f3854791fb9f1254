/*
 * Status reply whose single payload is read from the "results" key, with the status check
 * inherited from BaseResponse.
 */
package network.responses;

import com.google.gson.annotations.SerializedName;

public final class SingleResponse<T> extends BaseResponse {

    @SerializedName("results")
    private T result;

    public final T getResult() {
        return this.result;
    }
}
