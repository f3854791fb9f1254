/*
 * Holds three Provider references in construction order as public final fields and does nothing
 * else with them.
 */
package ua.com.wl.presentation.screens.shop;

import db.Provider;

public final class ShopDependencies {
    public final Provider firstDependency;
    public final Provider secondDependency;
    public final Provider thirdDependency;

    public ShopDependencies(Provider provider, Provider provider2, Provider provider3) {
        this.firstDependency = provider;
        this.secondDependency = provider2;
        this.thirdDependency = provider3;
    }
}
