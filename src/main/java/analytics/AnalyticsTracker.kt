/*
 * Records each named event with its parameters in memory and writes it to logcat. Every tracking
 * method goes through log. Several methods reuse shared event names: increment and add-to-cart are
 * stored as pre_order_add, and decrement and both offer-removal calls are stored as
 * pre_order_remove, so those cases can't be told apart in events.
 */
package analytics

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton

/** The app's event tracker: records the screens opened and the events met, with their parameters. */
@Singleton
class AnalyticsTracker @Inject constructor() {
    /**
     * Events are kept in call order and never cleared here, so the list grows for the life of the
     * singleton.
     */
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    fun log(name: String, vararg params: Pair<String, Any?>) {
        // mapOf keeps only the last value for a repeated key, and a call with no params stores an
        // empty map; the logged line shows the raw pair list, duplicates included.
        events += name to mapOf(*params)
        Log.d("Analytics", "$name ${params.toList()}")
    }

    fun trackSignIn() = log("sign_in")
    fun trackSignUp() = log("sign_up")
    fun trackSearch(query: String) = log("search", "query" to query)
    fun trackRubricsScreen() = log("screen_rubrics")
    fun trackArticle(id: Int, title: String?) = log("article_view", "id" to id, "title" to title)
    /**
     * The pairs are given id first, so the stored map lists id before name.
     */
    fun logPromotionView(name: String?, id: Int) = log("promotion_view", "id" to id, "name" to name)
    fun trackDeliveryType(deliveryType: Any?) = log("delivery_type", "type" to deliveryType)
    fun trackPreOrderCreated() = log("pre_order_created")
    fun trackPreOrderAdded(offerId: Int, offerTitle: String) = log("pre_order_add", "offer_id" to offerId, "offer" to offerTitle)
    fun trackPreOrderRemoved(offerId: Int, offerTitle: String) = log("pre_order_remove", "offer_id" to offerId, "offer" to offerTitle)
    fun trackPreOrderIncrement(offerId: Int, offerName: String) = trackPreOrderAdded(offerId, offerName)
    fun trackPreOrderDecrement(offerId: Int, offerName: String) = trackPreOrderRemoved(offerId, offerName)
    fun logAddToCart(offerId: Int, offerName: String) = trackPreOrderAdded(offerId, offerName)
    fun logOfferRemoved(offerId: Int, offerName: String) = trackPreOrderRemoved(offerId, offerName)
    fun trackOfferRemoved(offerId: Int, offerName: String) = trackPreOrderRemoved(offerId, offerName)
    fun logOnboardingOpened() = log("onboarding_open")
    fun logOnboardingCompleted() = log("onboarding_complete")
    fun trackScreenOpened() = log("screen_open")
}
