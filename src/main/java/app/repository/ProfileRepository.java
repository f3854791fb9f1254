/*
 * Declares the signed-in user's data and publishes AppEvent through EventPublisher. Suspend loads
 * and updates of profile, settings, stats, QR code, badges, balance and coupons return Results.
 * The observe methods give Flows of user, stats and session data, and the page methods feed the
 * Paging library.
 */
package app.repository;

import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import balance.Balance;
import card.CardDetails;

import app.events.AppEvent;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import network.responses.PagedResponse;

import app.coupon.CouponResponse;
import app.dto.rank.RankDto;
import app.profile2.ProfileRequest;
import invites.InviteResponse;
import invites.ReferralRequest;
import responses.BadgesResponse;
import responses.ProfileResponse;
import responses.QrCodeResponse;
import responses.SettingsResponse;
import userfeed.UserFeedItem;

import ua.com.wl.dlp.data.store.proto.ShopDetails;
import ua.com.wl.dlp.domain.Result;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher;

public interface ProfileRepository extends EventPublisher<AppEvent> {

    Object loadUserProfile(Continuation<? super Result<ProfileResponse>> c);

    Object loadUserSettings(Continuation<? super Result<SettingsResponse>> c);

    Object loadUserStats(Continuation<? super Result<BadgesResponse>> c);

    /**
     * Takes a ReferralRequest as the settings to write and returns an InviteResponse, not the
     * SettingsResponse that loadUserSettings yields.
     */
    Object updateUserSettings(ReferralRequest settings, Continuation<? super Result<InviteResponse>> c);

    Object searchUsers(String query, Continuation<? super Result<? extends PagedResponse<RankDto>>> c);

    Object loadRankStats(String player, Continuation<? super Result<RankDto>> c);

    Object loadUserFeed(int page, int pageSize, Continuation<? super Result<? extends PagedResponse<UserFeedItem>>> c);

    /**
     * The arguments run pageSize then page, the reverse of loadUserFeed.
     */
    Flow<PagingData<UserFeedItem>> pageUsers(int pageSize, int page, PagingConfig config);

    Object loadAccountInfo(Continuation<? super Result<Balance>> c);

    Object updateUserInfo(String firstName, String lastName, String email, boolean isMale, String bio, Continuation<? super Result<ProfileResponse>> c);

    Object uploadAvatar(ProfileRequest request, Continuation<? super Result<ProfileResponse>> c);

    Object loadQrCode(Continuation<? super Result<QrCodeResponse>> c);

    /**
     * Yields CardDetails, the same type that observeUserStats emits.
     */
    Object loadUserBadges(Continuation<? super Result<CardDetails>> c);

    Flow<CardDetails> observeUserStats();

    Flow<Balance> observeUser();

    Flow<ShopDetails> observeSession();

    Flow<PagingData<CouponResponse>> pageCoupons(PagingConfig config);

    Object loadCoupon(int couponId, Continuation<? super Result<CouponResponse>> c);

}
