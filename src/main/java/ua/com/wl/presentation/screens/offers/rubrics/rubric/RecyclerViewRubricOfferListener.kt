/*
 * Ties the activity's back-button and action visibility flows to list scrolling. Scrolling down
 * hides both, and scrolling up shows the back button, plus the action when the first item is at
 * the top. When scrolling stops, the back button returns after a delay held in the fragment's
 * scrollJob, and any other scroll state cancels that job.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.com.wl.archetype.core.android.view.activity.BaseActivity

class RecyclerViewRubricOfferListener(val fragment: RubricOffersFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                /** Show the back button again shortly after scrolling stops */
                fragment.scrollJob = fragment.lifecycleScope.launch {
                    // If dragging or settling starts within these 1200 ms, the else branch cancels
                    // the job and the button stays hidden.
                    delay(1200L)
                    (fragment.activity as BaseActivity<*, *>).backVisibilityFlow.value = true
                }

                // canScrollVertically(-1) is false when the list cannot move further up, that is,
                // when it rests at the top.
                if (!recyclerView.canScrollVertically(-1)) {
                    (fragment.activity as BaseActivity<*, *>).actionVisibilityFlow.value = true
                }
            }
            else -> fragment.scrollJob?.cancel()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast throws ClassCastException if the list uses any other layout manager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstCompletelyVisibleItemPosition =
            layoutManager.findFirstVisibleItemPosition()

        // A dy of 0 matches neither branch and changes nothing.
        when {
            dy > 0 -> {
                (fragment.activity as BaseActivity<*, *>).actionVisibilityFlow.value = false
                (fragment.activity as BaseActivity<*, *>).backVisibilityFlow.value = false
            }
            dy < 0 -> {
                (fragment.activity as BaseActivity<*, *>).backVisibilityFlow.value = true
                if (firstCompletelyVisibleItemPosition == 0) {
                    (fragment.activity as BaseActivity<*, *>).actionVisibilityFlow.value = true
                }
            }
        }
    }
}
