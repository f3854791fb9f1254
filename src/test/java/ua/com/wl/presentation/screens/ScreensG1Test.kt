/*
 * Drives the coupons, article, referral and ranks view models end to end. Each test builds its
 * view model with real interactors and the context, api, database, auth and server objects of
 * StandInTest, then reads results from the view model's LiveData or flows. Asynchronous results
 * are awaited through waitFor, either directly or through the local await extension, which keeps a
 * LiveData active with an empty observer. Paged coupons are read through firstPage with a diff
 * callback. The class keeps no fields, so every test builds its view models and interactors
 * afresh.
 */
package ua.com.wl.presentation.screens

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.coupon.CouponResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.room.Room
import app.network.AuthInterceptor
import authrequest.AuthRequest
import authrequest.ResetPasswordRequest
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import mapper.ErrorsMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.LoyaltyServer
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.impl.AuthInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ConsumerInteractorImpl
import analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import app.state.ProjectActionState
import ua.com.wl.dlp.domain.interactors.impl.NewsFeedInteractorImpl
import ua.com.wl.presentation.screens.article.ArticleAction
import ua.com.wl.presentation.screens.article.ArticleFragmentVM
import ua.com.wl.presentation.screens.coupons.CouponsFragmentVM
import ua.com.wl.presentation.screens.referral.ReferralDialogVM
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM
import app.state.ViewState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.presentation.screens.ranks.RanksFragmentVM
import ua.com.wl.utils.ItemDiffCallback2
import java.net.URI

/** The ranks, coupons, news and history screens' view models, built as the app builds them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreensG1Test : StandInTest() {

    /** The first value the live data gets. */
    private fun <T> LiveData<T>.await(): T {
        // An empty forever-observer keeps the LiveData active, so a source that only runs while
        // observed starts producing; it is never removed.
        observeForever { }
        // Null counts as nothing delivered yet, so the first non-null value is the one returned.
        waitFor { value != null }
        return value!!
    }

    /**
     * The shared diff callback is cast to the coupon item type, an unchecked cast this suppression
     * covers.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun couponsListPagesTheConsumersCoupons() {
        // The first page must hold coupons 1 and 2, and only coupon 1 is usable.
        val coupons = CouponsFragmentVM(context, consumer()).coupons.firstPage(ItemDiffCallback2.INSTANCE as DiffUtil.ItemCallback<CouponResponse>)
        assertEquals(listOf(1, 2), coupons.map { it.id })
        assertEquals(listOf(true, false), coupons.map { it.isUsable })
    }

    @Test
    fun articleLoadsThenCollectsItsReadingBonuses() {
        runBlocking { consumer().loadAccountInfo() }
        val analytics = AnalyticsTracker()
        // The article id comes from the news_item_id bundle argument, and the tracker is kept in a
        // local so its recorded events can be inspected afterwards.
        val vm = ArticleFragmentVM(bundleOf("news_item_id" to 1), context, NewsFeedInteractorImpl(mapper, context, api(), db),
            analytics, NetworkStatusTracker(context), Configurator(context))
        // uiState is kept observed so the view model's loading work runs; the article itself is
        // awaited separately.
        vm.uiState.observeForever { }
        val article = vm.article.await()!!
        // The loaded article has id 1, matching the bundle argument, and the first tracked event
        // is named article_view.
        assertEquals(1 to "article_view", article.id to analytics.events.first().first)
        // Pushing Load into events makes the view model mark the article read and collect its
        // bonuses, so the test waits for isRead to become true.
        vm.events.value = ArticleAction.Load
        waitFor { vm.article.value?.isRead == true }
        // The last tracked event is article_bonuses with a balance parameter of 160, and events
        // has been set back to Idle once the action is handled.
        assertEquals("article_bonuses" to 160L, analytics.events.last().let { it.first to it.second["balance"] })
        assertEquals(ProjectActionState.Idle, vm.events.value)
    }

    @Test
    fun referralCodesAreCheckedByTheServer() = runBlocking {
        val invite = InviteFragmentVM(context, consumer(), NetworkStatusTracker(context))
        // The input has spaces around it; the server still answers NOT_FOUND, which arrives as the
        // message of the Failure's throwable.
        invite.inviteCodeInput.value = " NOPE "
        invite.activateInviteCode()
        assertEquals("NOT_FOUND", (invite.activationState.value as ViewState.Failure).throwable?.message)

        val friend = "+38(063)111-22-33"
        // A second phone number is registered, its SMS code read back from the server object;
        // getOrThrow fails the test if the sign-up fails.
        auth.resetPassword(ResetPasswordRequest(friend))
        auth.signUp(AuthRequest(friend, server.smsCode(friend), firstName = "Petro"), null).getOrThrow()
        val dialog = ReferralDialogVM(context, consumer(), NetworkStatusTracker(context))
        // UNDISPATCHED runs the collector at once up to its first suspension, so it is already
        // listening when proceed() emits; under runBlocking a default start would only begin once
        // the test suspends, possibly after the emission.
        val closed = async(start = CoroutineStart.UNDISPATCHED) { dialog.events.first() }
        // The trailing space is part of the input; the first proceed succeeds and emits Unit on
        // events.
        dialog.referralCode.value = "OLENA1 "
        dialog.proceed()
        assertEquals(Unit, closed.await())
        // A second proceed with the same code is refused, and the errors flow carries
        // ERROR_REFERRAL_CODE.
        val again = async(start = CoroutineStart.UNDISPATCHED) { dialog.errors.first() }
        dialog.proceed()
        assertEquals("ERROR_REFERRAL_CODE", again.await().message)
    }

    @Test
    fun ranksShowProgressTowardsEachRank() {
        // Three ranks come back in order, and only Guest is both current and achieved.
        val ranks = RanksFragmentVM(context, consumer()).ranks.await()
        assertEquals(listOf("Guest", "Friend", "Family"), ranks.map { it.name })
        assertEquals(listOf(true, false, false), ranks.map { it.isCurrent })
        assertEquals(listOf(true, false, false), ranks.map { it.isAchieved })
        // The Friend rank lists two criteria; Purchases reads 0 of 3 and is not met, and the rank
        // gives 5 percent cash back.
        val friend = ranks[1].criteria
        assertEquals(listOf("Invited friends", "Purchases"), friend.map { it.title })
        assertEquals(listOf("0" to "3", false), friend[1].let { listOf(it.currentValue to it.requiredValue, it.isMet) })
        assertEquals(5, ranks[1].cashBackPercentage)
    }
}
