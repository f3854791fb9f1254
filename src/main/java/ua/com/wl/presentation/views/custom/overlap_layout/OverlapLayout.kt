package ua.com.wl.presentation.views.custom.overlap_layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A layout whose children are drawn over one another, the last on top. */
class OverlapLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
