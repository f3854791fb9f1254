/*
 * A bottom navigation bar that adds only public fields for a center button and a selection
 * listener. No code in the class reads these fields, so callers set them and act on them.
 */
package ua.com.wl.presentation.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/** The bottom bar; an optional center button stands for [centerItemId] and selects [clickTargetItemId]. */
class CurvedBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BottomNavigationView(context, attrs) {
    @JvmField var centerButtonEnabled = false
    @JvmField var centerButton: ImageButton? = null
    @JvmField var centerItemId = 0
    @JvmField var clickTargetItemId = 0
    @JvmField var itemSelectedListener: NavigationBarView.OnItemSelectedListener? = null
}
