/*
 * Counterpart of the date-side listener for the time picker. Here the picker argument indexes
 * clientFormatDates and the timePicker field indexes times, so this listener sits on the date
 * picker. After hiding the keyboard, it checks whether the newly chosen date is the today label
 * and the time picker holds a slot earlier than currentTime. If both hold, it moves timePicker to
 * the first later slot.
 */
package ua.com.wl.utils;

import android.app.Activity;
import android.widget.NumberPicker;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dongustavo.R;

public final class TimePickerValueListener implements NumberPicker.OnValueChangeListener {
    public final Activity context;
    public final String[] clientFormatDates;
    public final String[] times;
    public final NumberPicker timePicker;
    public final Configurator configurator;
    public final String currentTime;

    public TimePickerValueListener(Activity context, String[] clientFormatDates, String[] times, NumberPicker timePicker, Configurator configurator, String currentTime) {
        this.context = context;
        this.clientFormatDates = clientFormatDates;
        this.times = times;
        this.timePicker = timePicker;
        this.configurator = configurator;
        this.currentTime = currentTime;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        PermissionUtils.hideKeyboard(context, 0L);
        // Time order comes from String.compareTo on the formatted strings, which matches clock
        // order only for same-width layouts. With currentTime "09:05" and a slot of "08:30", the
        // result is negative and the search runs.
        if (e_2.c(clientFormatDates[picker.getValue()], context.getString(R.string.book_date_today)) && DateUtilsKt.formatTime(times[timePicker.getValue()], configurator.getTimeFormat()).compareTo(currentTime) < 0) {
            // Move to the first time that is still ahead of now, or -1 if none is.
            int i = 0;
            int value = -1;
            // The for-each loop carries no index, so i counts along with it to record the
            // position.
            for (String it : times) {
                // The test is strict, so a slot exactly at currentTime is skipped. With slots
                // 10:00, 14:00 and 15:00 and currentTime 14:00, value becomes 2.
                if (DateUtilsKt.formatTime(it, configurator.getTimeFormat()).compareTo(currentTime) > 0) {
                    value = i;
                    break;
                }
                i++;
            }
            timePicker.setValue(value);
        }
    }
}
