package app.typeutil;

import app.reflect.TypeCapture;

/**
 * Подкласс, через который {@link ListTypeHolder} получает тип списка
 */
public final class ListTypeToken extends TypeCapture {
}
