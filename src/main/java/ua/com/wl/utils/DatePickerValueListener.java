/*
 * Keeps a chosen time from lying in the past on the current day. The picker argument indexes
 * times, while the datePicker field indexes clientFormatDates, so this listener belongs on the
 * time picker and reads the date from the date picker. After hiding the keyboard, it checks
 * whether the date shows the today label and the chosen time is earlier than currentTime. If both
 * hold, it moves the time picker to the first slot later than now.
 */
package ua.com.wl.utils;

import android.app.Activity;
import android.widget.NumberPicker;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dongustavo.R;

public final class DatePickerValueListener implements NumberPicker.OnValueChangeListener {
    public final Activity context;
    public final String[] clientFormatDates;
    public final NumberPicker datePicker;
    public final String[] times;
    public final Configurator configurator;
    public final String currentTime;

    public DatePickerValueListener(Activity context, String[] clientFormatDates, NumberPicker datePicker, String[] times, Configurator configurator, String currentTime) {
        this.context = context;
        this.clientFormatDates = clientFormatDates;
        this.datePicker = datePicker;
        this.times = times;
        this.configurator = configurator;
        this.currentTime = currentTime;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        PermissionUtils.hideKeyboard(context, 0L);
        // The current day is detected by plain string equality with the book_date_today resource,
        // so the date array must use exactly that text for today.
        if (e_2.c(clientFormatDates[datePicker.getValue()], context.getString(R.string.book_date_today))) {
            String selectedTime = DateUtilsKt.formatTime(times[picker.getValue()], configurator.getTimeFormat());
            // Times are compared with String.compareTo, which follows clock order only when
            // formatted times share one fixed-width layout. With currentTime "14:20" and a chosen
            // "14:00", the result is negative, so the search below runs.
            if (selectedTime.compareTo(currentTime) < 0) {
                // Move to the first time that is still ahead of now, or -1 if none is.
                String[] allTimes = times;
                int length = allTimes.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        i = -1;
                        break;
                    }
                    String timeStr = allTimes[i];
                    String candidateTime = DateUtilsKt.formatTime(timeStr, configurator.getTimeFormat());
                    // The test is strict, so a slot equal to currentTime is passed over. For slots
                    // 10:00, 14:00 and 15:00 with currentTime 14:20, the loop stops at i = 2.
                    if (candidateTime.compareTo(currentTime) > 0) {
                        break;
                    }
                    i++;
                }
                picker.setValue(i);
            }
        }
    }
}
