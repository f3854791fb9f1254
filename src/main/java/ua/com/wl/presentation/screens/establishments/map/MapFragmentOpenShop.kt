/*
 * Opens the shop screen for the selected shop; nothing happens when no shop is selected or no
 * navigation controller is found for the establishments destination.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.os.Bundle
import android.view.View
import navigation.findNavControllerOrNull
import ua.com.wl.dongustavo.R

internal suspend fun MapFragment.openShop(view: View) {
    selectedShopId?.let { shopId ->
        val destinationId = R.id.establishmentsFragment
        findNavControllerOrNull(destinationId)?.let { navController ->
            val arguments = Bundle().apply {
                // toInt() turns the stored id into the Int the bundle argument takes.
                putInt("shop_id", shopId.toInt())
            }
            navController.navigate(R.id.shop, arguments)
        }
    }
}
