/*
 * Orders ShopPreOrderSchedule items by getWeekDay(), cast to Integer, using Kotlin's
 * compareValues, which places null before any value; other element types fail the cast.
 */
package shop.schedule;

import java.util.Comparator;

import app.shops.ShopPreOrderSchedule;
import kotlin.comparisons.ComparisonsKt;

public final class OrderComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues((Integer) ((ShopPreOrderSchedule) first).getWeekDay(), ((ShopPreOrderSchedule) second).getWeekDay());
    }

}
