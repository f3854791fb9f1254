package ua.com.wl.presentation.screens.coupons;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

// Cuts a semicircular notch of the given radius into the middle of an edge.
public class CouponCutoutEdgeTreatment extends EdgeTreatment {

    public final float radius;

    public CouponCutoutEdgeTreatment(float radius) {
        this.radius = radius;
    }

    @Override
    public void getEdgePath(
            float length,
            float center,
            float interpolation,
            ShapePath shapePath
    ) {
        // The box is a full circle of radius centred on the edge midpoint, so the notch is 2 *
        // radius wide: 20 for radius 10.
        shapePath.addArc(center - radius, -radius, center + radius, radius, 180f, -180f);
    }

}
