/*
 * Exercises the social project detail and donation view models and the order receipt view model
 * against real interactors. start builds the projects and consumer interactors before each test
 * and loads the consumer's badges. collected() reads project 1's collected bonuses straight from
 * the interactor, so donations are checked outside the view model. Each test observes the view
 * model's LiveData to keep it active and waits for the value it needs.
 */
package ua.com.wl.presentation.screens

import android.app.Application
import api.ApiV1Orders
import api.ApiV2Orders2
import app.preorder.PreOrderItem
import app.preorder.PreOrderRequest
import androidx.core.os.bundleOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.impl.ConsumerInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.SocialProjectInteractorImpl
import ua.com.wl.presentation.screens.order.OrderFragmentVM
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialProjectsScreensTest : StandInTest() {

    private lateinit var projects: SocialProjectInteractorImpl
    private lateinit var profile: ConsumerInteractorImpl

    @Before
    fun start() = runBlocking {
        projects = SocialProjectInteractorImpl(mapper, api(), db)
        profile = consumer()
        // A failed badge load fails the setup through getOrThrow.
        profile.loadUserBadges().getOrThrow()
        Unit
    }

    private fun collected() = runBlocking { projects.loadSocialProjectStatus(1).getOrThrow()!!.bonusesCollected }

    @Test
    fun aProjectsDetailsLoad() {
        // Project 2 loads as Animal shelter with 300 bonuses collected.
        val vm = SocialProjectDetailFragmentVM(bundleOf("social_project_id" to 2), context, projects)
        vm.viewState.observeForever { }
        waitFor { vm.project.value != null }
        assertEquals("Animal shelter", vm.project.value?.name)
        assertEquals(300L, vm.project.value?.bonusesCollected)
    }

    @Test
    fun donatingMovesBonusesAndTooManyAreRefused() {
        val vm = ToParticipateInSocialProjectFragmentVM(bundleOf("social_project_id" to 1), context, profile, projects)
        vm.card.observeForever { }
        waitFor { vm.card.value != null }
        // The card starts at 150 bonuses; donating 100 leaves 50 and brings project 1's total to
        // 1300, and the wait covers both the result and the new balance.
        assertEquals(150L, vm.card.value?.bonusesBalance)
        vm.pickAmount(100)
        waitFor { vm.donated.value != null && vm.card.value?.bonusesBalance == 50L }
        assertEquals(Result.Success(100L), vm.donated.value)
        assertEquals(50L, vm.card.value?.bonusesBalance)
        assertEquals(1300L, collected())
        // donated is cleared so the next wait sees only the second result; 51 is more than the 50
        // left, so it is refused and the total and balance stay at 1300 and 50.
        vm.donated.value = null
        vm.pickAmount(51)
        waitFor { vm.donated.value != null }
        assertTrue(vm.donated.value is Result.Error)
        assertEquals(1300L, collected())
        assertEquals(50L, runBlocking { profile.loadUserBadges().getOrThrow()?.bonusesBalance })
    }

    @Test
    fun anOrdersReceiptLoadsAndReloadsOnRefresh() {
        val orders = OrdersInteractorImpl(mapper, api<ApiV1Orders>(), api<ApiV2Orders2>(), db, PagingKeysDataStore(context))
        // A pre-order for two units of offer 2 is placed, and its id opens the order screen
        // through the rate_id argument.
        val id = runBlocking { orders.withdrawFunds(PreOrderRequest(1, "2030-01-07", "12:00", false, 0L, null, null, listOf(PreOrderItem(2, 2f)))).getOrThrow()!!.id }
        val vm = OrderFragmentVM(bundleOf("rate_id" to id), context, orders)
        vm.viewState.observeForever { }
        waitFor { vm.order.value != null }
        // The single trade item's quantityInMoney reads as 2 once truncated to an int.
        assertEquals(2, vm.order.value?.tradeItems?.single()?.quantityInMoney?.toFloat()?.toInt())
        // Clearing order first makes the second wait show that refresh loaded it again.
        vm.order.value = null
        vm.refresh()
        waitFor { vm.order.value != null }
        assertEquals(2, vm.order.value?.tradeItems?.single()?.quantityInMoney?.toFloat()?.toInt())
    }
}
