/*
 * Confirm-button handler for a date picker shown in a BottomSheetDialog. On click it hands
 * confirmBtnHandler two values: the server-format date at the picker's current value, and the
 * Calendar formatted by DateUtilsKt.formatCalendarDate. It then dismisses the dialog.
 */
package ua.com.wl.utils;

import android.view.View;
import android.widget.NumberPicker;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;

import kotlin.jvm.functions.Function2;

public final class DatePickerConfirmListener implements View.OnClickListener {
    public final Function2 confirmBtnHandler;
    /**
     * Indexed directly by datePicker.getValue(), so every value the picker can take must be a
     * valid index here.
     */
    public final String[] serverFormatDates;
    public final NumberPicker datePicker;
    public final Calendar currentDateTime;
    public final BottomSheetDialog dialog;

    public DatePickerConfirmListener(Function2 confirmBtnHandler, String[] serverFormatDates, NumberPicker datePicker, Calendar currentDateTime, BottomSheetDialog dialog) {
        this.confirmBtnHandler = confirmBtnHandler;
        this.serverFormatDates = serverFormatDates;
        this.datePicker = datePicker;
        this.currentDateTime = currentDateTime;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        confirmBtnHandler.invoke(serverFormatDates[datePicker.getValue()], DateUtilsKt.formatCalendarDate(currentDateTime));
        // Dismissal runs after the handler returns, so the dialog is still showing while the
        // handler runs; if invoke throws, the dialog stays open.
        dialog.dismiss();
    }
}
