package app.repository;

import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import orderitems.OrderItem;

import orders.Order;
import orders.PreOrder;

import network.responses.PagedResponse;

import app.preorder.PreOrderRequest;

import rateresult.RateOrderResult;

import app.ratings.RateOrderRequest;

import wallet.WalletTransaction;
import wallet.WalletTransactionDetails;

import ua.com.wl.dlp.domain.Result;

/**
 * Unlike most repositories here, this one publishes no events.
 */
public interface WalletRepository {

    Object loadTransactions(int walletId, int rc, Continuation<? super Result<? extends PagedResponse<WalletTransaction>>> c);

    Object loadTransaction(int id, Continuation<? super Result<WalletTransactionDetails>> c);

    Object loadWallet(int walletId, Continuation<? super Result<Order>> c);

    Object withdrawFunds(PreOrderRequest request, Continuation<? super Result<Order>> c);

    /**
     * The Result type is a wildcard, so a subtype of RateOrderResult may be delivered.
     */
    Object transferFunds(int walletId, RateOrderRequest request, Continuation<? super Result<? extends RateOrderResult>> c);

    Object loadTransactionPage(int walletId, int page, Continuation<? super Result<? extends PagedResponse<PreOrder>>> c);

    /**
     * pageWalletHistory and pageTransactions are keyed by the same walletId but page different
     * item types.
     */
    Flow<PagingData<OrderItem>> pageWalletHistory(int walletId, PagingConfig config);

    Flow<PagingData<PreOrder>> pageTransactions(int walletId, PagingConfig config);

    Flow<OrderItem> observeBalance(int currencyId);

}
