// Stand-in for the BlurView library (eightbitlab.com.blurview), which the registries here don't serve: the members the
// home screen calls. It keeps the settings and draws its children unblurred.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

interface BlurAlgorithm

class RenderScriptBlur(context: Context) : BlurAlgorithm

class RenderEffectBlur : BlurAlgorithm

interface BlurViewFacade {
    fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade
    fun setBlurRadius(radius: Float): BlurViewFacade
}

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), BlurViewFacade {
    var blurRoot: ViewGroup? = null
    var algorithm: BlurAlgorithm? = null
    var clearDrawable: Drawable? = null
    var radius = 16f

    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurViewFacade = apply {
        blurRoot = rootView
        this.algorithm = algorithm
    }

    override fun setFrameClearDrawable(frameClearDrawable: Drawable?) = apply { clearDrawable = frameClearDrawable }

    override fun setBlurRadius(radius: Float) = apply { this.radius = radius }
}
