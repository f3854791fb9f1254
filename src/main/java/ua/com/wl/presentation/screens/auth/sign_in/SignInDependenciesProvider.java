/*
 * Gathers eight providers and, on each call to a, builds a fresh m0_2 from them in constructor
 * order. Only contextProvider is passed through y.b; the other seven contribute the values their
 * providers return. SignInViewModelFactory also reads these fields, casting them to db.Provider
 * rather than z_2. It maps them to different types for SignInFragmentVM and for
 * PromotionFragmentVM, so what each field holds depends on the consumer the instance was built
 * for.
 */
package ua.com.wl.presentation.screens.auth.sign_in;

import com.google.android.play.core.assetpacks.g1_2;
import com.google.android.play.core.assetpacks.i1_2;
import com.google.android.play.core.assetpacks.k0_2;
import com.google.android.play.core.assetpacks.l1;
import com.google.android.play.core.assetpacks.m0_2;
import com.google.android.play.core.assetpacks.r1_2;
import com.google.android.play.core.assetpacks.v0_2;
import com.google.android.play.core.assetpacks.x0_2;
import com.google.android.play.core.internal.y;
import com.google.android.play.core.internal.z_2;

/**
 * Holds eight providers; supplies the dependencies of {@link SignInFragmentVM} and
 * {@link ua.com.wl.presentation.screens.promotion.PromotionFragmentVM} and builds an {@link m0_2}.
 */
public final class SignInDependenciesProvider implements z_2 {

    /**
     * All fields are typed Object and cast only at use, so a value of the wrong kind surfaces as
     * ClassCastException in a or in the view model factory.
     */
    public final Object sessionProvider;

    public final Object contextProvider;

    public final Object stateProvider;

    public final Object storeProvider;

    public final Object taskProvider;

    public final Object workerProvider;

    public final Object receiverProvider;

    public final Object listenerProvider;

    public SignInDependenciesProvider(
            final Object sessionProvider,
            final Object contextProvider,
            final Object stateProvider,
            final Object storeProvider,
            final Object taskProvider,
            final Object workerProvider,
            final Object receiverProvider,
            final Object listenerProvider
    ) {
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
        this.storeProvider = storeProvider;
        this.taskProvider = taskProvider;
        this.workerProvider = workerProvider;
        this.receiverProvider = receiverProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public Object a() {
        // Every call queries each provider again and builds a new m0_2.
        return new m0_2(
                (v0_2) ((z_2) sessionProvider).a(),
                y.b((z_2) contextProvider),
                (k0_2) ((z_2) stateProvider).a(),
                (r1_2) ((z_2) storeProvider).a(),
                (g1_2) ((z_2) taskProvider).a(),
                (i1_2) ((z_2) workerProvider).a(),
                (l1) ((z_2) receiverProvider).a(),
                (x0_2) ((z_2) listenerProvider).a()
        );
    }
}
