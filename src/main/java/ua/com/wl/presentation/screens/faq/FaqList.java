/*
 * Gson fills items from the "items" key; the list is null when that key is missing.
 */
package ua.com.wl.presentation.screens.faq;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The questions of R.raw.faq, in order. */
public final class FaqList {

    @SerializedName("items")
    private List<FaqItem> items;

    public final List<FaqItem> getItems() {
        return this.items;
    }
}
