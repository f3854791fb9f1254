/*
 * FAQ entry filled by Gson from the JSON keys title and description, with equality over both
 * fields.
 */
package ua.com.wl.presentation.screens.faq;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class FaqItem {

    /**
     * Gson sets these fields directly, since the class has no setters.
     */
    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaqItem)) {
            return false;
        }
        FaqItem faqItem = (FaqItem) obj;
        return e_2.c(this.title, faqItem.title) &&
                e_2.c(this.description, faqItem.description);
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, since hashCode is called on each; for example, title
        // "a" and description "b" give 97*31+98 = 3105.
        return this.title.hashCode() * 31 + this.description.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FaqItem(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(")");
        return sb.toString();
    }

}
