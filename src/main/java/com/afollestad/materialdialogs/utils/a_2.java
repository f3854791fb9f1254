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

    /** A booking row's status icon: opened, confirmed or rejected (by either side). */
    public static void f0(android.widget.ImageView view, booking.Booking booking) {
        String status = booking == null ? null : booking.status;
        view.setImageResource("OPENED".equals(status) ? ua.com.wl.dongustavo.R.drawable.ic_pre_order_status_opened
                : "CONFIRMED".equals(status) ? ua.com.wl.dongustavo.R.drawable.ic_pre_order_status_confirmed
                : status == null ? 0 : ua.com.wl.dongustavo.R.drawable.ic_pre_order_status_rejected);
    }

    /** A booking row's start time (HH:mm). */
    public static void e0(android.widget.TextView view, booking.Booking booking) {
        view.setText(booking == null ? null : ua.com.wl.utils.DateUtilsKt.convertDate(booking.dateTimeFrom, "HH:mm"));
    }
}
