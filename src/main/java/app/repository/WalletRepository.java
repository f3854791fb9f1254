/*
 * Declares wallet access through order and pre-order types. Suspend loads of transactions, of one
 * transaction or of a wallet, and the withdraw and transfer calls, return Results.
 * pageWalletHistory, pageTransactions and observeBalance give Flows.
 */
package app.repository;

import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.orders.SimpleOrderDto;

import preorder.PreOrderDto;

import network.responses.PagedResponse;

import app.preorder.PreOrderRequest;

import app.orders.OrderRateDto;

import app.ratings.RateOrderRequest;

import app.orderreceipt.OrderReceiptDto;

import ua.com.wl.dlp.domain.Result;

public interface WalletRepository {

    Object loadTransactions(int walletId, int rc, Continuation<? super Result<? extends PagedResponse<SimpleOrderDto>>> c);

    Object loadTransaction(int id, Continuation<? super Result<OrderReceiptDto>> c);

    Object loadWallet(int walletId, Continuation<? super Result<PreOrderDto>> c);

    Object withdrawFunds(PreOrderRequest request, Continuation<? super Result<PreOrderDto>> c);

    /**
     * The wildcard lets the Result hold any subtype of OrderRateDto.
     */
    Object transferFunds(int walletId, RateOrderRequest request, Continuation<? super Result<? extends OrderRateDto>> c);

    Object loadTransactionPage(int walletId, int page, Continuation<? super Result<? extends PagedResponse<PreOrderDto>>> c);

    /**
     * pageWalletHistory pages SimpleOrderDto items like loadTransactions, while pageTransactions
     * pages PreOrderDto items like loadTransactionPage.
     */
    Flow<PagingData<SimpleOrderDto>> pageWalletHistory(int walletId, PagingConfig config);

    Flow<PagingData<PreOrderDto>> pageTransactions(int walletId, PagingConfig config);

    Flow<SimpleOrderDto> observeBalance(int currencyId);

}
