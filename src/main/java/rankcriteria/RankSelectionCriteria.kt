package rankcriteria

/** One requirement of a rank as its row shows it: what is counted, the consumer's value, the value needed. */
data class RankSelectionCriteria(val title: String, val currentValue: String, val requiredValue: String, val isMet: Boolean)
