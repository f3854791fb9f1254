package balance

/** The consumer's account summary, kept as the one row of the balance table. */
data class Balance(
    @JvmField val cardNumber: String? = null,
    @JvmField val moneyBalance: String? = null,
    @JvmField val bonusesBalance: Long? = null,
)
