/*
 * Receives the date chosen in an Android date picker dialog, writes its year, month and day into
 * the Calendar held since construction, then hands that same Calendar to the callback. Hours and
 * minutes keep whatever the Calendar already held.
 */
package ua.com.wl.utils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.facebook.appevents.ml.e_2;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final Function1 handleDate;

    public DatePickerListener(Calendar calendar, Function1 handleDate) {
        this.calendar = calendar;
        this.handleDate = handleDate;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        Calendar calendar = this.calendar;
        Function1 handleDate = this.handleDate;
        e_2.i(handleDate, "$handleDate");
        if (calendar != null) {
            calendar.set(Calendar.YEAR, year);
        }
        if (calendar != null) {
            // DatePicker months are zero-based, as Calendar.MONTH is, so the value goes in
            // unchanged.
            calendar.set(Calendar.MONTH, month);
        }
        if (calendar != null) {
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        }
        if (calendar != null) {
            handleDate.invoke(calendar);
        }
    }
}
