/*
 * Singleton comparator giving descending order by calling compareTo on the second argument with
 * the first; reversed returns the NaturalOrder singleton.
 */
package app.ordering2;

import com.facebook.appevents.ml.e_2;

import java.util.Comparator;

public final class ReverseOrder implements Comparator {
    public static final ReverseOrder INSTANCE = new ReverseOrder();

    @Override
    public int compare(Object a, Object b) {
        Comparable first = (Comparable) a;
        Comparable second = (Comparable) b;
        e_2.i(first, "a");
        e_2.i(second, "b");
        // Swapping the operands rather than negating the result keeps the order correct even when
        // compareTo returns Integer.MIN_VALUE.
        return second.compareTo(first);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrder.INSTANCE;
    }
}
