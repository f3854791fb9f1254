/*
 * Sorts ShopPreOrderSchedule items by getWeekDay() as an Integer through Kotlin's compareValues,
 * with null first; a non-ShopPreOrderSchedule argument throws ClassCastException.
 */
package shop.schedule;

import java.util.Comparator;

import app.shops.ShopPreOrderSchedule;
import kotlin.comparisons.ComparisonsKt;

public final class SortOrderComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues((Integer) ((ShopPreOrderSchedule) first).getWeekDay(), ((ShopPreOrderSchedule) second).getWeekDay());
    }

}
