package rankstats

import rankcriteria.RankSelectionCriteria

/** A rank as the ranks screen shows it: reached ranks are the current one and those before it. */
data class RankStatsUiModel(
    val id: Int,
    val name: String?,
    val isCurrent: Boolean,
    val isAchieved: Boolean,
    val cashBackPercentage: Int?,
    val criteria: List<RankSelectionCriteria>,
)
