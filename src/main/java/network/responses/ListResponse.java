/*
 * Holds the item list of a reply, which Gson reads from either the "data" or the "results" key.
 */
package network.responses;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ListResponse<T> {

    @SerializedName(alternate = {"results"}, value = "data")
    private final List<T> items;

    public ListResponse(List<? extends T> items) {
        // The cast keeps the same list object; no copy is made.
        this.items = (List<T>) items;
    }

    public final List<T> getItems() {
        return this.items;
    }
}
