/*
 * Shared DiffUtil callback for ContentItem pairs. Method b matches items by their id fields under
 * ==. Method a asks for e_2.c on the whole items and also for equal type fields.
 */
package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import content.ContentItem;

public final class ContentItemDiff extends DiffUtil.ItemCallback<ContentItem> {
    public static final ContentItemDiff INSTANCE = new ContentItemDiff();

    @Override
    public boolean a(ContentItem oldItem, ContentItem newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        // The type test runs only after e_2.c holds, so two items whose type fields differ never
        // pass a.
        return e_2.c(oldItem, newItem) && oldItem.type == newItem.type;
    }

    @Override
    public boolean b(ContentItem oldItem, ContentItem newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return oldItem.id == newItem.id;
    }
}
