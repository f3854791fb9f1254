/*
 * Holds eight dependencies in public final fields set once by the constructor.
 */
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.internal.z_2;

/** The dependencies that SignInDependenciesProvider bundles. */
public final class m0_2 {
    public final v0_2 a;
    public final z_2 b;
    public final k0_2 c;
    public final r1_2 d;
    public final g1_2 e;
    /**
     * f is itself an i1_2 bundle, so its five dependencies are reached through it.
     */
    public final i1_2 f;
    public final l1 g;
    public final x0_2 h;

    public m0_2(v0_2 a, z_2 b, k0_2 c, r1_2 d, g1_2 e, i1_2 f, l1 g, x0_2 h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
