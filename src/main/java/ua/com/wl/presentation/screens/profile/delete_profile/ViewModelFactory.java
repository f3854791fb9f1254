/*
 * Builds one of five objects on demand for a dependency graph: each get() call reads id, pulls
 * fresh values from the stored providers and constructs a new instance, and this class keeps no
 * built instance. The first constructor takes id from its caller and stores a third provider in
 * dependency. The second fixes id at 4 and stores a module there instead, which is why dependency
 * is typed Object and cast differently per branch. Branch and constructor must agree: an id of 0
 * to 3 with a module in dependency would fail the Provider cast.
 */
package ua.com.wl.presentation.screens.profile.delete_profile;

import android.app.Application;

import app.network.AuthInterceptor;
import app.repository.AuthRepository;
import app.repository.ProfileRepository;
import app.repository.WalletRepository;

import com.facebook.appevents.ml.e_2;

import dagger.internal.c_2;

import db.Provider;

import java.util.Objects;

import kotlinx.coroutines.e0_2;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.AuthDataStore;
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragmentVM;
import ua.com.wl.presentation.screens.referral.ReferralDialogVM;
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM;
import ua.com.wl.utils.InputValidator;
import ua.com.wl.utils.NetworkStatusTracker;

/**
 * One factory class serves five bindings, and id picks which one get() builds. Ids 0 to 3 build
 * view models from three providers. Any other id builds the AuthInterceptor from a module plus two
 * providers.
 */
public final class ViewModelFactory implements c_2 {
    /**
     * Selects the branch in get(); every value outside 0 to 3 falls to the interceptor branch, not
     * only 4.
     */
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    /**
     * Holds a Provider for ids 0 to 3 and a module for id 4; get() casts it to match the branch.
     */
    public final Object dependency;

    @Override // dagger.internal.c_2
    public Object get() {
        switch (this.id) {
            case 0:
                // Argument order matters in every view model branch: firstProvider must yield the
                // Application, secondProvider the repository and dependency the third service,
                // matching each constructor's parameter order.
                return new DeleteAccountSecondStepFragmentVM((Application) this.firstProvider.get(), (AuthRepository) this.secondProvider.get(), (InputValidator) ((Provider) this.dependency).get());
            case 1:
                return new PreOrdersFragmentVM((Application) this.firstProvider.get(), (WalletRepository) this.secondProvider.get(), (AuthRepository) ((Provider) this.dependency).get());
            case 2:
                return new ReferralDialogVM((Application) this.firstProvider.get(), (ProfileRepository) this.secondProvider.get(), (NetworkStatusTracker) ((Provider) this.dependency).get());
            case 3:
                return new InviteFragmentVM((Application) this.firstProvider.get(), (ProfileRepository) this.secondProvider.get(), (NetworkStatusTracker) ((Provider) this.dependency).get());
            default:
                // Here the dependency is the module that owns the DLP client binding
                e0_2 module = (e0_2) this.dependency;
                Configurator configurator = (Configurator) this.firstProvider.get();
                AuthDataStore authDataStore = (AuthDataStore) this.secondProvider.get();
                Objects.requireNonNull(module);
                e_2.i(configurator, "configurator");
                e_2.i(authDataStore, "authDataStore");
                // The client's interceptor signs each request with the stored session token.
                return new AuthInterceptor(authDataStore);
        }
    }

    /**
     * The fourth argument sets id, so callers must pair it with providers of matching types; for
     * example, id 2 needs Application, ProfileRepository and NetworkStatusTracker providers in
     * that order.
     */
    public ViewModelFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.id = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.dependency = provider3;
    }

    public ViewModelFactory(e0_2 module, Provider provider, Provider provider2) {
        // Pinned to 4 so get() takes the default branch, the only branch that reads dependency as
        // a module.
        this.id = 4;
        this.dependency = module;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }
}
