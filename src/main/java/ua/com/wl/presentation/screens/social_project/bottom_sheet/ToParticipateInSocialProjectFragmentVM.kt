/*
 * Holds the donation sheet's state: the card stats, the typed amount and the progress flag.
 * pickAmount votes for the project from social_project_id, reloads the user's badges on success
 * and publishes the outcome through donated, with a success carrying the amount sent.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.ProfileRepository
import app.repository.SocialProjectRepository
import card.CardDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import livedata.LiveEvent
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.Result
import votes.VoteRequest

/** Donates bonuses to a social project: a preset or typed amount, up to the card's balance. */
class ToParticipateInSocialProjectFragmentVM(
    extras: Bundle,
    application: Application,
    private val profileInteractor: ProfileRepository,
    private val socialProjectInteractor: SocialProjectRepository,
) : StatelessFragmentViewModel(application) {

    private val projectId = extras.getInt("social_project_id")

    @JvmField val card: LiveData<CardDetails> = profileInteractor.observeUserStats().asLiveData(viewModelScope.coroutineContext)

    @JvmField val donateAmount = MutableStateFlow(0L)

    @JvmField val isAmountChanged = androidx.lifecycle.u_2(false)

    @JvmField val isInProgress = androidx.lifecycle.u_2(false)

    /** The bonuses donated, or why the donation was refused. */
    val donated = LiveEvent<Result<Long>>()

    fun setAmountPicked(picked: Boolean) {
        isAmountChanged.value = picked
    }

    fun setEnteredAmount(amount: Long) {
        donateAmount.value = amount
    }

    fun pickAmount(amount: Long) {
        // Ignores taps while a vote is in flight, so only one vote is sent at a time.
        if (isInProgress.value == true) return
        isInProgress.value = true
        viewModelScope.launch {
            donated.value = socialProjectInteractor.voteSocialProject(projectId, VoteRequest(amount))
                .onSuccess { profileInteractor.loadUserBadges() }.map { amount }
            // Runs after donated is set, so the fragment sees the result before the flag drops.
            isInProgress.value = false
        }
    }
}
