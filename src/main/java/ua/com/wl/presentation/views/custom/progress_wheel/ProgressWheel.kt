/*
 * Draws a full ring in the remaining color and then, over it, a clockwise arc in the progress
 * color that starts at the top, with optional text in the middle. Each setter stores its value and
 * calls invalidate, so onDraw works out the stroke, bounds and text size again from the current
 * view size on every draw.
 */
package ua.com.wl.presentation.views.custom.progress_wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring filled clockwise to the progress value (0..100), with a text in its middle. */
class ProgressWheel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val bounds = RectF()
    private var progress = 0f
    private var text: String? = null
    private var progressColor = Color.DKGRAY
    private var remainingColor = Color.LTGRAY

    /**
     * Clamped, so 150 draws a full ring and -5 draws no arc.
     */
    fun setProgressValue(value: Float) { progress = value.coerceIn(0f, 100f); invalidate() }
    fun setProgressColor(color: Int) { progressColor = color; invalidate() }
    fun setRemainingColor(color: Int) { remainingColor = color; invalidate() }
    fun setText(text: String?) { this.text = text; invalidate() }

    override fun onDraw(canvas: Canvas) {
        // The stroke is a tenth of the shorter side, so a 100x200 view gets a 10px stroke and 20px
        // text.
        val stroke = minOf(width, height) / 10f
        ring.strokeWidth = stroke
        bounds.set(stroke, stroke, width - stroke, height - stroke)
        ring.color = remainingColor
        canvas.drawArc(bounds, 0f, 360f, false, ring)
        ring.color = progressColor
        // -90 degrees is the top; the sweep is progress times 3.6, so 25 sweeps 90 degrees and 100
        // sweeps 360.
        canvas.drawArc(bounds, -90f, progress * 3.6f, false, ring)
        text?.let {
            label.textSize = stroke * 2
            // Ascent is negative, so halving height minus ascent minus descent puts the text's
            // vertical middle at the view's middle.
            canvas.drawText(it, width / 2f, (height - label.ascent() - label.descent()) / 2f, label)
        }
    }
}
