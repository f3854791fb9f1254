/*
 * Group of LinkedPair items with a size and a flag; equality and hash use only the items and the
 * flag, so two groups that differ only in size are equal.
 */
package app.pairs;

import java.util.ArrayList;
import java.util.List;

/**
 * Группа пар
 */
public final class ItemGroup {
	/** Набор пар */
	public final List<LinkedPair> items;
	public final int size;

	public final boolean flagged;

	public ItemGroup(List<LinkedPair> items, int size, boolean flagged) {
		// Shallow copy: later changes to the caller's list do not reach this group, but the pairs
		// themselves are shared.
		this.items = new ArrayList<>(items);
		this.size = size;
		this.flagged = flagged;
	}

	@Override public boolean equals(Object o) {
		if (!(o instanceof ItemGroup)) return false;
		ItemGroup that = (ItemGroup) o;
		return this.items.equals(that.items) && this.flagged == that.flagged;
	}

	@Override public int hashCode() {
		return items.hashCode() ^ ((Boolean)flagged).hashCode();
	}

	@Override
	public String toString() {
		return "{ " + items + " }";
	}
}
