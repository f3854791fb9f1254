package ua.com.wl.utils;

import kotlinx.coroutines.h1_2;

/**
 * Both dispatchers are read once when the class loads and then shared.
 */
public final class CoroutineDispatchers {
    public static final kotlinx.coroutines.y ioDispatcher = kotlinx.coroutines.l0_2.c;
    public static final h1_2 mainDispatcher = kotlinx.coroutines.internal.m_2.a;

    static {
        kotlinx.coroutines.l0_2 dispatchers = kotlinx.coroutines.l0_2.a;
    }
}
