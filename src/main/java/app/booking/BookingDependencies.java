package app.booking;

import db.Provider;

/** The booking screen's providers: application, bookings repository, network tracker, configurator. */
public final class BookingDependencies {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;

    public BookingDependencies(Provider first, Provider second, Provider third, Provider fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
