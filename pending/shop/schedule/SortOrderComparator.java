package shop.schedule;

import java.util.Comparator;

import app.shops.ShopPreOrderSchedule;
import utils.CompareUtils;

/**
 * Same ordering as OrderComparator: by weekDay, with ShopPreOrderSchedule elements only.
 */
public final class SortOrderComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return CompareUtils.compareValues(((ShopPreOrderSchedule) first).getWeekDay(), ((ShopPreOrderSchedule) second).getWeekDay());
    }

}
