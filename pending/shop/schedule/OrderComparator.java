package shop.schedule;

import java.util.Comparator;

import app.shops.ShopPreOrderSchedule;
import utils.CompareUtils;

/**
 * Orders schedules by weekDay. Elements that are not ShopPreOrderSchedule throw
 * ClassCastException.
 */
public final class OrderComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return CompareUtils.compareValues(((ShopPreOrderSchedule) first).getWeekDay(), ((ShopPreOrderSchedule) second).getWeekDay());
    }

}
