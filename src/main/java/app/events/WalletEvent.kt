/*
 * Wallet events: money balance as nullable text, bonuses balance as nullable Long.
 */
package app.events

sealed class WalletEvent : AppEvent {

    data class MoneyBalanceEvent(val balance: String?) : WalletEvent()

    data class BonusesBalanceEvent(val balance: Long?) : WalletEvent()
}
