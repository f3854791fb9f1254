package network.responses;

import json.SerializedKey;

public final class SingleResponse<T> extends BaseResponse {

    /**
     * Only the "results" key fills this; there is no alternate name.
     */
    @SerializedKey("results")
    private T result;

    public final T getResult() {
        return this.result;
    }
}
