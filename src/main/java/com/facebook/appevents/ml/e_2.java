package com.facebook.appevents.ml;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's own static helpers that the obfuscator merged under this name: mostly Kotlin's null and equality
 * checks, which the recovered Java code calls here.
 */
public final class e_2 {

    private e_2() {
    }

    /** Equality that tolerates nulls. */
    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A parameter that must not be null. */
    public static void i(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** An expression's value that must not be null. */
    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A lateinit property read before it was set. */
    public static void O(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The push token a new profile request starts with: none until the token worker sends one. */
    public static String C() {
        return null;
    }
}
