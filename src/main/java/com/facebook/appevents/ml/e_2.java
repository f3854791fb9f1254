package com.facebook.appevents.ml;

import android.os.Build;
import android.util.Patterns;
import android.view.View;
import androidx.core.graphics.ColorUtils;
import androidx.paging.PagingConfig;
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

    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void N() {
        throw new NullPointerException();
    }

    public static boolean b(Float first, float second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The device runs at least this API level. */
    public static boolean z(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    /** The colour with its alpha set to the given fraction. */
    public static int a(int color, float alpha) {
        return ColorUtils.setAlphaComponent(color, Math.round(alpha * 255));
    }

    /** The default paging options passed to the interactors. */
    public static PagingConfig y() {
        return new PagingConfig(20);
    }

    public static PagingConfig r() {
        return y();
    }

    public static PagingConfig v() {
        return y();
    }

    /** A phone number that can be sent for a code. */
    public static boolean k(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    public static void K(View view, boolean clip) {
        view.setClipToOutline(clip);
    }

    /** The push token a new profile request starts with: none until the token worker sends one. */
    public static String C() {
        return null;
    }

    /** The shop's delivery prices by order total; none when the shop has not listed them. */
    public static java.util.List<shop.schedule.ShopPreOrderDeliveryPricesRange> E(app.model.Shop shop) {
        return shop.permissions == null || shop.permissions.deliveryPrices == null ? java.util.Collections.emptyList() : shop.permissions.deliveryPrices;
    }
}
