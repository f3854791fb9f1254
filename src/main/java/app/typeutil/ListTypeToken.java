package app.typeutil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Подкласс, через который {@link ListTypeHolder} получает тип списка
 */
public final class ListTypeToken extends TypeToken<ArrayList<Object>> {
}
