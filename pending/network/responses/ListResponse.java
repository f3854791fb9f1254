package network.responses;

import java.util.List;

import json.SerializedKey;

public class ListResponse<T> {

    /**
     * Filled from "data", or from "results" as an alternate name.
     */
    @SerializedKey(alternate = {"results"}, value = "data")
    private final List<T> items;

    public ListResponse(List<? extends T> items) {
        // Keeps the caller's list itself; no copy is made here.
        this.items = (List<T>) items;
    }

    public final List<T> getItems() {
        return this.items;
    }
}
