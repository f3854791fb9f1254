/*
 * Runs a 300 ms AutoTransition on the item's parent. This animates the neighbouring rows as they
 * shift, not just this item.
 */
package ua.com.wl.presentation.screens.faq

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import binding.FaqItemBinding

// expands or collapses the description of an FAQ item with an animated transition
internal fun FaqAdapter.FaqItemViewHolder.toggleDescription() {
        val parent = itemView.parent as ViewGroup
        val transition = AutoTransition().apply { duration = 300 }
        // This call must come before the visibility change, because it records the layout as it is
        // now and animates towards the next layout pass.
        TransitionManager.beginDelayedTransition(parent, transition)
        val description = (binding as FaqItemBinding).descriptionView
        description.visibility =
            if (description.isVisible) View.GONE else View.VISIBLE

    }
