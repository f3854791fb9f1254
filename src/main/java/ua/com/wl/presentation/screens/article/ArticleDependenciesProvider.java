/*
 * Gathers five providers and, on each call to a, builds a fresh i1_2 from them in constructor
 * order. The second and fourth arguments are contextProvider and handlerProvider passed through
 * y.b, while the others are the values their providers return. ViewModelFactory reads the same
 * five fields by position for ArticleFragmentVM and casts them to its own types there.
 */
package ua.com.wl.presentation.screens.article;

import com.google.android.play.core.assetpacks.i1_2;
import com.google.android.play.core.assetpacks.o0;
import com.google.android.play.core.assetpacks.v0_2;
import com.google.android.play.core.assetpacks.x_2;
import com.google.android.play.core.internal.y;
import com.google.android.play.core.internal.z_2;

/**
 * Holds five providers; supplies the dependencies of {@link ArticleFragmentVM} and builds an {@link i1_2}.
 */
public final class ArticleDependenciesProvider implements z_2 {

    /**
     * Every field is typed Object and cast to z_2 only when used, so a value of another kind fails
     * with ClassCastException inside a, not at construction.
     */
    public final Object sessionProvider;

    public final Object contextProvider;

    public final Object stateProvider;

    public final Object handlerProvider;

    public final Object listenerProvider;

    public ArticleDependenciesProvider(
            final Object sessionProvider,
            final Object contextProvider,
            final Object stateProvider,
            final Object handlerProvider,
            final Object listenerProvider
    ) {
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
        this.handlerProvider = handlerProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public Object a() {
        // Each call queries every provider again; no i1_2 is cached.
        return new i1_2(
                (x_2) ((z_2) sessionProvider).a(),
                y.b((z_2) contextProvider),
                (v0_2) ((z_2) stateProvider).a(),
                y.b((z_2) handlerProvider),
                (o0) ((z_2) listenerProvider).a()
        );
    }
}
