package extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng

fun Location.toLatLng() = LatLng(latitude, longitude)

fun Any?.isNotNull() = this != null

/** The map's current zoom; 0 without a map. */
fun GoogleMap?.zoomLevel(): Float = this?.cameraPosition?.zoom ?: 0f

/** Runs [block] while the fragment is attached to its activity. */
fun Fragment.runWithActivity(block: () -> Unit) {
    if (activity != null) block()
}

/** A map marker icon drawn from the drawable [resId] at its own size. */
fun createBitmapDescriptor(context: Context, resId: Int): BitmapDescriptor {
    val drawable = ContextCompat.getDrawable(context, resId)!!
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
    drawable.draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
