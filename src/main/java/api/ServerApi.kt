/*
 * Declares the loyalty server's endpoints as Retrofit suspend interfaces, one per service, each
 * method tying an HTTP verb and a relative path to a typed result. Placeholders in braces are
 * filled from the @Path arguments and @Query arguments become query parameters; Retrofit leaves
 * out a query parameter whose argument is null, so a null page or page_size is simply not sent.
 * Most calls return a SingleResponse, ListResponse or BaseResponse envelope and throw Retrofit's
 * HttpException on a non-2xx status. The favourite toggles return a raw Response, and the avatar
 * download returns a raw ResponseBody. The interfaces share no state and impose no call order
 * beyond what the server expects.
 */
package api

import app.dto.rank.RankDto
import app.dto.shop.Shop
import app.dto.shop.ShopDetail
import app.coupon.CouponResponse
import app.delivery.ShopPreOrderDeliveryPriceDto
import app.model.City
import app.orderreceipt.OrderReceiptDto
import app.orders.OrderRateDto
import app.orders.SimpleOrderDto
import app.preorder.PreOrderRequest
import app.profile2.ProfileRequest
import app.ratings.RateOrderRequest
import app.shops.ShopPreOrderSchedule
import auth.AuthResponse
import auth.CardsStatusResponse
import auth.SignResponse
import auth.TokenResponse
import authrequest.AuthRequest
import authrequest.RefreshRequest
import booking.Booking
import bookinginfo.FreeSlot
import bookingrequest.BookingRequest
import charity.CharityProject
import invites.InviteResponse
import invites.ReferralRequest
import network.responses.BaseResponse
import network.responses.ListResponse
import network.responses.PagedResponse
import network.responses.SingleResponse
import news.NewsArticle
import notification.model.NotificationDto
import offers.OfferItem
import offers.OffersRubricResponse
import offers.ProductOffer
import okhttp3.RequestBody
import okhttp3.ResponseBody
import preorder.PreOrderDto
import preorder.PreOrderParamsDto
import promotions.Promotion
import responses.BadgesResponse
import responses.BalanceResponse
import responses.ProfileResponse
import responses.QrCodeResponse
import responses.SettingsResponse
import retrofit2.Response
import userfeed.UserFeedItem
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import vendor.VendorDetailDto
import vendor.VendorDto
import votes.VoteRequest
import wallet.WalletTransaction

// The loyalty server's 13 services. The callers' names for them (the originals are in the retrofit.create messages):
// ApiV2 = AuthApiV2, ApiV1/ApiV2Service = ConsumerApiV1/V2, ApiV2Shops2 = ShopsApiV2, ApiV2Shops = NewsFeedApiV2,
// ApiV2Promotions = PromotionsApiV2, ApiV1Offers/ApiV2Offers = OffersApiV1/V2, ApiV1Orders/ApiV2Orders2 = OrdersApiV1/V2,
// ApiV2Orders = HistoryApiV2, BookingApi = BookingApiV2, SocialProjectsApi = SocialProjectsApiV2.
// Calls other than sign-in/up and refresh need the header "Authorization: Bearer <token>". Paged lists take page (from 1)
// and page_size.

/** AuthApiV2: phone check, SMS code, sign in/up, refresh, sign out. */
interface ApiV2 {
    /**
     * The same AuthRequest type is the body for all four steps: check-phone, sms-code, sign-in and
     * sign-up.
     */
    @POST("api/v2/auth/check-phone") suspend fun checkPhone(@Body request: AuthRequest): SingleResponse<AuthResponse>
    /**
     * Only the bare BaseResponse envelope comes back, with no payload.
     */
    @POST("api/v2/auth/sms-code") suspend fun sendSmsCode(@Body request: AuthRequest): BaseResponse
    /**
     * Sign-in and sign-up both answer with a SignResponse, so callers can handle either result the
     * same way.
     */
    @POST("api/v2/auth/sign-in") suspend fun signIn(@Body request: AuthRequest): SingleResponse<SignResponse>
    @POST("api/v2/auth/sign-up") suspend fun signUp(@Body request: AuthRequest): SingleResponse<SignResponse>
    /**
     * Takes a RefreshRequest rather than an AuthRequest and yields a TokenResponse.
     */
    @POST("api/v2/auth/refresh") suspend fun refreshToken(@Body request: RefreshRequest): SingleResponse<TokenResponse>
    /**
     * Sends no body and no parameters.
     */
    @POST("api/v2/auth/sign-out") suspend fun signOut(): BaseResponse
    @GET("api/v2/auth/cards-status") suspend fun loadCardsStatus(): SingleResponse<CardsStatusResponse>
    /**
     * This path sits under consumer although it is declared in the auth service; ApiV2Service
     * declares the same PATCH, so either client can update settings, and the body reuses the
     * SettingsResponse type.
     */
    @PATCH("api/v2/consumer/settings") suspend fun updateSettings(@Body request: SettingsResponse): SingleResponse<SettingsResponse>
    /**
     * Same DELETE as ApiV2Service.deleteProfile, so it is reachable from this client too.
     */
    @DELETE("api/v2/consumer/profile") suspend fun deleteProfile(): BaseResponse
}

/** ConsumerApiV1: QR code, avatar, badges, invites, referrals and the friends who joined. */
interface ApiV1 {
    @GET("api/v1/consumer/qr-code") suspend fun loadQrCode(): SingleResponse<QrCodeResponse>
    /**
     * The RequestBody passes through without the JSON converter, so the caller sets its media
     * type; the updated ProfileResponse comes back.
     */
    @PUT("api/v1/consumer/avatar") suspend fun uploadAvatar(@Body image: RequestBody): SingleResponse<ProfileResponse>
    /**
     * A raw ResponseBody skips the converter, so the caller reads the image bytes and must close
     * the body.
     */
    @GET("api/v1/consumer/avatar") suspend fun loadAvatar(): ResponseBody
    @GET("api/v1/consumer/badges") suspend fun loadBadges(): SingleResponse<BadgesResponse>
    @GET("api/v1/consumer/invite") suspend fun loadInvite(): SingleResponse<InviteResponse>
    /**
     * Applying a code returns the same InviteResponse shape as loadInvite.
     */
    @POST("api/v1/consumer/referral") suspend fun applyReferralCode(@Body request: ReferralRequest): SingleResponse<InviteResponse>
    /**
     * A paged list of UserFeedItem; a null page or pageSize is dropped from the query.
     */
    @GET("api/v1/consumer/referrals") suspend fun loadReferrals(@Query("page") page: Int?, @Query("page_size") pageSize: Int?): SingleResponse<PagedResponse<UserFeedItem>>
}

/** ConsumerApiV2: profile, settings, ranks, coupons, account deletion. */
interface ApiV2Service {
    @GET("api/v2/consumer/profile") suspend fun loadProfile(): SingleResponse<ProfileResponse>
    @PATCH("api/v2/consumer/profile") suspend fun updateProfile(@Body request: ProfileRequest): SingleResponse<ProfileResponse>
    /**
     * Same endpoint as ApiV2.deleteProfile.
     */
    @DELETE("api/v2/consumer/profile") suspend fun deleteProfile(): BaseResponse
    @GET("api/v2/consumer/settings") suspend fun loadSettings(): SingleResponse<SettingsResponse>
    /**
     * Same endpoint as ApiV2.updateSettings.
     */
    @PATCH("api/v2/consumer/settings") suspend fun updateSettings(@Body request: SettingsResponse): SingleResponse<SettingsResponse>
    /**
     * An unpaged ListResponse, unlike the coupon list below.
     */
    @GET("api/v2/consumer/ranks") suspend fun loadRanks(): ListResponse<RankDto>
    @GET("api/v2/consumer/coupons") suspend fun loadCoupons(@Query("page") page: Int?, @Query("page_size") pageSize: Int?): SingleResponse<PagedResponse<CouponResponse>>
    /**
     * {id} is replaced by the Int id.
     */
    @GET("api/v2/consumer/coupons/{id}") suspend fun loadCoupon(@Path("id") id: Int): SingleResponse<CouponResponse>
    @POST("api/v2/consumer/feedback") suspend fun sendFeedback(@Body form: Map<String, @JvmSuppressWildcards Any?>): BaseResponse
}

/** ShopsApiV2: cities, chains, shops, the current shop, schedules and delivery prices. */
interface ApiV2Shops2 {
    /**
     * Unpaged: all cities in one ListResponse.
     */
    @GET("api/v2/shops/cities") suspend fun loadCities(): ListResponse<City>
    /**
     * A null cityId leaves out city_id, so no city filter is sent.
     */
    @GET("api/v2/shops/chains") suspend fun loadChains(@Query("city_id") cityId: Int?): ListResponse<VendorDto<Shop>>
    @GET("api/v2/shops/chains/{chain_id}") suspend fun loadChain(@Path("chain_id") chainId: Int): SingleResponse<VendorDetailDto>
    /**
     * Each of the four query parameters is dropped independently when null, so one call covers
     * filtering by city, by chain, by both or by neither, with or without paging.
     */
    @GET("api/v2/shops") suspend fun loadShops(
        @Query("city_id") cityId: Int?, @Query("chain_id") chainId: Int?, @Query("page") page: Int?, @Query("page_size") pageSize: Int?,
    ): SingleResponse<PagedResponse<Shop>>
    @GET("api/v2/shops/{shop_id}") suspend fun loadShop(@Path("shop_id") shopId: Int): SingleResponse<ShopDetail>
    /**
     * Takes no id, unlike loadShop; the answer has the same ShopDetail type.
     */
    @GET("api/v2/shops/current") suspend fun loadCurrentShop(): SingleResponse<ShopDetail>
    /**
     * A PUT with no body: the shop id in the path is the whole request, and the new current shop's
     * detail is returned.
     */
    @PUT("api/v2/shops/current/{shop_id}") suspend fun setCurrentShop(@Path("shop_id") shopId: Int): SingleResponse<ShopDetail>
    /**
     * Both per-shop lookups return unpaged lists.
     */
    @GET("api/v2/shops/{shop_id}/schedule") suspend fun loadSchedule(@Path("shop_id") shopId: Int): ListResponse<ShopPreOrderSchedule>
    @GET("api/v2/shops/{shop_id}/delivery-prices") suspend fun loadDeliveryPrices(@Path("shop_id") shopId: Int): ListResponse<ShopPreOrderDeliveryPriceDto>
}

/** NewsFeedApiV2: the news feed, an article, bonuses for reading it. */
interface ApiV2Shops {
    @GET("api/v2/news-feed") suspend fun loadNews(@Query("page") page: Int?, @Query("page_size") pageSize: Int?): SingleResponse<PagedResponse<NewsArticle>>
    @GET("api/v2/news-feed/{article_id}") suspend fun loadArticle(@Path("article_id") articleId: Int): SingleResponse<NewsArticle>
    /**
     * Answers with a BalanceResponse rather than the article.
     */
    @POST("api/v2/news-feed/{article_id}/read") suspend fun readArticle(@Path("article_id") articleId: Int): SingleResponse<BalanceResponse>
}

/** PromotionsApiV2: type is one type or several joined by commas; status ACTIVE/FINISHED; order_by ACTIVE_DATE/PERCENT_DESC. */
interface ApiV2Promotions {
    /**
     * status and orderBy default to null, so Kotlin callers that omit them send neither parameter.
     * Java callers must pass all five arguments, since nothing generates overloads.
     */
    @GET("api/v2/promotions") suspend fun loadPromotions(
        @Query("type") type: String?, @Query("page") page: Int?, @Query("page_size") pageSize: Int?,
        @Query("status") status: String? = null, @Query("order_by") orderBy: String? = null,
    ): SingleResponse<PagedResponse<Promotion>>
    @GET("api/v2/promotions/{promotion_id}") suspend fun loadPromotion(@Path("promotion_id") promotionId: Int): SingleResponse<Promotion>
}

/** OffersApiV1: favourites. */
interface ApiV1Offers {
    @GET("api/v1/offers/favourites") suspend fun loadFavourites(@Query("page") page: Int?, @Query("page_size") pageSize: Int?): SingleResponse<PagedResponse<OfferItem>>
    /**
     * POST adds and DELETE on the same path removes. Response<Unit> hands back a non-2xx status as
     * a value to inspect instead of throwing, and any body is ignored.
     */
    @POST("api/v1/offers/{offer_id}/favourite") suspend fun addToFavourite(@Path("offer_id") offerId: Int): Response<Unit>
    @DELETE("api/v1/offers/{offer_id}/favourite") suspend fun removeFromFavourite(@Path("offer_id") offerId: Int): Response<Unit>
}

/** OffersApiV2: rubrics and offers of a shop, by rubric, search, novelties, one offer. */
interface ApiV2Offers {
    /**
     * shop_id is a non-null Int in every listing call of this service, so each one is scoped to
     * one shop, and only paging is optional.
     */
    @GET("api/v2/offers/rubrics") suspend fun loadRubrics(
        @Query("shop_id") shopId: Int, @Query("page") page: Int?, @Query("page_size") pageSize: Int?,
    ): SingleResponse<PagedResponse<OffersRubricResponse>>
    @GET("api/v2/offers") suspend fun loadOffers(
        @Query("shop_id") shopId: Int, @Query("page") page: Int?, @Query("page_size") pageSize: Int?,
    ): SingleResponse<PagedResponse<OfferItem>>
    /**
     * The rubric goes in the path while the shop stays a query parameter.
     */
    @GET("api/v2/offers/rubrics/{rubric_id}") suspend fun loadRubricOffers(
        @Path("rubric_id") rubricId: Int, @Query("shop_id") shopId: Int, @Query("page") page: Int?, @Query("page_size") pageSize: Int?,
    ): SingleResponse<PagedResponse<OfferItem>>
    /**
     * query is required and is URL-encoded by Retrofit, since encoded is not set.
     */
    @GET("api/v2/offers/search") suspend fun searchOffers(
        @Query("shop_id") shopId: Int, @Query("query") query: String, @Query("page") page: Int?, @Query("page_size") pageSize: Int?,
    ): SingleResponse<PagedResponse<OfferItem>>
    @GET("api/v2/offers/novelties") suspend fun loadNovelties(
        @Query("shop_id") shopId: Int, @Query("page") page: Int?, @Query("page_size") pageSize: Int?,
    ): SingleResponse<PagedResponse<OfferItem>>
    /**
     * A single offer takes no shop_id and is typed ProductOffer, not the lists' OfferItem.
     */
    @GET("api/v2/offers/{offer_id}") suspend fun loadOffer(@Path("offer_id") offerId: Int): SingleResponse<ProductOffer>
}

/** OrdersApiV1: order rating and a pre-order's payment status. */
interface ApiV1Orders {
    /**
     * The order id goes in the path and the rating in a RateOrderRequest body.
     */
    @POST("api/v1/orders/{order_id}/rate") suspend fun rateOrder(@Path("order_id") orderId: Int, @Body request: RateOrderRequest): SingleResponse<OrderRateDto>
    /**
     * Lives under the v1 pre-orders path and returns a PreOrderParamsDto for one pre-order.
     */
    @GET("api/v1/orders/pre-orders/{pre_order_id}/payment") suspend fun loadPaymentStatus(@Path("pre_order_id") preOrderId: Int): SingleResponse<PreOrderParamsDto>
}

/** OrdersApiV2: a cart priced and sent as a pre-order, pre-orders, orders. */
interface ApiV2Orders2 {
    /**
     * calculate and create post the same PreOrderRequest: the first returns a priced
     * OrderReceiptDto and the second a PreOrderDto, so a request can be priced before it is
     * placed.
     */
    @POST("api/v2/orders/pre-orders/calculate") suspend fun calculatePreOrder(@Body request: PreOrderRequest): SingleResponse<OrderReceiptDto>
    @POST("api/v2/orders/pre-orders") suspend fun createPreOrder(@Body request: PreOrderRequest): SingleResponse<PreOrderDto>
    @GET("api/v2/orders/pre-orders") suspend fun loadPreOrders(@Query("page") page: Int?, @Query("page_size") pageSize: Int?): SingleResponse<PagedResponse<PreOrderDto>>
    @GET("api/v2/orders/pre-orders/{pre_order_id}") suspend fun loadPreOrder(@Path("pre_order_id") preOrderId: Int): SingleResponse<PreOrderDto>
    /**
     * List items are SimpleOrderDto, while loadOrder returns the fuller OrderReceiptDto.
     */
    @GET("api/v2/orders") suspend fun loadOrders(@Query("page") page: Int?, @Query("page_size") pageSize: Int?): SingleResponse<PagedResponse<SimpleOrderDto>>
    @GET("api/v2/orders/{order_id}") suspend fun loadOrder(@Path("order_id") orderId: Int): SingleResponse<OrderReceiptDto>
}

/** HistoryApiV2: transactions and notifications, marking notifications read. */
interface ApiV2Orders {
    @GET("api/v2/history/transactions") suspend fun loadTransactions(@Query("page") page: Int?, @Query("page_size") pageSize: Int?): SingleResponse<PagedResponse<WalletTransaction>>
    @GET("api/v2/history/notifications") suspend fun loadNotifications(@Query("page") page: Int?, @Query("page_size") pageSize: Int?): SingleResponse<PagedResponse<NotificationDto>>
    /**
     * Marks one notification and returns it updated.
     */
    @POST("api/v2/history/notifications/{notification_id}/read") suspend fun markNotificationRead(@Path("notification_id") notificationId: Int): SingleResponse<NotificationDto>
    /**
     * Marks all notifications read and returns a BadgesResponse, the same type as loadBadges.
     */
    @POST("api/v2/history/notifications/read") suspend fun markAllNotificationsRead(): SingleResponse<BadgesResponse>
}

/** BookingApiV2: bookings, free slots, booking and cancelling. */
interface BookingApi {
    @GET("api/v2/booking") suspend fun loadBookings(@Query("page") page: Int?, @Query("page_size") pageSize: Int?): SingleResponse<PagedResponse<Booking>>
    @GET("api/v2/booking/{booking_id}") suspend fun loadBooking(@Path("booking_id") bookingId: Int): SingleResponse<Booking>
    /**
     * All three parameters are required. date is a String sent as given, so its format is the
     * caller's to get right. The answer is an unpaged ListResponse.
     */
    @GET("api/v2/booking/free-slots") suspend fun loadFreeSlots(
        @Query("shop_id") shopId: Int, @Query("date") date: String, @Query("guests_count") guestsCount: Int,
    ): ListResponse<FreeSlot>
    /**
     * Posts a BookingRequest and gets the created Booking back.
     */
    @POST("api/v2/booking") suspend fun book(@Body request: BookingRequest): SingleResponse<Booking>
    /**
     * The DELETE still returns the Booking rather than a bare envelope.
     */
    @DELETE("api/v2/booking/{booking_id}") suspend fun cancelBooking(@Path("booking_id") bookingId: Int): SingleResponse<Booking>
}

/** SocialProjectsApiV2: projects, voting, bonus donations. */
interface SocialProjectsApi {
    /**
     * status is a nullable String; null leaves it out of the query.
     */
    @GET("api/v2/social-projects") suspend fun loadProjects(
        @Query("status") status: String?, @Query("page") page: Int?, @Query("page_size") pageSize: Int?,
    ): SingleResponse<PagedResponse<CharityProject>>
    @GET("api/v2/social-projects/{project_id}") suspend fun loadProject(@Path("project_id") projectId: Int): SingleResponse<CharityProject>
    /**
     * vote posts no body, while donate adds a VoteRequest body; both return the project.
     */
    @POST("api/v2/social-projects/{project_id}/vote") suspend fun vote(@Path("project_id") projectId: Int): SingleResponse<CharityProject>
    @POST("api/v2/social-projects/{project_id}/donate") suspend fun donate(@Path("project_id") projectId: Int, @Body request: VoteRequest): SingleResponse<CharityProject>
}
