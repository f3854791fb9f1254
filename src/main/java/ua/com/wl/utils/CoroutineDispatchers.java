/*
 * Holds two static dispatchers that are set once when the class loads: ioDispatcher from
 * kotlinx.coroutines.l0_2.c, and mainDispatcher from Dispatchers.getMain().
 */
package ua.com.wl.utils;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutineDispatchers {
    public static final CoroutineDispatcher ioDispatcher = kotlinx.coroutines.l0_2.c;
    public static final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();

    static {
        kotlinx.coroutines.l0_2 dispatchers = kotlinx.coroutines.l0_2.a;
    }
}
