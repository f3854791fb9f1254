package z1;

/** A date as month (zero-based), day of month and year. */
public final class DateParts {
    public final int month;
    public final int day;
    public final int year;

    public DateParts(int month, int day, int year) {
        this.month = month;
        this.day = day;
        this.year = year;
    }
}
