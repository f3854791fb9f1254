package viewpager

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Title pages: the side pages are drawn smaller and paler than the selected one. */
class TitlesViewPagerTransformer(context: Context) : ViewPager2.PageTransformer {
    private val offset = context.resources.displayMetrics.widthPixels / 4f

    override fun transformPage(page: View, position: Float) {
        val distance = abs(position).coerceAtMost(1f)
        page.translationX = -position * offset
        page.scaleY = 1f - distance * 0.2f
        page.alpha = 1f - distance * 0.5f
    }
}

/** Lets [viewPager] be swiped only when [isScrollable]; the page it shows is shown by [matchPager] too. */
fun makePagerNotScrollable(isScrollable: Boolean, viewPager: ViewPager2?, matchPager: ViewPager2?) {
    viewPager ?: return
    viewPager.isUserInputEnabled = isScrollable
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (matchPager != null && matchPager.currentItem != position) matchPager.currentItem = position
        }
    })
}
