package ua.com.wl.utils;

/** A time span split into days, hours, minutes and seconds. */
public final class DateSpan {
    public final long days;
    public final long hours;
    public final long minutes;
    public final long seconds;

    public DateSpan(long days, long hours, long minutes, long seconds) {
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    /** Bits 1, 2, 4 and 8 of mask set days, hours, minutes and seconds to 0. */
    public DateSpan(long days, long hours, long minutes, long seconds, int mask) {
        this((mask & 1) != 0 ? 0 : days, (mask & 2) != 0 ? 0 : hours, (mask & 4) != 0 ? 0 : minutes, (mask & 8) != 0 ? 0 : seconds);
    }
}
