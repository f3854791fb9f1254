/*
 * Chooses what to construct from index on every get, pulling all three providers afresh and
 * casting each result to that constructor's parameter type. The meaning of first, second and third
 * therefore depends on index: three maps for 0, an Application and two collaborators otherwise.
 */
package app.factories;

import android.app.Application;

import java.util.Map;

import app.repository.AuthRepository;
import app.repository.WalletRepository;
import app.viewmodel.SignUpViewModelFactories;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM;
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM;
import ua.com.wl.utils.InputValidator;

/** Index 0: the screens' view-model factories over the three maps; 1: AuthenticationFragmentVM; 2: OrdersFragmentVM. */
public final class CompositeFactoryProvider implements dagger.internal.c_2 {
    public final db.Provider first;
    public final db.Provider second;
    public final db.Provider third;
    public final int index;

    public CompositeFactoryProvider(db.Provider first, db.Provider second, db.Provider third, int index) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                // Raw Map casts check only that each value is a Map; wrong key or value types
                // surface later, when entries are used.
                return new SignUpViewModelFactories((Map) first.get(), (Map) second.get(), (Map) third.get());
            case 1:
                return new AuthenticationFragmentVM((Application) first.get(), (AuthRepository) second.get(), (InputValidator) third.get());
            // Any index but 0 and 1 lands here, so 2 and 7 both give an OrdersFragmentVM.
            default:
                return new OrdersFragmentVM((Application) first.get(), (WalletRepository) second.get(), (AuthRepository) third.get());
        }
    }
}
