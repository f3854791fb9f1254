/*
 * Bundles three providers for the order-rating view model. The constructor sets them once, and
 * callers read them through public final fields.
 */
package providers;

/** What the order-rating view model is built from. */
public final class OrderRateProviders {
    public final db.Provider applicationProvider;
    public final db.Provider orderProvider;
    public final db.Provider trackerProvider;

    public OrderRateProviders(db.Provider applicationProvider, db.Provider orderProvider, db.Provider trackerProvider) {
        this.applicationProvider = applicationProvider;
        this.orderProvider = orderProvider;
        this.trackerProvider = trackerProvider;
    }
}
