/*
 * Turns JSON array text into a List of either order product items or pre-order delivery prices and
 * back, choosing the element class by the type code fixed at construction.
 */
package converters;

import com.google.gson.Gson;

import java.util.List;

import json.GsonProvider;

import kotlin.collections.i_2;

import order.dto.OrderProductItemDto;

import app.shops.ShopPreOrderDeliveryPrice;

import app.typeutil.ListTypeHolder;

public final class ItemListConverter extends ListTypeHolder {

    // 0 converts order items, any other value pre-order delivery prices
    public final int type;

    public ItemListConverter(int type) {
        this.type = type;
    }

    public List fromJson(String string) {
        // Delivery prices are the default; only type 0 switches to order product items.
        Class<?> clazz = ShopPreOrderDeliveryPrice[].class;
        List result = null;
        if (!(string == null || string.length() == 0)) {
            Gson gson = GsonProvider.getGson();
            if (type == 0) {
                clazz = OrderProductItemDto[].class;
            }
            result = i_2.s0((Object[]) gson.fromJson(string, clazz));
        }
        return result;
    }

    public String toJson(List list) {
        String result = null;
        // A null or empty list gives null rather than an empty JSON array, and reading null text
        // gives null back.
        if (!(list == null || list.isEmpty())) {
            result = GsonProvider.getGson().toJson(list, getListType());
        }
        return result;
    }
}
