/*
 * Declares per-item reviews and ratings as suspend calls returning a Result and as Flows, plus a
 * rating filter set through setFilter. The default methods reuse these calls under cart and
 * pre-order names, so both kinds of caller reach the same implementation.
 */
package app.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.model.Cart;
import app.model.CartStatus;

import offers2.Offer;

import ua.com.wl.dlp.domain.Result;

public interface ReviewRepository {

    Object loadReviews(int itemId, Continuation<? super Result<? extends List<Offer>>> c);

    Flow<List<Offer>> observeReviews(int itemId);

    Object rateItem(int itemId, int rating, Float value, Continuation<? super Result<Unit>> c);

    Object loadSummary(int itemId, Continuation<? super Result<Unit>> c);

    Flow<CartStatus> observeSummary();

    void setFilter(Integer rating);

    Object updateRating(int itemId, int rating, Float value, Continuation<? super Result<Unit>> c);

    Flow<Cart> observeRatings(int itemId, int rating);

    /**
     * The cart-named defaults keep the argument order: shopId becomes itemId, offerId becomes
     * rating and weight becomes value. The inc methods call rateItem, the dec methods call
     * updateRating, clearCart calls loadSummary and getCartItems calls loadReviews.
     */
    default Object clearCart(int shopId, Continuation<? super Result<Unit>> c) { return loadSummary(shopId, c); }

    default Object incOfferPreOrderCounter(int shopId, int offerId, Float weight, Continuation<? super Result<Unit>> c) { return rateItem(shopId, offerId, weight, c); }

    default Object incPreOrderCounter(int shopId, int offerId, Float weight, Continuation<? super Result<Unit>> c) { return rateItem(shopId, offerId, weight, c); }

    default Object decOfferPreOrderCounter(int shopId, int offerId, Float weight, Continuation<? super Result<Unit>> c) { return updateRating(shopId, offerId, weight, c); }

    default Object decPreOrderCounter(int shopId, int offerId, Float weight, Continuation<? super Result<Unit>> c) { return updateRating(shopId, offerId, weight, c); }

    default Object getCartItems(int shopId, Continuation<? super Result<? extends List<Offer>>> c) { return loadReviews(shopId, c); }

}
