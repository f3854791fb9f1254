/*
 * Handles one deep link when a LiveData delivers a NavController. The route string picks a list of
 * destination ids, which go to navigateTo, with the extras bundle added for routes that open a
 * single item. The category string either gates the notification route or, for block and unblock
 * events, logs the user out. Whatever branch runs, the finally block removes the activity's
 * observers from the LiveData, so later NavController changes do not replay the link.
 */
package ua.com.wl.presentation.screens.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import navigation.NavigationExtKt;

import ua.com.wl.dongustavo.R;

/**
 * Designated to handle deep link events
 */
public final class DeepLinkObserver implements Observer<NavController> {

    /**
     * route selects the target screen and category qualifies it. extras is handed on only to
     * routes that open one item, such as a shop, article or coupon. Any of the three may be null.
     */
    public final String route;
    public final String category;
    public final Bundle extras;
    /**
     * The LiveData and the activity are kept only so that the observer can unregister itself after
     * handling the link.
     */
    public final LiveData<NavController> liveNavController;
    public final AppCompatActivity activity;

    public DeepLinkObserver(
        String route,
        String category,
        Bundle extras,
        LiveData<NavController> liveNavController,
        AppCompatActivity activity
    ) {
        this.route = route;
        this.category = category;
        this.extras = extras;
        this.liveNavController = liveNavController;
        this.activity = activity;
    }

    @Override
    public void onChanged(NavController navController) {
        try {
            // A switch on a null String throws, so a null route skips straight to the category
            // check.
            if (route != null) {
                List<Integer> destinations;
                switch (route) {
                    case "bonuses_reward":
                        // The reward-style routes bonuses_reward, cash_back, shop_reward and
                        // show_qr_code all lead to the transactions history, without extras.
                        NavigationExtKt.navigateTo(navController, Collections.singletonList(R.id.transactionsHistory));
                        // Each matched route returns here and skips the category check below; the
                        // finally block still runs.
                        return;
                    case "show_shop":
                        // Two-element lists put a list screen before its detail screen. For
                        // example, show_shop hands navigateTo the establishments action and then
                        // the shop, with extras passed along.
                        destinations = Arrays.asList(R.id.action_global_establishments, R.id.shop);
                        NavigationExtKt.navigateTo(navController, destinations, extras);
                        return;
                    case "friend_invitation":
                        NavigationExtKt.navigateTo(navController, Collections.singletonList(R.id.inviteFragment));
                        return;
                    case "rank_reached":
                        NavigationExtKt.navigateTo(navController, Collections.singletonList(R.id.ranks));
                        return;
                    case "show_news_item":
                        destinations = Arrays.asList(R.id.newsFeed, R.id.article);
                        NavigationExtKt.navigateTo(navController, destinations, extras);
                        return;
                    case "show_table_reservation":
                        destinations = Arrays.asList(R.id.bookings, R.id.booking);
                        NavigationExtKt.navigateTo(navController, destinations, extras);
                        return;
                    case "new_order":
                        destinations = Collections.singletonList(R.id.order);
                        NavigationExtKt.navigateTo(navController, destinations, extras);
                        return;
                    case "cash_back":
                        NavigationExtKt.navigateTo(navController, Collections.singletonList(R.id.transactionsHistory));
                        return;
                    case "show_pre_order":
                        destinations = Collections.singletonList(R.id.preOrder);
                        NavigationExtKt.navigateTo(navController, destinations, extras);
                        return;
                    case "show_offer":
                        destinations = Collections.singletonList(R.id.offer);
                        NavigationExtKt.navigateTo(navController, destinations, extras);
                        return;
                    case "shop_reward":
                        NavigationExtKt.navigateTo(navController, Collections.singletonList(R.id.transactionsHistory));
                        return;
                    case "show_promotion":
                        destinations = Arrays.asList(R.id.promotions, R.id.promotion);
                        NavigationExtKt.navigateTo(navController, destinations, extras);
                        return;
                    case "show_coupon":
                        destinations = Arrays.asList(R.id.coupons, R.id.coupon);
                        NavigationExtKt.navigateTo(navController, destinations, extras);
                        return;
                    case "show_qr_code":
                        NavigationExtKt.navigateTo(navController, Collections.singletonList(R.id.transactionsHistory));
                        return;
                    case "show_notification":
                        // show_notification navigates only when the category is
                        // NOTIFICATIONS_CATEGORY; with any other category it returns without
                        // navigating.
                        if ("NOTIFICATIONS_CATEGORY".equals(category)) {
                            NavigationExtKt.navigateTo(navController, Collections.singletonList(R.id.notificationsHistory));
                        }
                        return;
                    default:
                        // Unknown routes fall through to the category check.
                        break;
                }
            }

            // Reached only for a null or unmatched route, where a block or unblock category logs
            // the user out.
            if ("YOU_BLOCKED".equals(category) || "YOU_UNBLOCKED".equals(category)) {
                NavigationExtKt.logout(navController);
            }
        } finally {
            // removeObservers with the activity as owner removes every observer that activity
            // registered on this LiveData, not just this one. It runs even when navigation throws.
            liveNavController.removeObservers(activity);
        }
    }
}
