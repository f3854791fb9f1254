/*
 * Converts JSON array text to and from a List of rubric progress data or shop brands, chosen by
 * the type code fixed at construction.
 */
package converters;

import com.google.gson.Gson;

import java.util.List;

import json.GsonProvider;

import kotlin.collections.i_2;

import rubric.RubricProgressData;

import app.typeutil.ListTypeHolder;

import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopBrand;

public final class ShopListConverter extends ListTypeHolder {

    // 0 converts rubric progress data, any other value shop brands
    public final int type;

    public ShopListConverter(int type) {
        this.type = type;
    }

    public List fromJson(String string) {
        // Shop brands are the default; only type 0 switches to rubric progress data, so 1 and 5
        // both read brands.
        Class<?> clazz = ShopBrand[].class;
        List result = null;
        if (!(string == null || string.length() == 0)) {
            Gson gson = GsonProvider.getGson();
            if (type == 0) {
                clazz = RubricProgressData[].class;
            }
            result = i_2.s0((Object[]) gson.fromJson(string, clazz));
        }
        return result;
    }

    public String toJson(List list) {
        String result = null;
        // Serialization passes getListType() to Gson as the declared type instead of the list's
        // runtime class, and a null or empty list yields null.
        if (!(list == null || list.isEmpty())) {
            result = GsonProvider.getGson().toJson(list, getListType());
        }
        return result;
    }
}
