package com.afollestad.materialdialogs.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The app's storage Dagger module object and view helpers merged under this name. */
public final class a_2 {

    /** An item view of the layout, inflated for the parent but not attached. */
    public static View C(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public static <T> Continuation<T> E(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** notificationAlarm {} of the notificator. */
    public static ua.makovskyi.notificator.data.AlarmSettings R(
            kotlin.jvm.functions.Function1<? super ua.makovskyi.notificator.data.AlarmSettings.Builder, kotlin.Unit> block) {
        return ua.makovskyi.notificator.data.AlarmKt.notificationAlarm(block);
    }
}
