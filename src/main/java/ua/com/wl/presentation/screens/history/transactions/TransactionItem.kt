package ua.com.wl.presentation.screens.history.transactions

import wallet.WalletTransaction

/** A transactions history row: a transaction or a date separator. */
sealed class TransactionItem {
    data class ListItem(val item: WalletTransaction?) : TransactionItem()
    data class SeparatorItem(val date: String?) : TransactionItem()
}
