/*
 * Checks how a shop's pre-order delivery price row renders. deliveryRow inflates the row layout,
 * binds one price range through the adapter's view holder and returns the range and price texts,
 * read back through a binding over the same view. The single test covers a free closed range, an
 * open-ended range and a range missing its price and start.
 */
package ua.com.wl.presentation.screens

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import binding.PriceRangeBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shop.schedule.ShopPreOrderDeliveryPricesRange
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.shop.ShopPreOrderDeliveryPriceAdapter

/** Rows of the shop screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopRowsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The binding wraps the same inflated view the holder binds, so its text views show what bind
     * set.
     */
    private fun deliveryRow(price: String?, from: String?, until: String?): List<String> {
        val view = LayoutInflater.from(context).inflate(R.layout.item_shop_pre_order_delivery_price, FrameLayout(context), false)
        val binding = PriceRangeBinding(null, view)
        val adapter = ShopPreOrderDeliveryPriceAdapter()
        adapter.DeliveryPriceViewHolder(view).bind(ShopPreOrderDeliveryPricesRange(price, from, until))
        return listOf(binding.pricesRangeTextView.text.toString(), binding.deliveryPriceTextView.text.toString())
    }

    @Test
    fun deliveryPriceRowsShowTheRangeAndAZeroPriceAsFree() {
        // Price 0.00 reads as Free delivery; a missing upper bound drops the to part; 45.5 is
        // shown as given; with price and start both null both texts stay empty, though an end is
        // given.
        assertEquals(listOf("Order from 0.00 to 300.00 UAH", "Free delivery"), deliveryRow("0.00", "0.00", "300.00"))
        assertEquals(listOf("Order from 600.00 UAH", "45.5 UAH"), deliveryRow("45.5", "600.00", null))
        assertEquals(listOf("", ""), deliveryRow(null, null, "300.00"))
    }
}
