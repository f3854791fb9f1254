package ua.com.wl.presentation.screens.promotions

import android.view.View
import app.model.Promotion

/**
 * A null onPromotionClick makes the click a no-op that still returns Unit.
 */
internal suspend fun PromotionsAdapter.onSafeBindClick(view: View, item: Promotion): Unit =
    onPromotionClick?.invoke(item) ?: Unit
