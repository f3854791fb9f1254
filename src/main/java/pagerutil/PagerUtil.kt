package pagerutil

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** The pager's inner list (ViewPager2's only child). */
fun innerView(pager: ViewPager2): View = pager.getChildAt(0)
