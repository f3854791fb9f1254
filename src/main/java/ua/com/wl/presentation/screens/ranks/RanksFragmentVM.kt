/*
 * ranks loads the list when first observed, turns each rank into a RankStatsUiModel and emits the
 * list; a failed load emits nothing. Each model's criteria come from criteria, which asks row for
 * one line per requirement and drops the ones the rank doesn't set.
 */
package ua.com.wl.presentation.screens.ranks

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.dto.rank.RankDto
import app.repository.ProfileRepository
import rankcriteria.RankSelectionCriteria
import rankstats.RankStatsUiModel
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dongustavo.R

/** The business's ranks, in order, with the consumer's progress towards each. */
class RanksFragmentVM(
    application: Application,
    private val consumerInteractor: ProfileRepository,
) : StatelessFragmentViewModel(application) {

    val ranks: LiveData<List<RankStatsUiModel>> = liveData(viewModelScope.coroutineContext) {
        consumerInteractor.searchUsers(null).onSuccess { ranks ->
            val items = ranks?.items.orEmpty()
            // indexOfFirst gives -1 when no rank is current, so no rank is marked reached. With
            // ranks A, B and C and B current, A and B are marked reached.
            val current = items.indexOfFirst { it.isCurrent }
            emit(items.mapIndexed { index, rank ->
                RankStatsUiModel(rank.id, rank.name, rank.isCurrent, index <= current, rank.permissions?.cashBackPercentage, criteria(rank))
            })
        }
    }

    /**
     * A rank without criteria gives an empty list.
     */
    private fun criteria(rank: RankDto) = rank.criteria?.run {
        listOfNotNull(
            row(R.string.rank_criteria_days_registered, daysRegisteredCurrentValue, daysRegisteredRequiredValue),
            row(R.string.rank_criteria_profile_filled, profileDataFilledCurrentValue, profileDataFilledRequiredValue),
            row(R.string.rank_criteria_sharing_count, sharingCountCurrentValue, sharingCountRequiredValue),
            row(R.string.rank_criteria_comments_count, commentsCountCurrentValue, commentsCountRequiredValue),
            row(R.string.rank_criteria_referral_count, referralCountCurrentValue, referralCountRequiredValue),
            row(R.string.rank_criteria_payments_count, paymentsCountCurrentValue, paymentsCountRequiredValue),
            row(R.string.rank_criteria_spent_money, spentMoneyCurrentValue, spentMoneyRequiredValue),
            row(R.string.rank_criteria_spent_bonuses, spentBonusesCurrentValue, spentBonusesRequiredValue),
            row(R.string.rank_criteria_collected_bonuses, collectedBonusesCurrentValue, collectedBonusesRequiredValue),
            row(R.string.rank_criteria_collected_cash_back, collectedCashBackCurrentValue, collectedCashBackRequiredValue),
        )
    }.orEmpty()

    /** A requirement the rank sets (none when [required] is null); numbers are met from the required value up. */
    private fun row(title: Int, current: Any?, required: Any?) = required?.let {
        // A Boolean requirement is met only by the same value. Any other requirement is compared
        // as a number, with a missing or unparsable current value counting as 0.0. So current 3
        // against required 5 is unmet, and 5 against 5 is met.
        val met = if (it is Boolean) current == it
        else (current?.toString()?.toDoubleOrNull() ?: 0.0) >= it.toString().toDouble()
        // A missing current value is shown as 0.
        RankSelectionCriteria(getApplication<Application>().getString(title), (current ?: 0).toString(), it.toString(), met)
    }
}
