/*
 * DiffUtil callback for Chain lists. Items match when their id fields are equal under ==. Contents
 * match only when e_2.c holds and the position fields are also equal, so a chain that moves to
 * another position counts as changed content.
 */
package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import app.model.Chain;

public final class ChainDiff extends DiffUtil.ItemCallback<Chain> {
    /**
     * The callback is stateless, so one instance serves every adapter.
     */
    public static final ChainDiff INSTANCE = new ChainDiff();

    @Override
    public boolean areContentsTheSame(Chain oldItem, Chain newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return e_2.c(oldItem, newItem) && oldItem.position == newItem.position;
    }

    @Override
    public boolean areItemsTheSame(Chain oldItem, Chain newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return oldItem.id == newItem.id;
    }
}
