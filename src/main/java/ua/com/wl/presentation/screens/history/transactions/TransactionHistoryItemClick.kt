package ua.com.wl.presentation.screens.history.transactions

import wallet.WalletTransaction

/** A tap on a transaction row: hands the row's transaction to the adapter's click listener, if any. */
internal class TransactionHistoryItemClick(
    private val adapter: TransactionsHistoryAdapter,
    private val item: WalletTransaction
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        adapter.onItemClick?.invoke(item)
    }
}
