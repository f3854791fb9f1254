/*
 * Value type for a pair of elements with an optional marker, comparing and hashing all three
 * fields through null-tolerant helpers.
 */
package app.pairs;

import app.elements.Element;
import app.elements.Marker;

/**
 * Пара элементов с необязательной меткой.
 */
public final class LinkedPair {
	/** Первый элемент пары */
	public final Element from;
	/** Второй элемент пары */
	public final Element to;
	/** Метка пары, может быть null */
	public final Marker via;

	/** Параметр dummy не используется */
	public LinkedPair(Element from, Element to, Marker via, boolean dummy) {
		this.from = from;
		this.to = to;
		this.via = via;
	}

	@Override
	public String toString() {
		// A null marker prints as null; otherwise its value is shown rather than the marker
		// itself.
		return "[ " + from + " , " + to + " : " + (via == null ? "null" : via.value) + " ]";
	}

	public static boolean safeEquals(Object a, Object b) {
		// Two nulls are equal and null against non-null is not; otherwise the left object's equals
		// decides.
		return a == null ? b == null : a.equals(b);
	}

	public static int safeHash(Object x) {
		return x == null ? 0 : x.hashCode();
	}

	@Override public boolean equals(Object o) {
		if (!(o instanceof LinkedPair)) return false;
		LinkedPair that = (LinkedPair) o;
		return safeEquals(from, that.from) && safeEquals(to, that.to) && safeEquals(via, that.via);
	}

	@Override public int hashCode() {
		// The three field hashes are combined by XOR, with each null field contributing 0.
		return safeHash(from) ^ safeHash(to) ^ safeHash(via);
	}
}
