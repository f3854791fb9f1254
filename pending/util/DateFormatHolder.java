/*
 * Holds four Object fields that the constructor fills by type: 1 gives SimpleDateFormat instances
 * in the default locale, and any other type gives three ObjectPool instances of 256 slots each
 * plus a 32-slot SolverVariable array whose slots start null.
 */
package util;

import androidx.constraintlayout.core.SolverVariable;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatHolder {

    /**
     * Declared as Object, so readers must cast to whichever class the constructor's type chose.
     */
    public Object monthYearFormat;
    public Object yearFormat;
    public Object weekDayFormat;
    public Object monthFormat;

    // Type 1 holds date formats; any other type holds three pools and a variable array
    public DateFormatHolder(int type ) {
        if(type != 1){
            this.monthYearFormat = new ObjectPool(256);
            this.yearFormat = new ObjectPool(256);
            this.weekDayFormat = new ObjectPool(256);
            this.monthFormat = new SolverVariable[32];}
        else {
            this.monthYearFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
            this.yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
            this.weekDayFormat = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault());
            this.monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
        }

    }

}
