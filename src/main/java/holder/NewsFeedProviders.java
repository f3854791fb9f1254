/*
 * Bundles five db.Provider references and an int into one object so they travel as a single
 * argument; every field is public and final, fixed once by the constructor.
 */
package holder;

/** What the news feed view model is built from; the index is the component's binding number. */
public final class NewsFeedProviders {
    public final db.Provider applicationProvider;
    public final db.Provider configuratorProvider;
    public final db.Provider profileProvider;
    public final db.Provider projectProvider;
    public final db.Provider bannerProvider;
    public final int index;

    /**
     * Stores each argument as given, without null checks.
     */
    public NewsFeedProviders(db.Provider applicationProvider, db.Provider configuratorProvider, db.Provider profileProvider,
            db.Provider projectProvider, db.Provider bannerProvider, int index) {
        this.applicationProvider = applicationProvider;
        this.configuratorProvider = configuratorProvider;
        this.profileProvider = profileProvider;
        this.projectProvider = projectProvider;
        this.bannerProvider = bannerProvider;
        this.index = index;
    }
}
