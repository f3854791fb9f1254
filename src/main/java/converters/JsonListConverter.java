/*
 * Converts JSON array text to and from a List whose element class, order trade items, pre-order
 * schedules or reservation work schedules, is picked by the type code fixed at construction.
 */
package converters;

import java.util.List;

import json.GsonProvider;

import kotlin.collections.i_2;

import order.OrderTradeItem;

import app.reservation.ShopReservationWorkSchedule;

import app.shops.ShopPreOrderSchedule;

import app.typeutil.ListTypeHolder;

public final class JsonListConverter extends ListTypeHolder {

    // Selects the element type of the converted lists
    public final int type;

    public JsonListConverter(int type) {
        this.type = type;
    }

    public Class<?> getArrayClass() {
        // Type 0 gives trade items, 1 gives pre-order schedules, and every other value, for
        // example 2 or -1, gives reservation work schedules.
        return switch (type) {
            case 0 -> OrderTradeItem[].class;
            case 1 -> ShopPreOrderSchedule[].class;
            default -> ShopReservationWorkSchedule[].class;
        };
    }

    public List fromJson(String string) {
        List result = null;
        // Null or empty text yields null, not an empty list.
        if (!(string == null || string.length() == 0)) {
            result = i_2.s0((Object[]) GsonProvider.getGson().fromJson(string, getArrayClass()));
        }
        return result;
    }

    public String toJson(List list) {
        String result = null;
        if (!(list == null || list.isEmpty())) {
            result = GsonProvider.getGson().toJson(list, getListType());
        }
        return result;
    }
}
