/*
 * Holds five dependencies in public final fields set once by the constructor and read directly by
 * the code that builds from the bundle.
 */
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.internal.z_2;

/** The dependencies that ArticleDependenciesProvider bundles. */
public final class i1_2 {
    public final x_2 a;
    /**
     * b and d share the provider type z_2.
     */
    public final z_2 b;
    public final v0_2 c;
    public final z_2 d;
    public final o0 e;

    public i1_2(x_2 a, z_2 b, v0_2 c, z_2 d, o0 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
