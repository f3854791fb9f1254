package shape

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath

/** A concave (inward) round corner, as on a ticket's edge. */
class CardCornerTreatment : CornerTreatment() {
    override fun getCornerPath(shapePath: ShapePath, angle: Float, interpolation: Float, radius: Float) {
        val r = radius * interpolation
        shapePath.reset(0f, r, 180f, 180 - angle)
        shapePath.addArc(-r, -r, r, r, 90f, -90f)
    }
}
