/*
 * Singleton comparator for Comparable values in ascending order; reversed hands back the
 * ReverseOrder singleton, so reversing twice returns this same instance.
 */
package app.ordering2;

import com.facebook.appevents.ml.e_2;

import java.util.Comparator;

public final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public int compare(Object a, Object b) {
        // A non-Comparable argument fails here with ClassCastException before any other check.
        Comparable first = (Comparable) a;
        Comparable second = (Comparable) b;
        e_2.i(first, "a");
        e_2.i(second, "b");
        return first.compareTo(second);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrder.INSTANCE;
    }
}
