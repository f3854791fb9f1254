/*
 * Builds the app's object graph by hand. The constructor creates one provider per binding, stores
 * each in a public field and passes earlier fields into later factories, so a binding has to be
 * built after every provider it takes. View models are gathered into three class-keyed maps: plain
 * providers back viewModelFactory, and saved-state and argument-taking creators join them in
 * compositeViewModelFactory. setup installs an Android injector for the service, the receiver and
 * the two activities, and each activity subcomponent's inject installs a wider map that adds that
 * activity's fragments. Fragment injectors read the component's fields when inject runs, so
 * construction must finish before any of them is used.
 */
package app.injection;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import app.adapters.AdaptersModule;
import analytics.AnalyticsTracker;
import api.ApiV2;
import api.BookingApi;
import api.ApiV1;
import api.ApiV2Service;
import api.ApiV2Orders;
import api.ApiV2Shops;
import api.ApiV1Offers;
import api.ApiV2Offers;
import api.ApiV1Orders;
import api.ApiV2Orders2;
import api.ApiV2Promotions;
import api.ApiV2Shops2;
import api.SocialProjectsApi;
import app.booking.BookingDependencies;
import app.collections.MapBuilder;
import app.config.AppConfigName;
import viewmodel.SavedStateViewModelCreator;
import viewmodel.ViewModelCreator;
import app.di.factory.NetworkApiFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.AppProviderFactory;
import app.di.factory.BusinessProviderFactory;
import app.di.factory.ConsumerApiFactory;
import app.di.factory.CoreProviderFactory;
import app.di.factory.DatabaseFactory;
import app.di.factory.HistoryApiFactory;
import app.di.factory.InteractorFactory;
import app.factories.CartPromotionsFactory;
import app.factories.HistoryInteractorFactory;
import app.factories.OffersInteractorFactory;
import app.factories.OrdersInteractorFactory;
import app.factories.NewsFeedShopsFactory;
import mapper.ErrorsMapper;
import app.events.AnalyticsEvent;
import app.factories.AppWorkerFactory;
import app.factories.CompositeFactoryProvider;
import app.viewmodel.SignUpViewModelFactories;
import app.viewmodel.ViewModelFactory;
import app.factories.ViewModelFactoryProvider;
import app.factories.WorkerFactoryProvider;
import app.modules.ConfigNameProvider;
import app.modules.FlagProvider;
import app.modules.SwitchProvider;
import app.network.AuthInterceptor;
import providers.OrderRateProviders;
import app.other.OtherViewModelProvider;
import preferences.AppPreferences;
import holder.NewsFeedProviders;
import app.repository.AuthRepository;
import app.repository.CatalogRepository;
import app.repository.ReviewRepository;
import app.repository.ProfileRepository;
import app.repository.NewsRepository;
import app.repository.BannerRepository;
import app.repository.OffersRepository;
import app.repository.WalletRepository;
import app.repository.PromoRepository;
import app.repository.ProjectRepository;
import app.repository.SocialProjectRepository;
import app.storage.PreferencesModule;
import app.tracking.AnalyticsTrackerFactory;
import app.util.CollectionUtils;
import db.Provider;
import ua.com.wl.core.App;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.data.workers.AuthProviders;
import ua.com.wl.data.workers.ConsumerSyncWorker;
import ua.com.wl.data.workers.FirebaseTokenDeliveryWorker;
import ua.com.wl.data.workers.FirebaseTokenWorkerFactory;
import ua.com.wl.data.workers.RefreshTokenWorker;
import ua.com.wl.data.workers.WorkerFactory;
import ua.com.wl.data.workers.WorkerProviders;
import ua.com.wl.dlp.core.update.UpdateManager;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.store.AuthDataStore;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore;
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter;
import ua.com.wl.presentation.receivers.ConsumerReceiver;
import ua.com.wl.presentation.screens.about_developer.AboutDeveloperFragment;
import ua.com.wl.presentation.screens.article.ArticleDependenciesProvider;
import ua.com.wl.presentation.screens.article.ArticleFragment;
import ua.com.wl.presentation.screens.article.ArticleFragmentVM;
import ua.com.wl.presentation.screens.auth.AuthActivity;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM;
import ua.com.wl.presentation.screens.auth.sign_in.SignInDependenciesProvider;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM;
import ua.com.wl.presentation.screens.auth.sign_in.SignInViewModelFactory;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpViewModelFactory;
import ua.com.wl.presentation.screens.auth.splash.SplashFragment;
import ua.com.wl.presentation.screens.auth.splash.SplashFragmentVM;
import ua.com.wl.presentation.screens.auth.splash.SplashViewModelFactory;
import ua.com.wl.presentation.screens.bookings.BookingsAdapter;
import ua.com.wl.presentation.screens.bookings.BookingsFragment;
import ua.com.wl.presentation.screens.bookings.BookingsFragmentVM;
import ua.com.wl.presentation.screens.bookings.book.BookFragment;
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM;
import ua.com.wl.presentation.screens.bookings.booked.BookedFragment;
import ua.com.wl.presentation.screens.bookings.booked.BookedFragmentVM;
import ua.com.wl.presentation.screens.bookings.booking.BookingFragment;
import ua.com.wl.presentation.screens.bookings.booking.BookingFragmentVM;
import ua.com.wl.presentation.screens.bookings.booking.BookingViewModelFactory;
import ua.com.wl.presentation.screens.card.CardFragment;
import ua.com.wl.presentation.screens.card.CardFragmentVM;
import ua.com.wl.presentation.screens.card.CardFragmentVMFactory;
import ua.com.wl.presentation.screens.cart.CartFragment;
import ua.com.wl.presentation.screens.cart.CartFragmentVM;
import ua.com.wl.presentation.screens.cart.ordering.OrderingDependencies;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragment;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM;
import ua.com.wl.presentation.screens.cart.ordering.ScreenViewModelFactory;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragment;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragmentVM;
import ua.com.wl.presentation.screens.establishments.map.EstablishmentsViewModelProvider;
import ua.com.wl.presentation.screens.establishments.map.MapFragment;
import ua.com.wl.presentation.screens.establishments.map.MapFragmentVM;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragment;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM;
import ua.com.wl.presentation.screens.faq.FaqFragment;
import ua.com.wl.presentation.screens.feedback.FeedbackFragment;
import ua.com.wl.presentation.screens.feedback.FeedbackFragmentVM;
import ua.com.wl.presentation.screens.feedback.FeedbackViewModelProvider;
import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryAdapter;
import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragment;
import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragmentVM;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragment;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM;
import ua.com.wl.presentation.screens.home.HomeFragment;
import ua.com.wl.presentation.screens.home.HomeFragmentVM;
import ua.com.wl.presentation.screens.home.HomeFragmentVMFactory;
import ua.com.wl.presentation.screens.main.MainActivity;
import ua.com.wl.presentation.screens.main.MainActivityVM;
import ua.com.wl.presentation.screens.news.NewsFeedFragment;
import ua.com.wl.presentation.screens.news.NewsFeedFragmentVM;
import ua.com.wl.presentation.screens.offer.OfferFragment;
import ua.com.wl.presentation.screens.offer.OfferFragmentVM;
import ua.com.wl.presentation.screens.offer.OfferViewModelFactory;
import ua.com.wl.presentation.screens.offers.OffersAdapter;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragment;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragment;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragmentVM;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVMFactory;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragment;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM;
import ua.com.wl.presentation.screens.offers.search.SearchOffersProviders;
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment;
import ua.com.wl.presentation.screens.order.OrderFragment;
import ua.com.wl.presentation.screens.order.OrderFragmentVM;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragment;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM;
import ua.com.wl.presentation.screens.other.OtherFragment;
import ua.com.wl.presentation.screens.other.OtherFragmentVM;
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialog;
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialogVM;
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialogVMFactory;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragment;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragmentVM;
import ua.com.wl.presentation.screens.profile.ProfileFragment;
import ua.com.wl.presentation.screens.profile.ProfileFragmentVM;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragment;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM;
import ua.com.wl.presentation.screens.promotion.PromotionFragment;
import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM;
import ua.com.wl.presentation.screens.promotions.PromotionsFragment;
import ua.com.wl.presentation.screens.promotions.PromotionsFragmentVM;
import ua.com.wl.presentation.screens.purchases.PurchasesFragment;
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragment;
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM;
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragment;
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragmentVM;
import ua.com.wl.presentation.screens.ranks.RankViewModelFactory;
import ua.com.wl.presentation.screens.ranks.RanksFragment;
import ua.com.wl.presentation.screens.ranks.RanksFragmentVM;
import ua.com.wl.presentation.screens.referral.ReferralDialog;
import ua.com.wl.presentation.screens.referral.ReferralDialogVM;
import ua.com.wl.presentation.screens.referral.invite.InviteFragment;
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM;
import ua.com.wl.presentation.screens.shop.ShopDependencies;
import ua.com.wl.presentation.screens.shop.ShopFragment;
import ua.com.wl.presentation.screens.coupon.CouponFragment;
import ua.com.wl.presentation.screens.coupon.CouponFragmentVM;
import ua.com.wl.presentation.screens.coupon.barcode.CouponBarcodeDialog;
import ua.com.wl.presentation.screens.coupons.CouponsFragment;
import ua.com.wl.presentation.screens.coupons.CouponsFragmentVM;
import ua.com.wl.presentation.screens.shop.ShopFragmentVM;
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragment;
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragmentVM;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragment;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM;
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragment;
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragmentVM;
import ua.com.wl.presentation.screens.social_project.social_projects.SocialProjectsFragment;
import ua.com.wl.presentation.services.NotificationsService;
import ua.com.wl.presentation.views.adapters.GuestAdapter;
import ua.com.wl.presentation.views.adapters.ReservationTimeAdapter;
import ua.com.wl.utils.InputValidator;
import ua.com.wl.utils.NetworkStatusTracker;

/**
 * Implements AppModule through setup, getWorkerFactory and getAuthRepository. Everything else is
 * reached through the public provider fields, which the inner injector classes read through
 * AppComponent.this when they inject.
 */
public final class AppComponent implements AppModule {
    /**
     * Kept past construction because FaqFragmentInjector and NotificationsServiceInjector hand it
     * to SwitchProvider.provide when they inject. The other modules that share its type are only
     * used inside the constructor.
     */
    public final kotlinx.coroutines.e0_2 networkModule;
    /**
     * Only createOffersAdapter reads this module, and it null-checks it on every call before it
     * builds an adapter.
     */
    public final AdaptersModule adaptersModule;
    /**
     * Used during construction for the logging, network-flag and version-name bindings, and read
     * again by AboutDeveloperFragmentInjector, which only null-checks it.
     */
    public final com.facebook.appevents.ml.d buildConfigModule;
    /**
     * The four app-level injector providers, from here to mainActivityInjector, are made with this
     * component and are keyed by the class they serve in setup and in both activity subcomponents'
     * maps.
     */
    public Provider<Object> notificationsServiceInjector;
    public Provider<Object> consumerReceiverInjector;
    public Provider<Object> authActivityInjector;
    public Provider<Object> mainActivityInjector;
    /**
     * Holds the Application passed to the constructor. Every view-model binding and every
     * view-model dependency bundle below takes it as its first argument.
     */
    public Provider<Application> application;
    /**
     * Built from appModule and the Application, then wrapped. Every database, data-store,
     * preferences and tracker binding below takes this field, so it is assigned before any of
     * them.
     */
    public Provider<Context> context;
    /**
     * Wrapped provider from appModule and context. Besides feeding many view-model bindings, the
     * injectors read it directly to set configurator fields on screens.
     */
    public Provider<Configurator> configurator;
    /**
     * Left unwrapped. errorsMapper takes the same factory object through a local, and retrofit
     * takes this field.
     */
    public Provider<Gson> gson;
    /**
     * Built from the Gson factory. Each repository binding in the constructor receives it.
     */
    public Provider<ErrorsMapper> errorsMapper;
    /**
     * Wrapped provider from repositoryModule that takes no other binding. Several repositories
     * receive it, and MainActivitySubcomponent.inject sets it on the activity.
     */
    public Provider<EventsCenter<AnalyticsEvent>> eventsCenter;
    /**
     * Wrapped provider from storageModule. authInterceptor, authRepository, the splash view model
     * and the Firebase token worker all take it.
     */
    public Provider<AuthDataStore> authDataStore;
    /**
     * Built from networkModule, configurator and authDataStore, then wrapped. It is the first
     * interceptor argument that okHttpClient receives.
     */
    public Provider<AuthInterceptor> authInterceptor;
    /**
     * Both this flag and networkFlag come from buildConfigModule. This one feeds
     * loggingInterceptor, and networkFlag goes straight into okHttpClient.
     */
    public Provider<Boolean> loggingEnabled;
    public Provider<HttpLoggingInterceptor> loggingInterceptor;
    public Provider<Boolean> networkFlag;
    /**
     * Built from buildConfigModule and context, and passed as the last provider argument to
     * okHttpClient.
     */
    public Provider<okhttp3.Interceptor> contextHttpComponent;
    /**
     * Not wrapped, unlike retrofit. retrofit is its only consumer in this class.
     */
    public Provider<OkHttpClient> okHttpClient;
    /**
     * Every API binding below is built from this one wrapped provider, so a change to its base
     * setup reaches all endpoints at once.
     */
    public Provider<Retrofit> retrofit;
    /**
     * The ApiV2Shops2 endpoint. Its only consumer is the ProjectRepository binding stored in
     * shopsRepository.
     */
    public Provider<ApiV2Shops2> shopsApi;
    /**
     * Two fields share the UployalDatabase type. Factories that take both, such as
     * OffersInteractorFactory, depend on argument position alone, so a swap still compiles.
     */
    public Provider<UployalDatabase> database;
    /**
     * Wrapped data store from storageModule. The shops, auth, offers, orders and booking
     * repositories take it.
     */
    public Provider<PagingKeysDataStore> pagingKeysDataStore;
    /**
     * Holds a ProjectRepository under this name. It is built from shopsApi, database and
     * pagingKeysDataStore, and the sync worker, many view models and GuestAdapter read it.
     */
    public Provider<ProjectRepository> shopsRepository;
    /**
     * Two consumer endpoints from the same retrofit: ApiV1 by ConsumerApiFactory index 0 and
     * ApiV2Service by ApiServiceFactory index 2. Both go only into consumerRepository.
     */
    public Provider<ApiV1> consumerApiV1;
    public Provider<ApiV2Service> consumerApiV2;
    /**
     * Wrapped data store from storageModule. The auth repository, the home, rubrics and other view
     * models and several dependency bundles read it.
     */
    public Provider<BusinessDataStore> businessDataStore;
    /**
     * Holds a ProfileRepository. It combines both consumer APIs, database, businessDataStore and
     * eventsCenter, and many screens plus the sync and token workers use it.
     */
    public Provider<ProfileRepository> consumerRepository;
    /**
     * The three worker creators are typed Provider<Object> here. They only become usable once they
     * are keyed by worker class in workerCreators.
     */
    public Provider<Object> consumerSyncWorkerCreator;
    public Provider<Object> firebaseTokenWorkerCreator;
    /**
     * ApiV2 endpoint from NetworkApiFactory index 0. authRepository is its only consumer.
     */
    public Provider<ApiV2> authApi;
    public Provider<AuthRepository> authRepository;
    public Provider<Object> refreshTokenWorkerCreator;
    /**
     * Maps ConsumerSyncWorker, FirebaseTokenDeliveryWorker and RefreshTokenWorker to their
     * creators. workerFactory is built from this map alone.
     */
    public Provider<Map<Class<? extends ListenableWorker>, vc.a_2>> workerCreators;
    /**
     * Wrapped AppWorkerFactory that getWorkerFactory hands out.
     */
    public Provider<AppWorkerFactory> workerFactory;
    /**
     * Wrapped preferences from preferencesModule. The receiver and the map, shops, shop-selector
     * and card injectors read it.
     */
    public Provider<AppPreferences> appPreferences;
    /**
     * Each view-model provider from here to socialProjectsListFragmentVM is null-checked and then
     * keyed by its view-model class into viewModelEntries.
     */
    public Provider<SplashFragmentVM> splashFragmentVM;
    /**
     * Built from configurator by WorkerFactoryProvider index 1. The authentication, feedback,
     * delete-account, sign-in and sign-up bindings take it.
     */
    public Provider<InputValidator> inputValidator;
    public Provider<AuthenticationFragmentVM> authenticationFragmentVM;
    /**
     * Holds a ReviewRepository built only from errorsMapper and database, with no API. Cart, home,
     * offers and ordering screens read it.
     */
    public Provider<ReviewRepository> cartRepository;
    public Provider<MainActivityVM> mainActivityVM;
    /**
     * ApiV2Shops endpoint. Only the BannerRepository stored in newsRepository takes it.
     */
    public Provider<ApiV2Shops> newsApi;
    public Provider<BannerRepository> newsRepository;
    public Provider<ApiV2Promotions> promotionsApi;
    /**
     * Built from errorsMapper and promotionsApi only. Home, promotions and the promotion screen
     * bundle take it.
     */
    public Provider<PromoRepository> promoRepository;
    public Provider<ApiV1Offers> offersApiV1;
    public Provider<ApiV2Offers> offersApiV2;
    /**
     * A second UployalDatabase provider from databaseModule with DatabaseFactory index 2.
     * offersRepository is its only consumer.
     */
    public Provider<UployalDatabase> inMemoryDatabase;
    public Provider<OffersRepository> offersRepository;
    /**
     * The social-projects endpoint comes from ApiServiceFactory index 4, and the repository built
     * from it serves the home, list, detail and participation screens.
     */
    public Provider<SocialProjectsApi> socialProjectsApi;
    public Provider<SocialProjectRepository> socialProjectRepository;
    public Provider<HomeFragmentVM> homeFragmentVM;
    public Provider<ShopSelectorFragmentVM> shopSelectorFragmentVM;
    public Provider<PromotionsFragmentVM> promotionsFragmentVM;
    public Provider<NoveltyOffersFragmentVM> noveltyOffersFragmentVM;
    public Provider<RubricsFragmentVM> rubricsFragmentVM;
    public Provider<CardFragmentVM> cardFragmentVM;
    /**
     * Orders endpoints: ApiV1Orders from HistoryApiFactory index 1 and ApiV2Orders2 from
     * NetworkApiFactory index 4. Both go into ordersRepository.
     */
    public Provider<ApiV1Orders> ordersApiV1;
    public Provider<ApiV2Orders2> ordersApiV2;
    /**
     * Holds a WalletRepository. The orders, pre-orders, order, order-rate, pre-order and ordering
     * screens read it.
     */
    public Provider<WalletRepository> ordersRepository;
    public Provider<OrdersFragmentVM> ordersFragmentVM;
    public Provider<PreOrdersFragmentVM> preOrdersFragmentVM;
    /**
     * Wrapped tracker from appModule and context. Many view models and dependency bundles take it.
     */
    public Provider<NetworkStatusTracker> networkStatusTracker;
    public Provider<OtherFragmentVM> otherFragmentVM;
    public Provider<ProfileFragmentVM> profileFragmentVM;
    public Provider<RanksFragmentVM> ranksFragmentVM;
    /**
     * ApiV2Orders endpoint from HistoryApiFactory index 0. It feeds the NewsRepository held in
     * historyRepository.
     */
    public Provider<ApiV2Orders> historyApi;
    public Provider<NewsRepository> historyRepository;
    public Provider<TransactionsHistoryFragmentVM> transactionsHistoryFragmentVM;
    public Provider<NotificationsHistoryFragmentVM> notificationsHistoryFragmentVM;
    public Provider<MapFragmentVM> mapFragmentVM;
    public Provider<ShopsFragmentVM> shopsFragmentVM;
    /**
     * BookingApi from NetworkApiFactory index 2 feeds the CatalogRepository in bookingRepository,
     * which the book, bookings, booked and booking screens use.
     */
    public Provider<BookingApi> bookingApi;
    public Provider<CatalogRepository> bookingRepository;
    public Provider<BookFragmentVM> bookFragmentVM;
    public Provider<BookingsFragmentVM> bookingsFragmentVM;
    /**
     * Version-name provider from buildConfigModule. appConfigName is derived from this factory
     * object.
     */
    public Provider<String> appVersionName;
    public Provider<AppConfigName> appConfigName;
    public Provider<FeedbackFragmentVM> feedbackFragmentVM;
    public Provider<InviteFragmentVM> inviteFragmentVM;
    public Provider<ReferralDialogVM> referralDialogVM;
    public Provider<CartFragmentVM> cartFragmentVM;
    public Provider<DeleteAccountSecondStepFragmentVM> deleteAccountSecondStepFragmentVM;
    public Provider<PersonalInfoDialogVM> personalInfoDialogVM;
    public Provider<SocialProjectsListFragmentVM> socialProjectsListFragmentVM;
    /**
     * Class-to-provider map for view models built without runtime arguments. It is the only input
     * to viewModelFactory, so a view model left out of it cannot come from viewModelFactory.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;
    public Provider<ViewModelFactory> viewModelFactory;
    /**
     * Creator for RubricOffersFragmentVM. It is the only entry in savedStateViewModelCreators.
     */
    public Provider<Object> rubricOffersVMCreator;
    /**
     * A separate one-entry map for the saved-state view model. It reaches screens only through
     * compositeViewModelFactory.
     */
    public Provider<Map<Class<? extends ViewModel>, SavedStateViewModelCreator<? extends ViewModel>>> savedStateViewModelCreators;
    public Provider<AnalyticsTracker> analyticsTracker;
    /**
     * Each creator from here to toParticipateVMCreator wraps a factory built from a dependency
     * bundle plus an index, and is keyed in viewModelCreators by its view-model class.
     */
    public Provider<Object> signInVMCreator;
    public Provider<Object> signUpVMCreator;
    public Provider<Object> promotionVMCreator;
    public Provider<Object> offerVMCreator;
    public Provider<Object> orderVMCreator;
    public Provider<Object> orderRateVMCreator;
    public Provider<Object> preOrderVMCreator;
    public Provider<Object> newsFeedVMCreator;
    public Provider<Object> articleVMCreator;
    public Provider<Object> shopVMCreator;
    public Provider<Object> citiesFilterVMCreator;
    public Provider<Object> bookedVMCreator;
    public Provider<Object> bookingVMCreator;
    public Provider<Object> orderingVMCreator;
    public Provider<Object> searchOffersVMCreator;
    public Provider<Object> socialProjectDetailVMCreator;
    public Provider<Object> toParticipateVMCreator;
    /**
     * Seventeen entries, one per creator field above. compositeViewModelFactory is its only
     * consumer.
     */
    public Provider<Map<Class<? extends ViewModel>, ViewModelCreator<? extends ViewModel>>> viewModelCreators;
    /**
     * Built from all three view-model maps. Screens whose view model exists only in
     * viewModelCreators or savedStateViewModelCreators must be injected with this field, not
     * viewModelFactory.
     */
    public Provider<SignUpViewModelFactories> compositeViewModelFactory;
    /**
     * Wrapped provider from appModule and context. Only MainActivitySubcomponent.inject reads it,
     * to build an UpdateManager.
     */
    public Provider<AppUpdateManager> appUpdateManager;
    /**
     * Wrapped store from storageModule. The offer, promotion, rubric-offers, novelty and search
     * injectors set it on their fragment, and the home injector sets it as shopStore.
     */
    public Provider<WarnScheduleDataStore> warnScheduleDataStore;

    /**
     * appModule, networkModule and repositoryModule share one type, so a call site that swaps them
     * still compiles and produces bindings from the wrong module. The statement order inside is
     * the dependency order.
     */
    public AppComponent(kotlinx.coroutines.e0_2 appModule, kotlinx.coroutines.e0_2 networkModule,
            com.afollestad.materialdialogs.utils.a_2 storageModule,
            com.google.android.gms.measurement.internal.y databaseModule, PreferencesModule preferencesModule,
            kotlinx.coroutines.e0_2 repositoryModule, AdaptersModule adaptersModule,
            com.facebook.appevents.ml.d buildConfigModule, Application appCtx, BundleHelper bundleHelper) {
        // Only these three modules are kept as fields, because injectors and createOffersAdapter
        // use them after construction.
        this.networkModule = networkModule;
        this.adaptersModule = adaptersModule;
        this.buildConfigModule = buildConfigModule;
        // Injector providers receive this component before any other binding exists. Nothing reads
        // them until setup or a subcomponent's inject, both of which run after the constructor
        // returns.
        notificationsServiceInjector = new NotificationsServiceInjectorProvider(this);
        consumerReceiverInjector = new ConsumerReceiverInjectorProvider(this);
        authActivityInjector = new AuthActivityInjectorProvider(this);
        mainActivityInjector = new MainActivityInjectorProvider(this);
        // applicationFactory serves both as the application field and as the raw input to the
        // context binding.
        dagger.internal.d applicationFactory = new dagger.internal.d<>(appCtx);
        application = applicationFactory;
        // CoreProviderFactory makes different bindings by module and index: index 0 on appModule
        // gives Context, 2 on storageModule gives AuthDataStore, 1 on buildConfigModule gives the
        // HTTP component and 3 on preferencesModule gives AppPreferences.
        Provider contextProvider = new CoreProviderFactory(appModule, applicationFactory, 0);
        Object uninitialized = dagger.internal.b_2.c;
        // Scoped bindings are wrapped once so that every consumer shares a single instance.
        if (!(contextProvider instanceof dagger.internal.b_2)) {
            contextProvider = new dagger.internal.b_2<>(contextProvider);
        }
        context = contextProvider;
        // AppProviderFactory with appModule and index 0 yields Configurator. The same class gives
        // WarnScheduleDataStore from storageModule with index 1, and a two-argument form gives
        // transactionsHistoryFragmentVM.
        Provider configuratorProvider = new AppProviderFactory(appModule, contextProvider, 0);
        configurator = !(configuratorProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(configuratorProvider) : configuratorProvider;
        // SwitchProvider index 1 on networkModule yields Gson, while index 2 on buildConfigModule
        // yields the logging Boolean.
        SwitchProvider gsonFactory = new SwitchProvider(networkModule, 1);
        gson = gsonFactory;
        // errorsMapper takes the unwrapped Gson factory local, the same object stored in gson.
        errorsMapper = new ApiServiceFactory(networkModule, gsonFactory, 0);
        // ViewModelFactoryProvider index 2 on repositoryModule yields the events center. Index 1
        // on buildConfigModule gives the version name, and index 0 with the view-model map gives
        // viewModelFactory.
        Provider eventsCenterProvider = new ViewModelFactoryProvider(repositoryModule, 2);
        eventsCenter = !(eventsCenterProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(eventsCenterProvider) : eventsCenterProvider;
        // The if-block wraps this provider in b_2 unless it already is one. Later bindings then
        // receive the wrapped value through this local.
        Provider authDataStoreProvider = new CoreProviderFactory(storageModule, context, 2);
        if (!(authDataStoreProvider instanceof dagger.internal.b_2)) {
            authDataStoreProvider = new dagger.internal.b_2<>(authDataStoreProvider);
        }
        authDataStore = authDataStoreProvider;
        // This delete_profile ViewModelFactory gets networkModule, configurator and the wrapped
        // authDataStore, and its result is stored as the AuthInterceptor. With application first
        // and an index, the same class yields the pre-orders, invite, referral and delete-account
        // view models.
        Provider authInterceptorProvider = new ua.com.wl.presentation.screens.profile.delete_profile.ViewModelFactory(networkModule, configurator,
                authDataStoreProvider);
        if (!(authInterceptorProvider instanceof dagger.internal.b_2)) {
            authInterceptorProvider = new dagger.internal.b_2<>(authInterceptorProvider);
        }
        authInterceptor = authInterceptorProvider;
        // Logging chain: the Boolean from buildConfigModule is passed to NetworkApiFactory index
        // 1, which yields the HttpLoggingInterceptor.
        SwitchProvider loggingEnabledFactory = new SwitchProvider(buildConfigModule, 2);
        loggingEnabled = loggingEnabledFactory;
        NetworkApiFactory loggingInterceptorFactory = new NetworkApiFactory(networkModule, loggingEnabledFactory, 1);
        loggingInterceptor = loggingInterceptorFactory;
        // FlagProvider index 2 on buildConfigModule gives networkFlag. Index 2 matters because the
        // SwitchProvider above also uses 2, but on the same module it yields a different type.
        FlagProvider networkFlagFactory = new FlagProvider(buildConfigModule, 2);
        networkFlag = networkFlagFactory;
        // CoreProviderFactory index 1 on buildConfigModule with context gives the
        // okhttp3.Interceptor stored in contextHttpComponent.
        CoreProviderFactory contextHttpComponentFactory = new CoreProviderFactory(buildConfigModule, context, 1);
        contextHttpComponent = contextHttpComponentFactory;
        // Positional inputs: auth interceptor, logging interceptor, network flag, context
        // interceptor, then index 0. The same app.di.factory.InteractorFactory class with index 1
        // builds bookingRepository from quite different arguments.
        InteractorFactory okHttpClientFactory = new InteractorFactory(networkModule, authInterceptorProvider,
                loggingInterceptorFactory, networkFlagFactory, contextHttpComponentFactory, 0);
        okHttpClient = okHttpClientFactory;
        // app.di.factory.ViewModelFactory with networkModule and index 0 yields Retrofit. Index 1
        // with repositoryModule gives socialProjectRepository, and a four-argument form gives
        // bookFragmentVM.
        Provider retrofitProvider = new app.di.factory.ViewModelFactory(networkModule, gson, configurator, okHttpClientFactory, 0);
        if (!(retrofitProvider instanceof dagger.internal.b_2)) {
            retrofitProvider = new dagger.internal.b_2<>(retrofitProvider);
        }
        retrofit = retrofitProvider;
        // ConsumerApiFactory index 2 gives ApiV2Shops2, index 0 ApiV1 and index 1 ApiV1Offers.
        // This first API is built from the local retrofitProvider, the others from the retrofit
        // field, and both refer to the same object.
        this.shopsApi = new ConsumerApiFactory(networkModule, retrofitProvider, 2);
        // BusinessProviderFactory index 2 on databaseModule yields the main database. Index 1 on
        // storageModule gives BusinessDataStore, index 0 on appModule gives NetworkStatusTracker,
        // and a two-argument form gives bookingsFragmentVM.
        Provider databaseProvider = new BusinessProviderFactory(databaseModule, context, 2);
        database = !(databaseProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(databaseProvider) : databaseProvider;
        // DatabaseFactory index 1 on storageModule yields PagingKeysDataStore. The if/else below
        // has the same effect as the ternary wraps elsewhere.
        DatabaseFactory pagingKeysFactory = new DatabaseFactory(storageModule, context, 1);
        Provider pagingKeysProvider;
        // The (Object) cast lets this instanceof test compile whatever DatabaseFactory's own type
        // hierarchy is.
        if ((Object) pagingKeysFactory instanceof dagger.internal.b_2) {
            pagingKeysProvider = pagingKeysFactory;
        } else {
            pagingKeysProvider = new dagger.internal.b_2<>(pagingKeysFactory);
        }
        pagingKeysDataStore = pagingKeysProvider;
        // NewsFeedShopsFactory index 1 needs errorsMapper, eventsCenter, shopsApi, database and
        // the paging store. Index 0 with context first builds newsRepository from newsApi.
        Provider shopsRepositoryProvider = new NewsFeedShopsFactory(repositoryModule, errorsMapper, eventsCenter,
                this.shopsApi, database, pagingKeysProvider, 1);
        shopsRepository = !(shopsRepositoryProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(shopsRepositoryProvider) : shopsRepositoryProvider;
        // These two endpoints exist only for consumerRepository, so they have to be built before
        // it.
        consumerApiV1 = new ConsumerApiFactory(networkModule, retrofit, 0);
        consumerApiV2 = new ApiServiceFactory(networkModule, retrofit, 2);
        // BusinessProviderFactory index 1 with storageModule. It must come before
        // consumerRepository, the first binding that takes it.
        Provider businessDataStoreProvider = new BusinessProviderFactory(storageModule, context, 1);
        if (!(businessDataStoreProvider instanceof dagger.internal.b_2)) {
            businessDataStoreProvider = new dagger.internal.b_2<>(businessDataStoreProvider);
        }
        businessDataStore = businessDataStoreProvider;
        // app.factories.InteractorFactory is also used for authRepository and rubricsFragmentVM with
        // other argument lists. Which binding it yields follows from the arguments, not from the
        // class name.
        app.factories.InteractorFactory consumerRepositoryFactory = new app.factories.InteractorFactory(repositoryModule, context,
                errorsMapper, consumerApiV1, consumerApiV2, database, businessDataStoreProvider, eventsCenter, 1);
        Provider consumerRepositoryProvider;
        if ((Object) consumerRepositoryFactory instanceof dagger.internal.b_2) {
            consumerRepositoryProvider = consumerRepositoryFactory;
        } else {
            consumerRepositoryProvider = new dagger.internal.b_2<>(consumerRepositoryFactory);
        }
        consumerRepository = consumerRepositoryProvider;
        // WorkerProviders bundles configurator, shopsRepository and consumerRepository for
        // ConsumerSyncWorker. WorkerFactory index 0 turns the bundle into that worker's creator,
        // and index 1 makes the refresh-token creator.
        WorkerProviders consumerSyncProviders = new WorkerProviders(configurator, shopsRepository,
                consumerRepositoryProvider);
        WorkerFactory consumerSyncFactory = new WorkerFactory(consumerSyncProviders, 0);
        // Worker creators are wrapped in dagger.internal.d, not b_2, before going into the map.
        consumerSyncWorkerCreator = new dagger.internal.d<>(consumerSyncFactory);
        // Firebase token delivery takes authDataStore and consumerRepository. This two-argument
        // AuthProviders form differs from the later ones, which take application and a repository.
        AuthProviders firebaseTokenProviders = new AuthProviders(authDataStore, consumerRepositoryProvider);
        FirebaseTokenWorkerFactory firebaseTokenFactory = new FirebaseTokenWorkerFactory(firebaseTokenProviders);
        firebaseTokenWorkerCreator = new dagger.internal.d<>(firebaseTokenFactory);
        // NetworkApiFactory yields several endpoints by index: 0 ApiV2 here, 1 the logging
        // interceptor, 2 BookingApi, 3 ApiV2Shops and 4 ApiV2Orders2.
        NetworkApiFactory authApiFactory = new NetworkApiFactory(networkModule, retrofit, 0);
        authApi = authApiFactory;
        // With index 0, this InteractorFactory takes errorsMapper, authApi, database, three data
        // stores and eventsCenter. Every one of them is built above, and that order is required.
        app.factories.InteractorFactory authRepositoryFactory = new app.factories.InteractorFactory(repositoryModule,
                errorsMapper, authApiFactory, database, authDataStore, businessDataStore, pagingKeysDataStore,
                eventsCenter, 0);
        Provider authRepositoryProvider;
        if ((Object) authRepositoryFactory instanceof dagger.internal.b_2) {
            authRepositoryProvider = authRepositoryFactory;
        } else {
            authRepositoryProvider = new dagger.internal.b_2<>(authRepositoryFactory);
        }
        authRepository = authRepositoryProvider;
        // MapBuilder is given the wrapped authRepository and 12 here, and WorkerFactory index 1
        // turns the result into the RefreshTokenWorker creator.
        MapBuilder refreshTokenProviders = new MapBuilder(authRepositoryProvider, 12);
        WorkerFactory refreshTokenFactory = new WorkerFactory(refreshTokenProviders, 1);
        refreshTokenWorkerCreator = new dagger.internal.d<>(refreshTokenFactory);
        dagger.internal.e_2.b_2 workerCreatorsBuilder = dagger.internal.e_2.a(3);
        // Each creator is null-checked before it is put into the map, so an unset creator field
        // stops construction with a NullPointerException whose message is "provider".
        Objects.requireNonNull(consumerSyncWorkerCreator, "provider");
        workerCreatorsBuilder.a.put(ConsumerSyncWorker.class, consumerSyncWorkerCreator);
        Objects.requireNonNull(firebaseTokenWorkerCreator, "provider");
        workerCreatorsBuilder.a.put(FirebaseTokenDeliveryWorker.class, firebaseTokenWorkerCreator);
        Objects.requireNonNull(refreshTokenWorkerCreator, "provider");
        workerCreatorsBuilder.a.put(RefreshTokenWorker.class, refreshTokenWorkerCreator);
        // The cast and the assignment into workerCreators happen once the three entries are in
        // place. workerFactory is then built from the resulting map.
        dagger.internal.e_2 workerCreatorMap = (dagger.internal.e_2) workerCreatorsBuilder.a();
        workerCreators = workerCreatorMap;
        // WorkerFactoryProvider index 0 takes the worker map, while index 1 with configurator
        // yields inputValidator.
        Provider workerFactoryProvider = new WorkerFactoryProvider(workerCreatorMap, 0);
        workerFactory = !(workerFactoryProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(workerFactoryProvider) : workerFactoryProvider;
        // CoreProviderFactory index 3 on preferencesModule with context gives the AppPreferences
        // binding.
        Provider appPreferencesProvider = new CoreProviderFactory(preferencesModule, context, 3);
        appPreferences = !(appPreferencesProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(appPreferencesProvider) : appPreferencesProvider;
        // SplashViewModelFactory makes three view models by index, each with its own argument
        // order. Index 0 (splash) takes authDataStore second, index 1 (main) takes configurator
        // second and index 2 (novelty) takes offersRepository second, so a swapped argument still
        // compiles.
        splashFragmentVM = new SplashViewModelFactory(application, authDataStore, authRepository, shopsRepository,
                consumerRepository, 0);
        inputValidator = new WorkerFactoryProvider(configurator, 1);
        // CompositeFactoryProvider index 1 yields the authentication view model from
        // authRepository and inputValidator. Index 2 gives the orders view model, and index 0 with
        // the three maps gives the composite factory.
        authenticationFragmentVM = new CompositeFactoryProvider(application, authRepository, inputValidator, 1);
        // CartPromotionsFactory index 0 takes database in its third slot for the cart repository.
        // Index 1 takes promotionsApi in that slot for promoRepository.
        Provider cartRepositoryProvider = new CartPromotionsFactory(repositoryModule, errorsMapper, database, 0);
        cartRepository = !(cartRepositoryProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(cartRepositoryProvider) : cartRepositoryProvider;
        // The main activity's view model reads configurator, the cart, shops and consumer
        // repositories, so it must come after cartRepository.
        mainActivityVM = new SplashViewModelFactory(application, configurator, cartRepository, shopsRepository,
                consumerRepository, 1);
        // ApiV2Shops from NetworkApiFactory index 3. It must precede newsRepository.
        newsApi = new NetworkApiFactory(networkModule, retrofit, 3);
        NewsFeedShopsFactory newsRepositoryFactory = new NewsFeedShopsFactory(repositoryModule, context,
                errorsMapper, newsApi, database, eventsCenter, 0);
        // This ternary form, with an (Object) cast, does the same wrap-unless-already-b_2 as the
        // if/else blocks above.
        newsRepository = (Object) newsRepositoryFactory instanceof dagger.internal.b_2
                ? newsRepositoryFactory : new dagger.internal.b_2<>(newsRepositoryFactory);
        // ApiServiceFactory yields several bindings by index: 0 the errors mapper, 1 promotions, 2
        // ApiV2Service, 3 ApiV2Offers and 4 the social-projects API.
        promotionsApi = new ApiServiceFactory(networkModule, retrofit, 1);
        Provider promoRepositoryProvider = new CartPromotionsFactory(repositoryModule, errorsMapper, promotionsApi, 1);
        promoRepository = !(promoRepositoryProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(promoRepositoryProvider) : promoRepositoryProvider;
        // Both offers endpoints, V1 and V2, feed only offersRepository.
        offersApiV1 = new ConsumerApiFactory(networkModule, retrofit, 1);
        offersApiV2 = new ApiServiceFactory(networkModule, retrofit, 3);
        // A second UployalDatabase binding. OffersInteractorFactory receives database first and
        // this one second.
        Provider inMemoryDatabaseProvider = new DatabaseFactory(databaseModule, context, 2);
        inMemoryDatabase = !(inMemoryDatabaseProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(inMemoryDatabaseProvider) : inMemoryDatabaseProvider;
        // offersRepository takes both API versions, both database providers, the paging store and
        // eventsCenter, so everything built since the network setup has to precede this statement.
        Provider offersRepositoryProvider = new OffersInteractorFactory(repositoryModule, context, errorsMapper,
                offersApiV1, offersApiV2, database, inMemoryDatabase, pagingKeysDataStore, eventsCenter);
        offersRepository = !(offersRepositoryProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(offersRepositoryProvider) : offersRepositoryProvider;
        socialProjectsApi = new ApiServiceFactory(networkModule, retrofit, 4);
        // Four-argument app.di.factory.ViewModelFactory with repositoryModule and index 1. Its
        // result is the SocialProjectRepository.
        Provider socialProjectRepositoryProvider = new app.di.factory.ViewModelFactory(repositoryModule, errorsMapper,
                socialProjectsApi, database, 1);
        socialProjectRepository = !(socialProjectRepositoryProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(socialProjectRepositoryProvider) : socialProjectRepositoryProvider;
        // homeFragmentVM takes news, promo, cart, offers, shops, consumer and social-project
        // repositories plus businessDataStore. It has to follow socialProjectRepository.
        homeFragmentVM = new HomeFragmentVMFactory(application, configurator, newsRepository, promoRepository,
                cartRepository, offersRepository, shopsRepository, consumerRepository, socialProjectRepository,
                businessDataStore);
        // EstablishmentsViewModelProvider makes four view models by index. 0 is the map, 1 the
        // shops list and 3 the shop selector, all from configurator and shopsRepository, while 2
        // takes shopsRepository and promoRepository for promotions.
        shopSelectorFragmentVM = new EstablishmentsViewModelProvider(application, configurator, shopsRepository, 3);
        promotionsFragmentVM = new EstablishmentsViewModelProvider(application, shopsRepository, promoRepository, 2);
        noveltyOffersFragmentVM = new SplashViewModelFactory(application, offersRepository, configurator,
                cartRepository, shopsRepository, 2);
        // This eight-argument InteractorFactory form, without an index, yields RubricsFragmentVM
        // and needs authRepository, which is built above.
        rubricsFragmentVM = new app.factories.InteractorFactory(application, configurator, cartRepository, shopsRepository,
                offersRepository, consumerRepository, businessDataStore, authRepository);
        // The card view model reads configurator plus the consumer and auth repositories.
        cardFragmentVM = new CardFragmentVMFactory(application, configurator, consumerRepository, authRepository);
        ordersApiV1 = new HistoryApiFactory(networkModule, retrofit, 1);
        ordersApiV2 = new NetworkApiFactory(networkModule, retrofit, 4);
        // OrdersInteractorFactory takes both orders endpoints, database and the paging store. The
        // resulting WalletRepository is then wrapped.
        Provider ordersRepositoryProvider = new OrdersInteractorFactory(repositoryModule, errorsMapper, ordersApiV1,
                ordersApiV2, database, pagingKeysDataStore);
        ordersRepository = !(ordersRepositoryProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(ordersRepositoryProvider) : ordersRepositoryProvider;
        // The orders and pre-orders view models both take ordersRepository and authRepository, but
        // come from different factory classes.
        ordersFragmentVM = new CompositeFactoryProvider(application, ordersRepository, authRepository, 2);
        preOrdersFragmentVM = new ua.com.wl.presentation.screens.profile.delete_profile.ViewModelFactory(application, ordersRepository, authRepository, 1);
        // BusinessProviderFactory index 0 on appModule with context. Every binding that takes
        // networkStatusTracker follows this line.
        Provider networkStatusTrackerProvider = new BusinessProviderFactory(appModule, context, 0);
        networkStatusTracker = !(networkStatusTrackerProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(networkStatusTrackerProvider) : networkStatusTrackerProvider;
        // OtherViewModelProvider index 1 needs the auth, shops and consumer repositories,
        // businessDataStore, configurator and the network tracker.
        otherFragmentVM = new OtherViewModelProvider(application, authRepository, shopsRepository, consumerRepository,
                businessDataStore, configurator, networkStatusTracker, 1);
        // cart.ViewModelFactory index 1 builds the profile view model, while index 0 takes
        // configurator second and builds the cart view model.
        profileFragmentVM = new ua.com.wl.presentation.screens.cart.ViewModelFactory(application, shopsRepository, consumerRepository,
                networkStatusTracker, 1);
        // RankViewModelFactory index 0 builds the ranks view model from consumerRepository, and
        // index 1 builds the social-projects list from socialProjectRepository.
        ranksFragmentVM = new RankViewModelFactory(application, consumerRepository, 0);
        historyApi = new HistoryApiFactory(networkModule, retrofit, 0);
        // The history repository takes historyApi, database and eventsCenter, and the transactions
        // and notifications history view models read it.
        Provider historyRepositoryProvider = new HistoryInteractorFactory(repositoryModule, errorsMapper, historyApi,
                database, eventsCenter);
        historyRepository = !(historyRepositoryProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(historyRepositoryProvider) : historyRepositoryProvider;
        transactionsHistoryFragmentVM = new AppProviderFactory(application, historyRepository);
        // FeedbackViewModelProvider index 1 gives the notifications history view model. Index 0,
        // with inputValidator and appConfigName, gives the feedback view model.
        notificationsHistoryFragmentVM = new FeedbackViewModelProvider(application, historyRepository, configurator,
                shopsRepository, networkStatusTracker, 1);
        // The map and shops view models share their inputs and differ only by index, 0 versus 1.
        mapFragmentVM = new EstablishmentsViewModelProvider(application, configurator, shopsRepository, 0);
        shopsFragmentVM = new EstablishmentsViewModelProvider(application, configurator, shopsRepository, 1);
        bookingApi = new NetworkApiFactory(networkModule, retrofit, 2);
        // app.di.factory.InteractorFactory index 1 builds the booking repository from bookingApi,
        // database and the paging store.
        Provider bookingRepositoryProvider = new InteractorFactory(repositoryModule, errorsMapper, bookingApi,
                database, pagingKeysDataStore, 1);
        bookingRepository = !(bookingRepositoryProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(bookingRepositoryProvider) : bookingRepositoryProvider;
        // The book view model needs configurator, shopsRepository and bookingRepository, and the
        // bookings view model needs only the latter.
        bookFragmentVM = new app.di.factory.ViewModelFactory(application, configurator, shopsRepository, bookingRepository);
        bookingsFragmentVM = new BusinessProviderFactory(application, bookingRepository);
        ViewModelFactoryProvider versionNameFactory = new ViewModelFactoryProvider(buildConfigModule, 1);
        appVersionName = versionNameFactory;
        // appConfigName takes the version-name factory local and index 2, so it must follow
        // appVersionName.
        appConfigName = new ConfigNameProvider(versionNameFactory, 2);
        feedbackFragmentVM = new FeedbackViewModelProvider(application, inputValidator, consumerRepository,
                appConfigName, networkStatusTracker, 0);
        // The invite and referral bindings get identical arguments and differ only by index 3
        // versus 2. Swapping the numbers would swap which view model each class key produces.
        inviteFragmentVM = new ua.com.wl.presentation.screens.profile.delete_profile.ViewModelFactory(application, consumerRepository, networkStatusTracker, 3);
        referralDialogVM = new ua.com.wl.presentation.screens.profile.delete_profile.ViewModelFactory(application, consumerRepository, networkStatusTracker, 2);
        cartFragmentVM = new ua.com.wl.presentation.screens.cart.ViewModelFactory(application, configurator, cartRepository, shopsRepository, 0);
        // Index 0 of this class builds the delete-account view model from authRepository and
        // inputValidator.
        deleteAccountSecondStepFragmentVM = new ua.com.wl.presentation.screens.profile.delete_profile.ViewModelFactory(application, authRepository,
                inputValidator, 0);
        personalInfoDialogVM = new PersonalInfoDialogVMFactory(application, consumerRepository, networkStatusTracker);
        socialProjectsListFragmentVM = new RankViewModelFactory(application, socialProjectRepository, 1);
        // Keys are view-model classes and values their providers. A LinkedHashMap keeps insertion
        // order.
        LinkedHashMap viewModelEntries = CollectionUtils.newLinkedHashMap(27);
        // Every field-backed entry is null-checked first, so an unassigned view-model field stops
        // construction here with "provider" instead of failing later when the screen opens.
        Objects.requireNonNull(splashFragmentVM, "provider");
        viewModelEntries.put(SplashFragmentVM.class, splashFragmentVM);
        Objects.requireNonNull(authenticationFragmentVM, "provider");
        viewModelEntries.put(AuthenticationFragmentVM.class, authenticationFragmentVM);
        Objects.requireNonNull(mainActivityVM, "provider");
        viewModelEntries.put(MainActivityVM.class, mainActivityVM);
        Objects.requireNonNull(homeFragmentVM, "provider");
        viewModelEntries.put(HomeFragmentVM.class, homeFragmentVM);
        Objects.requireNonNull(shopSelectorFragmentVM, "provider");
        viewModelEntries.put(ShopSelectorFragmentVM.class, shopSelectorFragmentVM);
        Objects.requireNonNull(promotionsFragmentVM, "provider");
        viewModelEntries.put(PromotionsFragmentVM.class, promotionsFragmentVM);
        Objects.requireNonNull(noveltyOffersFragmentVM, "provider");
        viewModelEntries.put(NoveltyOffersFragmentVM.class, noveltyOffersFragmentVM);
        Objects.requireNonNull(rubricsFragmentVM, "provider");
        viewModelEntries.put(RubricsFragmentVM.class, rubricsFragmentVM);
        Objects.requireNonNull(cardFragmentVM, "provider");
        viewModelEntries.put(CardFragmentVM.class, cardFragmentVM);
        Objects.requireNonNull(ordersFragmentVM, "provider");
        viewModelEntries.put(OrdersFragmentVM.class, ordersFragmentVM);
        Objects.requireNonNull(preOrdersFragmentVM, "provider");
        viewModelEntries.put(PreOrdersFragmentVM.class, preOrdersFragmentVM);
        Objects.requireNonNull(otherFragmentVM, "provider");
        viewModelEntries.put(OtherFragmentVM.class, otherFragmentVM);
        Objects.requireNonNull(profileFragmentVM, "provider");
        viewModelEntries.put(ProfileFragmentVM.class, profileFragmentVM);
        Objects.requireNonNull(ranksFragmentVM, "provider");
        viewModelEntries.put(RanksFragmentVM.class, ranksFragmentVM);
        Objects.requireNonNull(transactionsHistoryFragmentVM, "provider");
        viewModelEntries.put(TransactionsHistoryFragmentVM.class, transactionsHistoryFragmentVM);
        Objects.requireNonNull(notificationsHistoryFragmentVM, "provider");
        viewModelEntries.put(NotificationsHistoryFragmentVM.class, notificationsHistoryFragmentVM);
        Objects.requireNonNull(mapFragmentVM, "provider");
        viewModelEntries.put(MapFragmentVM.class, mapFragmentVM);
        Objects.requireNonNull(shopsFragmentVM, "provider");
        viewModelEntries.put(ShopsFragmentVM.class, shopsFragmentVM);
        // The chains and a chain's screens, which the More tab's "Establishments" row opens.
        viewModelEntries.put(ua.com.wl.presentation.screens.chains.ChainsFragmentVM.class, (Provider<Object>) () -> new ua.com.wl.presentation.screens.chains.ChainsFragmentVM(application.get(), shopsRepository.get()));
        // The chains and chain entries are lambdas instead of fields. Each get() calls the
        // constructor again with application and shopsRepository, and no null check precedes them.
        viewModelEntries.put(ua.com.wl.presentation.screens.chain.ChainFragmentVM.class, (Provider<Object>) () -> new ua.com.wl.presentation.screens.chain.ChainFragmentVM(application.get(), shopsRepository.get()));
        Objects.requireNonNull(bookFragmentVM, "provider");
        viewModelEntries.put(BookFragmentVM.class, bookFragmentVM);
        Objects.requireNonNull(bookingsFragmentVM, "provider");
        viewModelEntries.put(BookingsFragmentVM.class, bookingsFragmentVM);
        Objects.requireNonNull(feedbackFragmentVM, "provider");
        viewModelEntries.put(FeedbackFragmentVM.class, feedbackFragmentVM);
        Objects.requireNonNull(inviteFragmentVM, "provider");
        viewModelEntries.put(InviteFragmentVM.class, inviteFragmentVM);
        Objects.requireNonNull(referralDialogVM, "provider");
        viewModelEntries.put(ReferralDialogVM.class, referralDialogVM);
        Objects.requireNonNull(cartFragmentVM, "provider");
        viewModelEntries.put(CartFragmentVM.class, cartFragmentVM);
        Objects.requireNonNull(deleteAccountSecondStepFragmentVM, "provider");
        viewModelEntries.put(DeleteAccountSecondStepFragmentVM.class, deleteAccountSecondStepFragmentVM);
        Objects.requireNonNull(personalInfoDialogVM, "provider");
        viewModelEntries.put(PersonalInfoDialogVM.class, personalInfoDialogVM);
        Objects.requireNonNull(socialProjectsListFragmentVM, "provider");
        viewModelEntries.put(SocialProjectsListFragmentVM.class, socialProjectsListFragmentVM);
        // The coupon screens' view models are created on every get() from application and
        // consumerRepository. Their keys sit only in this map, so only viewModelFactory can build
        // them.
        viewModelEntries.put(CouponsFragmentVM.class, (Provider<CouponsFragmentVM>) () -> new CouponsFragmentVM(application.get(), consumerRepository.get()));
        viewModelEntries.put(CouponFragmentVM.class, (Provider<CouponFragmentVM>) () -> new CouponFragmentVM(application.get(), consumerRepository.get()));
        // The map object built here is what viewModelFactory and compositeViewModelFactory receive
        // as viewModelProviders.
        dagger.internal.f_2 viewModelProviderMap = new dagger.internal.f_2<>(viewModelEntries, null);
        viewModelProviders = viewModelProviderMap;
        // viewModelFactory depends only on this map, which is why it cannot build view models
        // found only in the creator maps.
        Provider viewModelFactoryProvider = new ViewModelFactoryProvider(viewModelProviderMap, 0);
        viewModelFactory = !(viewModelFactoryProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(viewModelFactoryProvider) : viewModelFactoryProvider;
        // ArticleDependenciesProvider bundles offers, cart and shops repositories with
        // businessDataStore for rubric offers. Later, the same class bundles newsRepository,
        // analytics, tracker and configurator for the article screen.
        ArticleDependenciesProvider rubricOffersDependencies = new ArticleDependenciesProvider(application,
                offersRepository, cartRepository, shopsRepository, businessDataStore);
        RubricOffersFragmentVMFactory rubricOffersFactory = new RubricOffersFragmentVMFactory(rubricOffersDependencies);
        rubricOffersVMCreator = new dagger.internal.d<>(rubricOffersFactory);
        // A one-entry map, null-checked like the others.
        dagger.internal.e_2.b_2 savedStateCreatorsBuilder = dagger.internal.e_2.a(1);
        Objects.requireNonNull(rubricOffersVMCreator, "provider");
        savedStateCreatorsBuilder.a.put(RubricOffersFragmentVM.class, rubricOffersVMCreator);
        savedStateViewModelCreators = savedStateCreatorsBuilder.a();
        // The analytics binding comes from a static holder and takes no other provider. It only
        // has to precede the dependency bundles that take it.
        Provider analyticsTrackerProvider = AnalyticsTrackerFactory.InstanceHolder.INSTANCE;
        analyticsTracker = !(analyticsTrackerProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(analyticsTrackerProvider) : analyticsTrackerProvider;
        // The sign-in bundle takes eight providers, among them analyticsTracker and
        // networkStatusTracker, both built above.
        SignInDependenciesProvider signInDependencies = new SignInDependenciesProvider(application, configurator,
                shopsRepository, authRepository, consumerRepository, inputValidator, analyticsTracker,
                networkStatusTracker);
        // SignInViewModelFactory's index has to match its bundle: 0 sign-in and 2 promotion take
        // SignInDependenciesProvider, and 1 news feed takes NewsFeedProviders.
        SignInViewModelFactory signInFactory = new SignInViewModelFactory(signInDependencies, 0);
        signInVMCreator = new dagger.internal.d<>(signInFactory);
        // SignUpViewModelFactory acts as the dependency bundle here and ua.com.wl.presentation.screens.article.ViewModelFactory as
        // the creator. Class names do not match roles, so go by the argument lists.
        SignUpViewModelFactory signUpDependencies = new SignUpViewModelFactory(application, configurator,
                consumerRepository, authRepository, shopsRepository, inputValidator, analyticsTracker, appConfigName,
                networkStatusTracker);
        // article.ViewModelFactory is used with seven indexes: 0 article, 1 sign-up, 2 booked, 3
        // cities filter, 4 order rate, 5 pre-order and 6 social-project detail. Each index expects
        // its own bundle type, so the two must change together.
        ua.com.wl.presentation.screens.article.ViewModelFactory signUpFactory = new ua.com.wl.presentation.screens.article.ViewModelFactory(signUpDependencies, 1);
        signUpVMCreator = new dagger.internal.d<>(signUpFactory);
        // The promotion bundle reuses SignInDependenciesProvider with a different argument list:
        // cart, configurator, shops, offers and promo repositories, businessDataStore and
        // analytics.
        SignInDependenciesProvider promotionDependencies = new SignInDependenciesProvider(application,
                cartRepository, configurator, shopsRepository, offersRepository, promoRepository, businessDataStore,
                analyticsTracker);
        SignInViewModelFactory promotionFactory = new SignInViewModelFactory(promotionDependencies, 2);
        promotionVMCreator = new dagger.internal.d<>(promotionFactory);
        // OfferViewModelFactory is used here as the dependency bundle, and ScreenViewModelFactory
        // index 1 is the creator.
        OfferViewModelFactory offerDependencies = new OfferViewModelFactory(application, cartRepository,
                shopsRepository, offersRepository, consumerRepository, businessDataStore, analyticsTracker,
                configurator, networkStatusTracker);
        // ScreenViewModelFactory indexes: 0 ordering, 1 offer, 2 shop and 3 participation, each
        // paired with its own bundle.
        ScreenViewModelFactory offerFactory = new ScreenViewModelFactory(offerDependencies, 1);
        offerVMCreator = new dagger.internal.d<>(offerFactory);
        // WorkerProviders is reused as a bundle of application, ordersRepository and configurator.
        // BookingViewModelFactory index 2 makes the order view model, index 0 booking and index 1
        // offer search.
        WorkerProviders orderDependencies = new WorkerProviders(application, ordersRepository, configurator);
        BookingViewModelFactory orderFactory = new BookingViewModelFactory(orderDependencies, 2);
        orderVMCreator = new dagger.internal.d<>(orderFactory);
        // The order-rate bundle holds application, ordersRepository and networkStatusTracker.
        OrderRateProviders orderRateDependencies = new OrderRateProviders(application, ordersRepository,
                networkStatusTracker);
        ua.com.wl.presentation.screens.article.ViewModelFactory orderRateFactory = new ua.com.wl.presentation.screens.article.ViewModelFactory(orderRateDependencies, 4);
        orderRateVMCreator = new dagger.internal.d<>(orderRateFactory);
        // This two-argument AuthProviders form carries application and one repository. It is used
        // for the pre-order, cities-filter, booked and social-project-detail creators.
        AuthProviders preOrderDependencies = new AuthProviders(application, ordersRepository);
        ua.com.wl.presentation.screens.article.ViewModelFactory preOrderFactory = new ua.com.wl.presentation.screens.article.ViewModelFactory(preOrderDependencies, 5);
        preOrderVMCreator = new dagger.internal.d<>(preOrderFactory);
        // NewsFeedProviders also takes a trailing index, 2, next to its five providers.
        NewsFeedProviders newsFeedDependencies = new NewsFeedProviders(application, configurator,
                consumerRepository, shopsRepository, newsRepository, 2);
        SignInViewModelFactory newsFeedFactory = new SignInViewModelFactory(newsFeedDependencies, 1);
        newsFeedVMCreator = new dagger.internal.d<>(newsFeedFactory);
        ArticleDependenciesProvider articleDependencies = new ArticleDependenciesProvider(application, newsRepository,
                analyticsTracker, networkStatusTracker, configurator);
        ua.com.wl.presentation.screens.article.ViewModelFactory articleFactory = new ua.com.wl.presentation.screens.article.ViewModelFactory(articleDependencies, 0);
        articleVMCreator = new dagger.internal.d<>(articleFactory);
        // ShopDependencies with application, shopsRepository and configurator feeds the shop
        // creator. The same class later carries consumer and social-project repositories for the
        // participation screen.
        ShopDependencies shopDependencies = new ShopDependencies(application, shopsRepository, configurator);
        ScreenViewModelFactory shopFactory = new ScreenViewModelFactory(shopDependencies, 2);
        shopVMCreator = new dagger.internal.d<>(shopFactory);
        AuthProviders citiesFilterDependencies = new AuthProviders(application, shopsRepository);
        ua.com.wl.presentation.screens.article.ViewModelFactory citiesFilterFactory = new ua.com.wl.presentation.screens.article.ViewModelFactory(citiesFilterDependencies, 3);
        citiesFilterVMCreator = new dagger.internal.d<>(citiesFilterFactory);
        AuthProviders bookedDependencies = new AuthProviders(application, bookingRepository);
        ua.com.wl.presentation.screens.article.ViewModelFactory bookedFactory = new ua.com.wl.presentation.screens.article.ViewModelFactory(bookedDependencies, 2);
        bookedVMCreator = new dagger.internal.d<>(bookedFactory);
        // The booking bundle holds application, bookingRepository, networkStatusTracker and
        // configurator.
        BookingDependencies bookingDependencies = new BookingDependencies(application, bookingRepository,
                networkStatusTracker, configurator);
        BookingViewModelFactory bookingFactory = new BookingViewModelFactory(bookingDependencies, 0);
        bookingVMCreator = new dagger.internal.d<>(bookingFactory);
        // The ordering bundle takes the cart, shops and orders repositories, so it must follow
        // ordersRepository.
        OrderingDependencies orderingDependencies = new OrderingDependencies(application, configurator,
                cartRepository, shopsRepository, ordersRepository, businessDataStore, analyticsTracker);
        ScreenViewModelFactory orderingFactory = new ScreenViewModelFactory(orderingDependencies, 0);
        orderingVMCreator = new dagger.internal.d<>(orderingFactory);
        // The offer-search bundle holds offers, cart and shops repositories plus analytics.
        SearchOffersProviders searchOffersDependencies = new SearchOffersProviders(application, offersRepository,
                cartRepository, shopsRepository, analyticsTracker);
        BookingViewModelFactory searchOffersFactory = new BookingViewModelFactory(searchOffersDependencies, 1);
        searchOffersVMCreator = new dagger.internal.d<>(searchOffersFactory);
        AuthProviders socialProjectDetailDependencies = new AuthProviders(application, socialProjectRepository);
        ua.com.wl.presentation.screens.article.ViewModelFactory socialProjectDetailFactory = new ua.com.wl.presentation.screens.article.ViewModelFactory(
                socialProjectDetailDependencies, 6);
        socialProjectDetailVMCreator = new dagger.internal.d<>(socialProjectDetailFactory);
        // The participation creator combines consumerRepository with socialProjectRepository.
        ShopDependencies toParticipateDependencies = new ShopDependencies(application, consumerRepository,
                socialProjectRepository);
        ScreenViewModelFactory toParticipateFactory = new ScreenViewModelFactory(toParticipateDependencies, 3);
        toParticipateVMCreator = new dagger.internal.d<>(toParticipateFactory);
        // The capacity matches the seventeen creators put below, each null-checked before
        // insertion.
        dagger.internal.e_2.b_2 viewModelCreatorsBuilder = dagger.internal.e_2.a(17);
        Objects.requireNonNull(signInVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(SignInFragmentVM.class, signInVMCreator);
        Objects.requireNonNull(signUpVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(SignUpFragmentVM.class, signUpVMCreator);
        Objects.requireNonNull(promotionVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(PromotionFragmentVM.class, promotionVMCreator);
        Objects.requireNonNull(offerVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(OfferFragmentVM.class, offerVMCreator);
        Objects.requireNonNull(orderVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(OrderFragmentVM.class, orderVMCreator);
        Objects.requireNonNull(orderRateVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(OrderRateFragmentVM.class, orderRateVMCreator);
        Objects.requireNonNull(preOrderVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(PreOrderFragmentVM.class, preOrderVMCreator);
        Objects.requireNonNull(newsFeedVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(NewsFeedFragmentVM.class, newsFeedVMCreator);
        Objects.requireNonNull(articleVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(ArticleFragmentVM.class, articleVMCreator);
        Objects.requireNonNull(shopVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(ShopFragmentVM.class, shopVMCreator);
        Objects.requireNonNull(citiesFilterVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(CitiesFilterFragmentVM.class, citiesFilterVMCreator);
        Objects.requireNonNull(bookedVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(BookedFragmentVM.class, bookedVMCreator);
        Objects.requireNonNull(bookingVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(BookingFragmentVM.class, bookingVMCreator);
        Objects.requireNonNull(orderingVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(OrderingFragmentVM.class, orderingVMCreator);
        Objects.requireNonNull(searchOffersVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(SearchOffersFragmentVM.class, searchOffersVMCreator);
        Objects.requireNonNull(socialProjectDetailVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(SocialProjectDetailFragmentVM.class, socialProjectDetailVMCreator);
        Objects.requireNonNull(toParticipateVMCreator, "provider");
        viewModelCreatorsBuilder.a.put(ToParticipateInSocialProjectFragmentVM.class, toParticipateVMCreator);
        viewModelCreators = viewModelCreatorsBuilder.a();
        // The three map fields are read into raw Provider locals before being passed on.
        Provider viewModelProvidersRaw = viewModelProviders;
        Provider savedStateCreatorsRaw = savedStateViewModelCreators;
        Provider viewModelCreatorsRaw = viewModelCreators;
        // CompositeFactoryProvider index 0 receives the three maps in a fixed order: providers,
        // saved-state creators, then creators.
        Provider compositeFactoryProvider = new CompositeFactoryProvider(viewModelProvidersRaw, savedStateCreatorsRaw,
                viewModelCreatorsRaw, 0);
        Object singleCheckUninitialized = dagger.internal.g_2.c;
        // This binding alone is wrapped in g_2. Wrapping is skipped if the provider is already a
        // g_2 or a b_2.
        compositeViewModelFactory = !(compositeFactoryProvider instanceof dagger.internal.g_2)
                && !(compositeFactoryProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.g_2<>(compositeFactoryProvider) : compositeFactoryProvider;
        // DatabaseFactory index 0 on appModule yields the AppUpdateManager, which is then wrapped.
        Provider appUpdateManagerProvider = new DatabaseFactory(appModule, context, 0);
        Object doubleCheckUninitialized = dagger.internal.b_2.c;
        appUpdateManager = !(appUpdateManagerProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(appUpdateManagerProvider) : appUpdateManagerProvider;
        // AppProviderFactory index 1 on storageModule with context gives the
        // WarnScheduleDataStore.
        Provider warnScheduleProvider = new AppProviderFactory(storageModule, context, 1);
        warnScheduleDataStore = !(warnScheduleProvider instanceof dagger.internal.b_2)
                ? new dagger.internal.b_2<>(warnScheduleProvider) : warnScheduleProvider;
    }

    /**
     * Builds a new OffersAdapter on every call from the current configurator, consumerRepository
     * and shopsRepository. Each offers-list injector therefore gives its fragment its own adapter.
     */
    public static OffersAdapter createOffersAdapter(AppComponent component) {
        AdaptersModule module = component.adaptersModule;
        Configurator configurator = component.configurator.get();
        ProfileRepository consumerRepository = component.consumerRepository.get();
        ProjectRepository shopsRepository = component.shopsRepository.get();
        // The module is only null-checked here. A null adaptersModule makes this method throw
        // before any adapter is built.
        Objects.requireNonNull(module);
        com.facebook.appevents.ml.e_2.i(configurator, "configurator");
        com.facebook.appevents.ml.e_2.i(consumerRepository, "consumerInteractor");
        com.facebook.appevents.ml.e_2.i(shopsRepository, "shopsInteractor");
        return new OffersAdapter(configurator, consumerRepository, shopsRepository);
    }

    /**
     * Installs the app-level dispatcher with the four component classes. Fragments are not in this
     * map; their entries come from the activity subcomponents' inject.
     */
    @Override
    public void setup(App app) {
        MapBuilder injectorsBuilder = new MapBuilder(4);
        ((Map) injectorsBuilder.map).put(NotificationsService.class, notificationsServiceInjector);
        ((Map) injectorsBuilder.map).put(ConsumerReceiver.class, consumerReceiverInjector);
        ((Map) injectorsBuilder.map).put(AuthActivity.class, authActivityInjector);
        ((Map) injectorsBuilder.map).put(MainActivity.class, mainActivityInjector);
        Map injectors = injectorsBuilder.build();
        // The string-keyed map given to DispatchingAndroidInjector is empty, so lookups go by
        // class only.
        Map emptyInjectors = Collections.emptyMap();
        app.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectors, emptyInjectors);
    }

    @Override
    public AppWorkerFactory getWorkerFactory() {
        // Each call goes through the wrapped workerFactory provider.
        return workerFactory.get();
    }

    @Override
    public AuthRepository getAuthRepository() {
        // Returns the value of the wrapped authRepository provider, the same binding the view
        // models receive.
        return authRepository.get();
    }

    /**
     * The module argument is ignored. create casts to AuthActivity, so another type throws
     * ClassCastException and null throws NullPointerException, and each call returns a new
     * subcomponent.
     */
    public final class AuthActivityInjectorFactory implements AndroidInjector.Factory {
        public AuthActivityInjectorFactory(androidx.appcompat.widget.l_2 module) {
        }

        @Override
        public AndroidInjector create(Object activity) {
            AuthActivity authActivity = (AuthActivity) activity;
            Objects.requireNonNull(authActivity);
            return new AuthActivitySubcomponent(authActivity, null);
        }
    }

    /**
     * Holds the five auth-flow fragment injector providers, created at field initialisation with
     * this subcomponent as their owner.
     */
    public final class AuthActivitySubcomponent implements AndroidInjector {
        public Provider<Object> splashFragmentInjector = new SplashFragmentInjectorProvider(this);
        public Provider<Object> authenticationFragmentInjector = new AuthenticationFragmentInjectorProvider(this);
        public Provider<Object> signInFragmentInjector = new SignInFragmentInjectorProvider(this);
        public Provider<Object> signUpFragmentInjector = new SignUpFragmentInjectorProvider(this);
        public Provider<Object> onboardingFragmentInjector = new OnboardingFragmentInjectorProvider(this);

        public AuthActivitySubcomponent(AuthActivity authActivity, androidx.appcompat.widget.l_2 module) {
        }

        @Override
        public void inject(Object activity) {
            // Builds this activity's dispatcher from the four app-level entries plus the five auth
            // fragments. A fragment class missing here cannot be injected while it is hosted by
            // AuthActivity.
            AuthActivity authActivity = (AuthActivity) activity;
            MapBuilder injectorsBuilder = new MapBuilder(9);
            ((Map) injectorsBuilder.map).put(NotificationsService.class, notificationsServiceInjector);
            ((Map) injectorsBuilder.map).put(ConsumerReceiver.class, consumerReceiverInjector);
            ((Map) injectorsBuilder.map).put(AuthActivity.class, authActivityInjector);
            ((Map) injectorsBuilder.map).put(MainActivity.class, mainActivityInjector);
            ((Map) injectorsBuilder.map).put(SplashFragment.class, splashFragmentInjector);
            ((Map) injectorsBuilder.map).put(AuthenticationFragment.class, authenticationFragmentInjector);
            ((Map) injectorsBuilder.map).put(SignInFragment.class, signInFragmentInjector);
            ((Map) injectorsBuilder.map).put(SignUpFragment.class, signUpFragmentInjector);
            ((Map) injectorsBuilder.map).put(OnboardingViewPagerFragment.class, onboardingFragmentInjector);
            Map injectors = injectorsBuilder.build();
            Map emptyInjectors = Collections.emptyMap();
            // The map is assigned to the activity's androidInjector, so fragment injection looks
            // up this map, not the app-level one.
            authActivity.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectors, emptyInjectors);
        }

        /**
         * Each fragment factory in this subcomponent ignores its module argument and returns a new
         * injector for the cast fragment.
         */
        public final class OnboardingFragmentFactory implements AndroidInjector.Factory {
            public OnboardingFragmentFactory(androidx.activity.result.d module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                OnboardingViewPagerFragment onboardingFragment = (OnboardingViewPagerFragment) fragment;
                Objects.requireNonNull(onboardingFragment);
                return new OnboardingFragmentInjector(onboardingFragment);
            }
        }

        public final class AuthenticationFragmentFactory implements AndroidInjector.Factory {
            public AuthenticationFragmentFactory(android.support.v4.media.d module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                AuthenticationFragment authFragment = (AuthenticationFragment) fragment;
                Objects.requireNonNull(authFragment);
                return new AuthenticationFragmentInjector(authFragment);
            }
        }

        public final class SignInFragmentFactory implements AndroidInjector.Factory {
            public SignInFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                SignInFragment signInFragment = (SignInFragment) fragment;
                Objects.requireNonNull(signInFragment);
                return new SignInFragmentInjector(signInFragment);
            }
        }

        /**
         * SignInFragmentVM is only in viewModelCreators, so this screen receives
         * compositeViewModelFactory.
         */
        public final class SignInFragmentInjector implements AndroidInjector {
            public SignInFragmentInjector(SignInFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ((SignInFragment) fragment).viewModelFactories = AppComponent.this.compositeViewModelFactory.get();
            }
        }

        /**
         * AuthenticationFragmentVM is in viewModelEntries, so the plain viewModelFactory is enough
         * here. configurator is set first, then the factory.
         */
        public final class AuthenticationFragmentInjector implements AndroidInjector {
            public AuthenticationFragmentInjector(AuthenticationFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                AuthenticationFragment authFragment = (AuthenticationFragment) fragment;
                authFragment.configurator = AppComponent.this.configurator.get();
                authFragment.viewModelFactory = AppComponent.this.viewModelFactory.get();
            }
        }

        /**
         * The splash view model is a plain provider entry, so this injector sets viewModelFactory
         * along with configurator.
         */
        public final class SplashFragmentInjector implements AndroidInjector {
            public SplashFragmentInjector(SplashFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                SplashFragment splashFragment = (SplashFragment) fragment;
                splashFragment.viewModelFactory = AppComponent.this.viewModelFactory.get();
                splashFragment.configurator = AppComponent.this.configurator.get();
            }
        }

        public final class SplashFragmentFactory implements AndroidInjector.Factory {
            public SplashFragmentFactory(androidx.activity.result.d module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                SplashFragment splashFragment = (SplashFragment) fragment;
                Objects.requireNonNull(splashFragment);
                return new SplashFragmentInjector(splashFragment);
            }
        }

        public final class SignUpFragmentFactory implements AndroidInjector.Factory {
            public SignUpFragmentFactory(android.support.v4.media.d module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                SignUpFragment signUpFragment = (SignUpFragment) fragment;
                Objects.requireNonNull(signUpFragment);
                return new SignUpFragmentInjector(signUpFragment);
            }
        }

        /**
         * SignUpFragmentVM is a creator-map entry, so this injector assigns
         * compositeViewModelFactory together with configurator.
         */
        public final class SignUpFragmentInjector implements AndroidInjector {
            public SignUpFragmentInjector(SignUpFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                SignUpFragment signUpFragment = (SignUpFragment) fragment;
                signUpFragment.viewModelFactories = AppComponent.this.compositeViewModelFactory.get();
                signUpFragment.configurator = AppComponent.this.configurator.get();
            }
        }

        /**
         * The onboarding pager gets no view-model factory, only the analytics tracker and
         * configurator.
         */
        public final class OnboardingFragmentInjector implements AndroidInjector {
            public OnboardingFragmentInjector(OnboardingViewPagerFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                OnboardingViewPagerFragment onboardingFragment = (OnboardingViewPagerFragment) fragment;
                onboardingFragment.analytics = AppComponent.this.analyticsTracker.get();
                onboardingFragment.configurator = AppComponent.this.configurator.get();
            }
        }
    }

    /**
     * create casts to MainActivity and passes that same instance to the subcomponent, which keeps
     * it for the update manager.
     */
    public final class MainActivityInjectorFactory implements AndroidInjector.Factory {
        public MainActivityInjectorFactory(androidx.activity.result.d module) {
        }

        @Override
        public AndroidInjector create(Object activity) {
            MainActivity mainActivity = (MainActivity) activity;
            Objects.requireNonNull(mainActivity);
            return new MainActivitySubcomponent(mainActivity, null);
        }
    }

    /**
     * Keeps the activity it was created for and one injector provider per fragment screen of the
     * main flow, each created at field initialisation.
     */
    public final class MainActivitySubcomponent implements AndroidInjector {
        public final MainActivity mainActivity;
        public Provider<Object> homeFragmentInjector = new HomeFragmentInjectorProvider(this);
        public Provider<Object> shopSelectorFragmentInjector = new ShopSelectorFragmentInjectorProvider(this);
        public Provider<Object> promotionsFragmentInjector = new PromotionsFragmentInjectorProvider(this);
        public Provider<Object> promotionFragmentInjector = new PromotionFragmentInjectorProvider(this);
        public Provider<Object> rubricsFragmentInjector = new RubricsFragmentInjectorProvider(this);
        public Provider<Object> rubricOffersFragmentInjector = new RubricOffersFragmentInjectorProvider(this);
        public Provider<Object> noveltyOffersFragmentInjector = new NoveltyOffersFragmentInjectorProvider(this);
        public Provider<Object> offerFragmentInjector = new OfferFragmentInjectorProvider(this);
        public Provider<Object> cardFragmentInjector = new CardFragmentInjectorProvider(this);
        public Provider<Object> purchasesFragmentInjector = new PurchasesFragmentInjectorProvider(this);
        public Provider<Object> ordersFragmentInjector = new OrdersFragmentInjectorProvider(this);
        public Provider<Object> orderFragmentInjector = new OrderFragmentInjectorProvider(this);
        public Provider<Object> orderRateFragmentInjector = new OrderRateFragmentInjectorProvider(this);
        public Provider<Object> preOrdersFragmentInjector = new PreOrdersFragmentInjectorProvider(this);
        public Provider<Object> preOrderFragmentInjector = new PreOrderFragmentInjectorProvider(this);
        public Provider<Object> otherFragmentInjector = new OtherFragmentInjectorProvider(this);
        public Provider<Object> profileFragmentInjector = new ProfileFragmentInjectorProvider(this);
        public Provider<Object> ranksFragmentInjector = new RanksFragmentInjectorProvider(this);
        public Provider<Object> transactionsHistoryFragmentInjector =
                new TransactionsHistoryFragmentInjectorProvider(this);
        public Provider<Object> newsFeedFragmentInjector = new NewsFeedFragmentInjectorProvider(this);
        public Provider<Object> articleFragmentInjector = new ArticleFragmentInjectorProvider(this);
        public Provider<Object> notificationsHistoryFragmentInjector =
                new NotificationsHistoryFragmentInjectorProvider(this);
        public Provider<Object> mapFragmentInjector = new MapFragmentInjectorProvider(this);
        public Provider<Object> shopsFragmentInjector = new ShopsFragmentInjectorProvider(this);
        public Provider<Object> shopFragmentInjector = new ShopFragmentInjectorProvider(this);
        public Provider<Object> citiesFilterFragmentInjector = new CitiesFilterFragmentInjectorProvider(this);
        public Provider<Object> bookFragmentInjector = new BookFragmentInjectorProvider(this);
        public Provider<Object> bookedFragmentInjector = new BookedFragmentInjectorProvider(this);
        public Provider<Object> bookingsFragmentInjector = new BookingsFragmentInjectorProvider(this);
        public Provider<Object> bookingFragmentInjector = new BookingFragmentInjectorProvider(this);
        public Provider<Object> faqFragmentInjector = new FaqFragmentInjectorProvider(this);
        public Provider<Object> feedbackFragmentInjector = new FeedbackFragmentInjectorProvider(this);
        public Provider<Object> inviteFragmentInjector = new InviteFragmentInjectorProvider(this);
        public Provider<Object> referralDialogInjector = new ReferralDialogInjectorProvider(this);
        public Provider<Object> cartFragmentInjector = new CartFragmentInjectorProvider(this);
        public Provider<Object> orderingFragmentInjector = new OrderingFragmentInjectorProvider(this);
        public Provider<Object> searchOffersFragmentInjector = new SearchOffersFragmentInjectorProvider(this);
        public Provider<Object> deleteAccountFragmentInjector = new DeleteAccountFragmentInjectorProvider(this);
        public Provider<Object> aboutDeveloperFragmentInjector = new AboutDeveloperFragmentInjectorProvider(this);
        public Provider<Object> personalInfoFragmentInjector = new PersonalInfoFragmentInjectorProvider(this);
        public Provider<Object> socialProjectsListFragmentInjector =
                new SocialProjectsListFragmentInjectorProvider(this);
        public Provider<Object> socialProjectDetailFragmentInjector =
                new SocialProjectDetailFragmentInjectorProvider(this);
        public Provider<Object> toParticipateFragmentInjector = new ToParticipateFragmentInjectorProvider(this);
        public Provider<Object> socialProjectsFragmentInjector = new SocialProjectsFragmentInjectorProvider(this);

        public MainActivitySubcomponent(MainActivity mainActivity, FragmentModule module) {
            this.mainActivity = mainActivity;
        }

        @Override
        public void inject(Object activity) {
            MainActivity injectedActivity = (MainActivity) activity;
            // Most entries use the field providers. The chains, chain and coupon entries are
            // lambdas: a Provider returning a Factory whose create ignores its argument and
            // returns an injector that sets one field.
            MapBuilder injectorsBuilder = new MapBuilder(48);
            ((Map) injectorsBuilder.map).put(NotificationsService.class, notificationsServiceInjector);
            ((Map) injectorsBuilder.map).put(ConsumerReceiver.class, consumerReceiverInjector);
            ((Map) injectorsBuilder.map).put(AuthActivity.class, authActivityInjector);
            ((Map) injectorsBuilder.map).put(MainActivity.class, mainActivityInjector);
            ((Map) injectorsBuilder.map).put(HomeFragment.class, homeFragmentInjector);
            ((Map) injectorsBuilder.map).put(ShopSelectorFragment.class, shopSelectorFragmentInjector);
            ((Map) injectorsBuilder.map).put(PromotionsFragment.class, promotionsFragmentInjector);
            ((Map) injectorsBuilder.map).put(PromotionFragment.class, promotionFragmentInjector);
            ((Map) injectorsBuilder.map).put(RubricsFragment.class, rubricsFragmentInjector);
            ((Map) injectorsBuilder.map).put(RubricOffersFragment.class, rubricOffersFragmentInjector);
            ((Map) injectorsBuilder.map).put(NoveltyOffersFragment.class, noveltyOffersFragmentInjector);
            ((Map) injectorsBuilder.map).put(OfferFragment.class, offerFragmentInjector);
            ((Map) injectorsBuilder.map).put(CardFragment.class, cardFragmentInjector);
            ((Map) injectorsBuilder.map).put(PurchasesFragment.class, purchasesFragmentInjector);
            ((Map) injectorsBuilder.map).put(OrdersFragment.class, ordersFragmentInjector);
            ((Map) injectorsBuilder.map).put(OrderFragment.class, orderFragmentInjector);
            ((Map) injectorsBuilder.map).put(OrderRateFragment.class, orderRateFragmentInjector);
            ((Map) injectorsBuilder.map).put(PreOrdersFragment.class, preOrdersFragmentInjector);
            ((Map) injectorsBuilder.map).put(PreOrderFragment.class, preOrderFragmentInjector);
            ((Map) injectorsBuilder.map).put(OtherFragment.class, otherFragmentInjector);
            ((Map) injectorsBuilder.map).put(ProfileFragment.class, profileFragmentInjector);
            ((Map) injectorsBuilder.map).put(RanksFragment.class, ranksFragmentInjector);
            ((Map) injectorsBuilder.map).put(TransactionsHistoryFragment.class, transactionsHistoryFragmentInjector);
            ((Map) injectorsBuilder.map).put(NewsFeedFragment.class, newsFeedFragmentInjector);
            ((Map) injectorsBuilder.map).put(ArticleFragment.class, articleFragmentInjector);
            ((Map) injectorsBuilder.map).put(NotificationsHistoryFragment.class, notificationsHistoryFragmentInjector);
            ((Map) injectorsBuilder.map).put(MapFragment.class, mapFragmentInjector);
            ((Map) injectorsBuilder.map).put(ShopsFragment.class, shopsFragmentInjector);
            ((Map) injectorsBuilder.map).put(ua.com.wl.presentation.screens.chains.ChainsFragment.class, (Provider<Object>) () -> (AndroidInjector.Factory) f -> (AndroidInjector) c -> ((ua.com.wl.presentation.screens.chains.ChainsFragment) c).viewModelFactory = AppComponent.this.viewModelFactory.get());
            ((Map) injectorsBuilder.map).put(ua.com.wl.presentation.screens.chain.ChainFragment.class, (Provider<Object>) () -> (AndroidInjector.Factory) f -> (AndroidInjector) c -> ((ua.com.wl.presentation.screens.chain.ChainFragment) c).viewModelFactory = AppComponent.this.viewModelFactory.get());
            ((Map) injectorsBuilder.map).put(ShopFragment.class, shopFragmentInjector);
            ((Map) injectorsBuilder.map).put(CitiesFilterFragment.class, citiesFilterFragmentInjector);
            ((Map) injectorsBuilder.map).put(BookFragment.class, bookFragmentInjector);
            ((Map) injectorsBuilder.map).put(BookedFragment.class, bookedFragmentInjector);
            ((Map) injectorsBuilder.map).put(BookingsFragment.class, bookingsFragmentInjector);
            ((Map) injectorsBuilder.map).put(BookingFragment.class, bookingFragmentInjector);
            ((Map) injectorsBuilder.map).put(FaqFragment.class, faqFragmentInjector);
            ((Map) injectorsBuilder.map).put(FeedbackFragment.class, feedbackFragmentInjector);
            ((Map) injectorsBuilder.map).put(InviteFragment.class, inviteFragmentInjector);
            ((Map) injectorsBuilder.map).put(ReferralDialog.class, referralDialogInjector);
            ((Map) injectorsBuilder.map).put(CartFragment.class, cartFragmentInjector);
            ((Map) injectorsBuilder.map).put(OrderingFragment.class, orderingFragmentInjector);
            ((Map) injectorsBuilder.map).put(SearchOffersFragment.class, searchOffersFragmentInjector);
            ((Map) injectorsBuilder.map).put(DeleteAccountSecondStepFragment.class, deleteAccountFragmentInjector);
            ((Map) injectorsBuilder.map).put(AboutDeveloperFragment.class, aboutDeveloperFragmentInjector);
            ((Map) injectorsBuilder.map).put(PersonalInfoDialog.class, personalInfoFragmentInjector);
            ((Map) injectorsBuilder.map).put(SocialProjectsListFragment.class, socialProjectsListFragmentInjector);
            ((Map) injectorsBuilder.map).put(SocialProjectDetailFragment.class, socialProjectDetailFragmentInjector);
            ((Map) injectorsBuilder.map).put(ToParticipateInSocialProjectFragment.class, toParticipateFragmentInjector);
            ((Map) injectorsBuilder.map).put(SocialProjectsFragment.class, socialProjectsFragmentInjector);
            ((Map) injectorsBuilder.map).put(CouponsFragment.class, (Provider<Object>) () -> (AndroidInjector.Factory) fragment ->
                    (AndroidInjector) f -> ((CouponsFragment) f).viewModelFactory = AppComponent.this.viewModelFactory.get());
            ((Map) injectorsBuilder.map).put(CouponFragment.class, (Provider<Object>) () -> (AndroidInjector.Factory) fragment ->
                    (AndroidInjector) f -> ((CouponFragment) f).viewModelFactories = AppComponent.this.viewModelFactory.get());
            ((Map) injectorsBuilder.map).put(CouponBarcodeDialog.class, (Provider<Object>) () -> (AndroidInjector.Factory) fragment ->
                    (AndroidInjector) f -> ((CouponBarcodeDialog) f).configurator = AppComponent.this.configurator.get());
            Map injectors = injectorsBuilder.build();
            Map emptyInjectors = Collections.emptyMap();
            // Installed on the activity before its other fields are set, using both the app-level
            // and the main-flow fragment entries.
            injectedActivity.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectors, emptyInjectors);
            injectedActivity.viewModelFactory = AppComponent.this.viewModelFactory.get();
            // eventsCenter is the same wrapped provider that several repositories received during
            // construction.
            injectedActivity.eventsCenter = AppComponent.this.eventsCenter.get();
            // The update manager is bound to the activity this subcomponent was created for.
            MainActivity boundActivity = mainActivity;
            // A new UpdateManager is built on each inject call from the activity passed to the
            // constructor and the wrapped AppUpdateManager.
            AppUpdateManager manager = AppComponent.this.appUpdateManager.get();
            com.facebook.appevents.ml.e_2.i(boundActivity, "activity");
            com.facebook.appevents.ml.e_2.i(manager, "manager");
            injectedActivity.updateManager = new UpdateManager(boundActivity, manager);
            // configurator is assigned last, and none of the earlier assignments in this method
            // read it from the activity.
            injectedActivity.configurator = AppComponent.this.configurator.get();
        }

        public final class SocialProjectsFragmentFactory implements AndroidInjector.Factory {
            public SocialProjectsFragmentFactory(BundleHelper bundleHelper) {
            }

            /**
             * Casts to SocialProjectsFragment and null-checks it before building its injector.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                SocialProjectsFragment socialProjectsFragment = (SocialProjectsFragment) fragment;
                Objects.requireNonNull(socialProjectsFragment);
                return new SocialProjectsFragmentInjector(socialProjectsFragment);
            }
        }

        public final class ToParticipateFragmentFactory implements AndroidInjector.Factory {
            public ToParticipateFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            /**
             * The participation factory builds an injector that assigns compositeViewModelFactory,
             * because its view model is a creator entry.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                ToParticipateInSocialProjectFragment participateFragment = (ToParticipateInSocialProjectFragment) fragment;
                Objects.requireNonNull(participateFragment);
                return new ToParticipateFragmentInjector(participateFragment);
            }
        }

        public final class SocialProjectDetailFragmentFactory implements AndroidInjector.Factory {
            public SocialProjectDetailFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            /**
             * The detail screen's view model is a creator entry, so the injector built here
             * assigns compositeViewModelFactory.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                SocialProjectDetailFragment detailFragment = (SocialProjectDetailFragment) fragment;
                Objects.requireNonNull(detailFragment);
                return new SocialProjectDetailFragmentInjector(detailFragment);
            }
        }

        public final class SocialProjectsListFragmentFactory implements AndroidInjector.Factory {
            public SocialProjectsListFragmentFactory(FragmentModule module) {
            }

            /**
             * The list screen's view model is a plain provider entry, so its injector assigns
             * viewModelFactory.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                SocialProjectsListFragment listFragment = (SocialProjectsListFragment) fragment;
                Objects.requireNonNull(listFragment);
                return new SocialProjectsListFragmentInjector(listFragment);
            }
        }

        public final class PersonalInfoFragmentFactory implements AndroidInjector.Factory {
            public PersonalInfoFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            /**
             * The personal-info dialog's injector sets only viewModelFactory.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                PersonalInfoDialog personalInfoDialog = (PersonalInfoDialog) fragment;
                Objects.requireNonNull(personalInfoDialog);
                return new PersonalInfoFragmentInjector(personalInfoDialog);
            }
        }

        public final class AboutDeveloperFragmentFactory implements AndroidInjector.Factory {
            public AboutDeveloperFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            /**
             * The injector returned here sets appBuildConfig and nothing else.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                AboutDeveloperFragment aboutFragment = (AboutDeveloperFragment) fragment;
                Objects.requireNonNull(aboutFragment);
                return new AboutDeveloperFragmentInjector(aboutFragment);
            }
        }

        public final class DeleteAccountFragmentFactory implements AndroidInjector.Factory {
            public DeleteAccountFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            /**
             * The delete-account injector uses viewModelFactory because
             * DeleteAccountSecondStepFragmentVM sits in viewModelEntries.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                DeleteAccountSecondStepFragment deleteAccountFragment = (DeleteAccountSecondStepFragment) fragment;
                Objects.requireNonNull(deleteAccountFragment);
                return new DeleteAccountFragmentInjector(deleteAccountFragment);
            }
        }

        public final class SearchOffersFragmentFactory implements AndroidInjector.Factory {
            public SearchOffersFragmentFactory(FragmentModule module) {
            }

            /**
             * The search injector built here sets four fields, among them a new OffersAdapter.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                SearchOffersFragment searchOffersFragment = (SearchOffersFragment) fragment;
                Objects.requireNonNull(searchOffersFragment);
                return new SearchOffersFragmentInjector(searchOffersFragment);
            }
        }

        public final class OrderingFragmentFactory implements AndroidInjector.Factory {
            public OrderingFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            /**
             * OrderingFragmentVM is a creator-map entry, so the injector built here assigns
             * compositeViewModelFactory.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                OrderingFragment orderingFragment = (OrderingFragment) fragment;
                Objects.requireNonNull(orderingFragment);
                return new OrderingFragmentInjector(orderingFragment);
            }
        }

        public final class CartFragmentFactory implements AndroidInjector.Factory {
            public CartFragmentFactory(android.support.v4.media.d module) {
            }

            /**
             * The cart injector sets the plain factory plus analytics.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                CartFragment cartFragment = (CartFragment) fragment;
                Objects.requireNonNull(cartFragment);
                return new CartFragmentInjector(cartFragment);
            }
        }

        public final class ReferralDialogFactory implements AndroidInjector.Factory {
            public ReferralDialogFactory(FragmentModule module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                ReferralDialog referralDialog = (ReferralDialog) fragment;
                Objects.requireNonNull(referralDialog);
                return new ReferralDialogInjector(referralDialog);
            }
        }

        public final class InviteFragmentFactory implements AndroidInjector.Factory {
            public InviteFragmentFactory(android.support.v4.media.d module) {
            }

            /**
             * Like every factory here, a null argument fails at requireNonNull before the injector
             * is built.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                InviteFragment inviteFragment = (InviteFragment) fragment;
                Objects.requireNonNull(inviteFragment);
                return new InviteFragmentInjector(inviteFragment);
            }
        }

        public final class FeedbackFragmentFactory implements AndroidInjector.Factory {
            public FeedbackFragmentFactory(androidx.activity.result.d module) {
            }

            /**
             * Feedback's view model is a provider-map entry, so its injector uses
             * viewModelFactory.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                FeedbackFragment feedbackFragment = (FeedbackFragment) fragment;
                Objects.requireNonNull(feedbackFragment);
                return new FeedbackFragmentInjector(feedbackFragment);
            }
        }

        public final class FaqFragmentFactory implements AndroidInjector.Factory {
            public FaqFragmentFactory(android.support.v4.media.d module) {
            }

            /**
             * The FAQ injector sets only a Gson value, with no view-model factory.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                FaqFragment faqFragment = (FaqFragment) fragment;
                Objects.requireNonNull(faqFragment);
                return new FaqFragmentInjector(faqFragment);
            }
        }

        public final class BookingFragmentFactory implements AndroidInjector.Factory {
            public BookingFragmentFactory(android.support.v4.media.d module) {
            }

            /**
             * Booking's view model is a creator entry, so its injector gets
             * compositeViewModelFactory.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                BookingFragment bookingFragment = (BookingFragment) fragment;
                Objects.requireNonNull(bookingFragment);
                return new BookingFragmentInjector(bookingFragment);
            }
        }

        public final class BookingsFragmentFactory implements AndroidInjector.Factory {
            public BookingsFragmentFactory(androidx.activity.result.d module) {
            }

            /**
             * The bookings injector also builds a BookingsAdapter on each inject.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                BookingsFragment bookingsFragment = (BookingsFragment) fragment;
                Objects.requireNonNull(bookingsFragment);
                return new BookingsFragmentInjector(bookingsFragment);
            }
        }

        public final class BookedFragmentFactory implements AndroidInjector.Factory {
            public BookedFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                BookedFragment bookedFragment = (BookedFragment) fragment;
                Objects.requireNonNull(bookedFragment);
                return new BookedFragmentInjector(bookedFragment);
            }
        }

        public final class BookFragmentFactory implements AndroidInjector.Factory {
            public BookFragmentFactory(androidx.activity.result.d module) {
            }

            /**
             * The book screen's injector builds a GuestAdapter from shopsRepository and
             * configurator.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                BookFragment bookFragment = (BookFragment) fragment;
                Objects.requireNonNull(bookFragment);
                return new BookFragmentInjector(bookFragment);
            }
        }

        public final class CitiesFilterFragmentFactory implements AndroidInjector.Factory {
            public CitiesFilterFragmentFactory(androidx.activity.result.d module) {
            }

            /**
             * Cities filter uses a creator, so its injector assigns compositeViewModelFactory.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                CitiesFilterFragment citiesFilterFragment = (CitiesFilterFragment) fragment;
                Objects.requireNonNull(citiesFilterFragment);
                return new CitiesFilterFragmentInjector(citiesFilterFragment);
            }
        }

        public final class ShopFragmentFactory implements AndroidInjector.Factory {
            public ShopFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            /**
             * The shop screen's view model comes from shopVMCreator, so its injector uses
             * compositeViewModelFactory.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                ShopFragment shopFragment = (ShopFragment) fragment;
                Objects.requireNonNull(shopFragment);
                return new ShopFragmentInjector(shopFragment);
            }
        }

        public final class ShopsFragmentFactory implements AndroidInjector.Factory {
            public ShopsFragmentFactory(FragmentModule module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                ShopsFragment shopsFragment = (ShopsFragment) fragment;
                Objects.requireNonNull(shopsFragment);
                return new ShopsFragmentInjector(shopsFragment);
            }
        }

        public final class MapFragmentFactory implements AndroidInjector.Factory {
            public MapFragmentFactory(androidx.activity.result.d module) {
            }

            /**
             * The map and shops injectors both set viewModelFactory and appPreferences.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                MapFragment mapFragment = (MapFragment) fragment;
                Objects.requireNonNull(mapFragment);
                return new MapFragmentInjector(mapFragment);
            }
        }

        public final class NotificationsHistoryFragmentFactory implements AndroidInjector.Factory {
            public NotificationsHistoryFragmentFactory(android.support.v4.media.d module) {
            }

            /**
             * The notifications history injector builds a new NotificationsHistoryAdapter from
             * configurator.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                NotificationsHistoryFragment notificationsHistoryFragment = (NotificationsHistoryFragment) fragment;
                Objects.requireNonNull(notificationsHistoryFragment);
                return new NotificationsHistoryFragmentInjector(notificationsHistoryFragment);
            }
        }

        public final class ArticleFragmentFactory implements AndroidInjector.Factory {
            public ArticleFragmentFactory(android.support.v4.media.d module) {
            }

            /**
             * The article and news-feed view models are creator entries, so their injectors use
             * compositeViewModelFactory.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                ArticleFragment articleFragment = (ArticleFragment) fragment;
                Objects.requireNonNull(articleFragment);
                return new ArticleFragmentInjector(articleFragment);
            }
        }

        public final class NewsFeedFragmentFactory implements AndroidInjector.Factory {
            public NewsFeedFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                NewsFeedFragment newsFeedFragment = (NewsFeedFragment) fragment;
                Objects.requireNonNull(newsFeedFragment);
                return new NewsFeedFragmentInjector(newsFeedFragment);
            }
        }

        public final class TransactionsHistoryFragmentFactory implements AndroidInjector.Factory {
            public TransactionsHistoryFragmentFactory(BundleHelper bundleHelper) {
            }

            /**
             * Transactions history is a plain provider entry, so its injector uses
             * viewModelFactory.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                TransactionsHistoryFragment transactionsFragment = (TransactionsHistoryFragment) fragment;
                Objects.requireNonNull(transactionsFragment);
                return new TransactionsHistoryFragmentInjector(transactionsFragment);
            }
        }

        public final class RanksFragmentFactory implements AndroidInjector.Factory {
            public RanksFragmentFactory(android.support.v4.media.d module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                RanksFragment ranksFragment = (RanksFragment) fragment;
                Objects.requireNonNull(ranksFragment);
                return new RanksFragmentInjector(ranksFragment);
            }
        }

        public final class ProfileFragmentFactory implements AndroidInjector.Factory {
            public ProfileFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                ProfileFragment profileFragment = (ProfileFragment) fragment;
                Objects.requireNonNull(profileFragment);
                return new ProfileFragmentInjector(profileFragment);
            }
        }

        public final class OtherFragmentFactory implements AndroidInjector.Factory {
            public OtherFragmentFactory(androidx.activity.result.d module) {
            }

            /**
             * The other screen's injector sets viewModelFactory only.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                OtherFragment otherFragment = (OtherFragment) fragment;
                Objects.requireNonNull(otherFragment);
                return new OtherFragmentInjector(otherFragment);
            }
        }

        public final class PreOrderFragmentFactory implements AndroidInjector.Factory {
            public PreOrderFragmentFactory(android.support.v4.media.d module) {
            }

            /**
             * The pre-order view model is a creator entry, unlike pre-orders, which is a plain
             * provider entry.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                PreOrderFragment preOrderFragment = (PreOrderFragment) fragment;
                Objects.requireNonNull(preOrderFragment);
                return new PreOrderFragmentInjector(preOrderFragment);
            }
        }

        public final class PreOrdersFragmentFactory implements AndroidInjector.Factory {
            public PreOrdersFragmentFactory(androidx.activity.result.d module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                PreOrdersFragment preOrdersFragment = (PreOrdersFragment) fragment;
                Objects.requireNonNull(preOrdersFragment);
                return new PreOrdersFragmentInjector(preOrdersFragment);
            }
        }

        public final class OrderRateFragmentFactory implements AndroidInjector.Factory {
            public OrderRateFragmentFactory(androidx.activity.result.d module) {
            }

            /**
             * Order rate uses orderRateVMCreator, so its injector assigns
             * compositeViewModelFactory.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                OrderRateFragment orderRateFragment = (OrderRateFragment) fragment;
                Objects.requireNonNull(orderRateFragment);
                return new OrderRateFragmentInjector(orderRateFragment);
            }
        }

        public final class OrderFragmentFactory implements AndroidInjector.Factory {
            public OrderFragmentFactory(android.support.v4.media.d module) {
            }

            /**
             * The order screen's injector uses compositeViewModelFactory, while the orders list
             * below uses viewModelFactory.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                OrderFragment orderFragment = (OrderFragment) fragment;
                Objects.requireNonNull(orderFragment);
                return new OrderFragmentInjector(orderFragment);
            }
        }

        public final class OrdersFragmentFactory implements AndroidInjector.Factory {
            public OrdersFragmentFactory(android.support.v4.media.d module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                OrdersFragment ordersFragment = (OrdersFragment) fragment;
                Objects.requireNonNull(ordersFragment);
                return new OrdersFragmentInjector(ordersFragment);
            }
        }

        public final class PurchasesFragmentFactory implements AndroidInjector.Factory {
            public PurchasesFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                PurchasesFragment purchasesFragment = (PurchasesFragment) fragment;
                Objects.requireNonNull(purchasesFragment);
                return new PurchasesFragmentInjector(purchasesFragment);
            }
        }

        public final class CardFragmentFactory implements AndroidInjector.Factory {
            public CardFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                CardFragment cardFragment = (CardFragment) fragment;
                Objects.requireNonNull(cardFragment);
                return new CardFragmentInjector(cardFragment);
            }
        }

        public final class OfferFragmentFactory implements AndroidInjector.Factory {
            public OfferFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            /**
             * The offer screen's injector sets compositeViewModelFactory and
             * warnScheduleDataStore.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                OfferFragment offerFragment = (OfferFragment) fragment;
                Objects.requireNonNull(offerFragment);
                return new OfferFragmentInjector(offerFragment);
            }
        }

        public final class NoveltyOffersFragmentFactory implements AndroidInjector.Factory {
            public NoveltyOffersFragmentFactory(androidx.activity.result.d module) {
            }

            /**
             * The novelty injector builds its own offers adapter through createOffersAdapter.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                NoveltyOffersFragment noveltyFragment = (NoveltyOffersFragment) fragment;
                Objects.requireNonNull(noveltyFragment);
                return new NoveltyOffersFragmentInjector(noveltyFragment);
            }
        }

        public final class RubricOffersFragmentFactory implements AndroidInjector.Factory {
            public RubricOffersFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            /**
             * RubricOffersFragmentVM lives in savedStateViewModelCreators, so its injector assigns
             * compositeViewModelFactory.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                RubricOffersFragment rubricFragment = (RubricOffersFragment) fragment;
                Objects.requireNonNull(rubricFragment);
                return new RubricOffersFragmentInjector(rubricFragment);
            }
        }

        public final class RubricsFragmentFactory implements AndroidInjector.Factory {
            public RubricsFragmentFactory(android.support.v4.media.d module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                RubricsFragment rubricsFragment = (RubricsFragment) fragment;
                Objects.requireNonNull(rubricsFragment);
                return new RubricsFragmentInjector(rubricsFragment);
            }
        }

        public final class PromotionFragmentFactory implements AndroidInjector.Factory {
            public PromotionFragmentFactory(android.support.v4.media.d module) {
            }

            /**
             * The promotion screen uses a creator, while the promotions list below uses a plain
             * provider entry.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                PromotionFragment promotionFragment = (PromotionFragment) fragment;
                Objects.requireNonNull(promotionFragment);
                return new PromotionFragmentInjector(promotionFragment);
            }
        }

        public final class PromotionsFragmentFactory implements AndroidInjector.Factory {
            public PromotionsFragmentFactory(androidx.activity.result.d module) {
            }

            @Override
            public AndroidInjector create(Object fragment) {
                PromotionsFragment promotionsFragment = (PromotionsFragment) fragment;
                Objects.requireNonNull(promotionsFragment);
                return new PromotionsFragmentInjector(promotionsFragment);
            }
        }

        public final class ShopSelectorFragmentFactory implements AndroidInjector.Factory {
            public ShopSelectorFragmentFactory(android.support.v4.media.d module) {
            }

            /**
             * The shop-selector injector sets viewModelFactory and appPreferences.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                ShopSelectorFragment shopSelectorFragment = (ShopSelectorFragment) fragment;
                Objects.requireNonNull(shopSelectorFragment);
                return new ShopSelectorFragmentInjector(shopSelectorFragment);
            }
        }

        public final class HomeFragmentFactory implements AndroidInjector.Factory {
            public HomeFragmentFactory(androidx.appcompat.widget.l_2 module) {
            }

            /**
             * The home injector builds two adapters and sets four other fields.
             */
            @Override
            public AndroidInjector create(Object fragment) {
                HomeFragment homeFragment = (HomeFragment) fragment;
                Objects.requireNonNull(homeFragment);
                return new HomeFragmentInjector(homeFragment);
            }
        }

        /**
         * SocialProjectsListFragmentVM is a provider-map entry, so viewModelFactory covers it.
         */
        public final class SocialProjectsListFragmentInjector implements AndroidInjector {
            public SocialProjectsListFragmentInjector(SocialProjectsListFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ((SocialProjectsListFragment) fragment).viewModelFactory = AppComponent.this.viewModelFactory.get();
            }
        }

        public final class PersonalInfoFragmentInjector implements AndroidInjector {
            public PersonalInfoFragmentInjector(PersonalInfoDialog fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ((PersonalInfoDialog) fragment).viewModelFactory = AppComponent.this.viewModelFactory.get();
            }
        }

        public final class AboutDeveloperFragmentInjector implements AndroidInjector {
            public AboutDeveloperFragmentInjector(AboutDeveloperFragment fragment) {
            }

            /**
             * The build config is built from a fixed string and does not go through appConfigName.
             * A null buildConfigModule makes this throw before the assignment.
             */
            @Override
            public void inject(Object fragment) {
                AboutDeveloperFragment aboutFragment = (AboutDeveloperFragment) fragment;
                Objects.requireNonNull(AppComponent.this.buildConfigModule);
                aboutFragment.appBuildConfig = new AppConfigName("2022.10.04.14.16");
            }
        }

        public final class DeleteAccountFragmentInjector implements AndroidInjector {
            public DeleteAccountFragmentInjector(DeleteAccountSecondStepFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ((DeleteAccountSecondStepFragment) fragment).viewModelFactory = AppComponent.this.viewModelFactory.get();
            }
        }

        public final class SearchOffersFragmentInjector implements AndroidInjector {
            public SearchOffersFragmentInjector(SearchOffersFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                // Each inject call creates a fresh OffersAdapter through createOffersAdapter, so
                // adapters are never shared between fragments.
                SearchOffersFragment searchOffersFragment = (SearchOffersFragment) fragment;
                searchOffersFragment.viewModelFactories = AppComponent.this.compositeViewModelFactory.get();
                searchOffersFragment.adapter = AppComponent.createOffersAdapter(AppComponent.this);
                // The search screen gets the same warn-schedule store as the other offer screens.
                searchOffersFragment.warnScheduleDataStore = AppComponent.this.warnScheduleDataStore.get();
                searchOffersFragment.analytics = AppComponent.this.analyticsTracker.get();
            }
        }

        public final class OrderingFragmentInjector implements AndroidInjector {
            public OrderingFragmentInjector(OrderingFragment fragment) {
            }

            /**
             * The ordering screen stores compositeViewModelFactory in a field named
             * viewModelFactory.
             */
            @Override
            public void inject(Object fragment) {
                OrderingFragment orderingFragment = (OrderingFragment) fragment;
                orderingFragment.configurator = AppComponent.this.configurator.get();
                orderingFragment.viewModelFactory = AppComponent.this.compositeViewModelFactory.get();
            }
        }

        public final class CartFragmentInjector implements AndroidInjector {
            public CartFragmentInjector(CartFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                // The cart view model is a plain provider entry, so the plain factory is assigned
                // here together with analytics.
                CartFragment cartFragment = (CartFragment) fragment;
                cartFragment.viewModelFactory = AppComponent.this.viewModelFactory.get();
                cartFragment.analytics = AppComponent.this.analyticsTracker.get();
            }
        }

        public final class ReferralDialogInjector implements AndroidInjector {
            public ReferralDialogInjector(ReferralDialog fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ((ReferralDialog) fragment).viewModelFactory = AppComponent.this.viewModelFactory.get();
            }
        }

        public final class InviteFragmentInjector implements AndroidInjector {
            public InviteFragmentInjector(InviteFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                InviteFragment inviteFragment = (InviteFragment) fragment;
                Configurator configurator = AppComponent.this.configurator.get();
                Objects.requireNonNull(inviteFragment);
                inviteFragment.viewModelFactory = AppComponent.this.viewModelFactory.get();
            }
        }

        public final class FeedbackFragmentInjector implements AndroidInjector {
            public FeedbackFragmentInjector(FeedbackFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ((FeedbackFragment) fragment).viewModelFactory = AppComponent.this.viewModelFactory.get();
            }
        }

        public final class FaqFragmentInjector implements AndroidInjector {
            public FaqFragmentInjector(FaqFragment fragment) {
            }

            /**
             * Gson comes from SwitchProvider.provide with networkModule at injection time, not
             * from the gson field.
             */
            @Override
            public void inject(Object fragment) {
                ((FaqFragment) fragment).gson = SwitchProvider.provide(AppComponent.this.networkModule);
            }
        }

        public final class BookingFragmentInjector implements AndroidInjector {
            public BookingFragmentInjector(BookingFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ((BookingFragment) fragment).viewModelFactories = AppComponent.this.compositeViewModelFactory.get();
            }
        }

        public final class BookingsFragmentInjector implements AndroidInjector {
            public BookingsFragmentInjector(BookingsFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                // configurator is fetched twice, once for the fragment field and once for the new
                // BookingsAdapter.
                BookingsFragment bookingsFragment = (BookingsFragment) fragment;
                bookingsFragment.viewModelFactory = AppComponent.this.viewModelFactory.get();
                bookingsFragment.configurator = AppComponent.this.configurator.get();
                bookingsFragment.adapter =
                        new BookingsAdapter(AppComponent.this.configurator.get());
            }
        }

        public final class BookedFragmentInjector implements AndroidInjector {
            public BookedFragmentInjector(BookedFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ((BookedFragment) fragment).viewModelFactories = AppComponent.this.compositeViewModelFactory.get();
            }
        }

        public final class BookFragmentInjector implements AndroidInjector {
            public BookFragmentInjector(BookFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                BookFragment bookFragment = (BookFragment) fragment;
                bookFragment.viewModelFactory = AppComponent.this.viewModelFactory.get();
                // A new GuestAdapter is built on each inject call from shopsRepository and
                // configurator.
                bookFragment.guestAdapter = new GuestAdapter(
                        AppComponent.this.shopsRepository.get(), AppComponent.this.configurator.get());
                bookFragment.configurator = AppComponent.this.configurator.get();
            }
        }

        public final class CitiesFilterFragmentInjector implements AndroidInjector {
            public CitiesFilterFragmentInjector(CitiesFilterFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ((CitiesFilterFragment) fragment).viewModelFactories = AppComponent.this.compositeViewModelFactory.get();
            }
        }

        public final class ShopFragmentInjector implements AndroidInjector {
            public ShopFragmentInjector(ShopFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ((ShopFragment) fragment).viewModelFactories = AppComponent.this.compositeViewModelFactory.get();
            }
        }

        public final class ShopsFragmentInjector implements AndroidInjector {
            public ShopsFragmentInjector(ShopsFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ShopsFragment shopsFragment = (ShopsFragment) fragment;
                shopsFragment.viewModelFactory = AppComponent.this.viewModelFactory.get();
                // appPreferences is the same wrapped binding that the map and shop-selector
                // injectors read.
                shopsFragment.appPreferences = AppComponent.this.appPreferences.get();
            }
        }

        public final class MapFragmentInjector implements AndroidInjector {
            public MapFragmentInjector(MapFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                MapFragment mapFragment = (MapFragment) fragment;
                mapFragment.viewModelFactory = AppComponent.this.viewModelFactory.get();
                mapFragment.appPreferences = AppComponent.this.appPreferences.get();
            }
        }

        public final class NotificationsHistoryFragmentInjector implements AndroidInjector {
            public NotificationsHistoryFragmentInjector(NotificationsHistoryFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                NotificationsHistoryFragment notificationsHistoryFragment = (NotificationsHistoryFragment) fragment;
                notificationsHistoryFragment.viewModelFactory = AppComponent.this.viewModelFactory.get();
                // A new NotificationsHistoryAdapter is created from configurator on each inject
                // call.
                notificationsHistoryFragment.adapter =
                        new NotificationsHistoryAdapter(AppComponent.this.configurator.get());
            }
        }

        public final class ArticleFragmentInjector implements AndroidInjector {
            public ArticleFragmentInjector(ArticleFragment fragment) {
            }

            /**
             * ArticleFragmentVM is only in viewModelCreators, so compositeViewModelFactory is
             * required here.
             */
            @Override
            public void inject(Object fragment) {
                ((ArticleFragment) fragment).viewModelFactories = AppComponent.this.compositeViewModelFactory.get();
            }
        }

        public final class NewsFeedFragmentInjector implements AndroidInjector {
            public NewsFeedFragmentInjector(NewsFeedFragment fragment) {
            }

            /**
             * NewsFeedFragmentVM is in viewModelCreators, so this screen cannot use
             * viewModelFactory.
             */
            @Override
            public void inject(Object fragment) {
                ((NewsFeedFragment) fragment).viewModelFactories = AppComponent.this.compositeViewModelFactory.get();
            }
        }

        public final class TransactionsHistoryFragmentInjector implements AndroidInjector {
            public TransactionsHistoryFragmentInjector(TransactionsHistoryFragment fragment) {
            }

            /**
             * TransactionsHistoryFragmentVM is in viewModelEntries, so the plain factory is
             * enough.
             */
            @Override
            public void inject(Object fragment) {
                ((TransactionsHistoryFragment) fragment).viewModelFactory = AppComponent.this.viewModelFactory.get();
            }
        }

        public final class RanksFragmentInjector implements AndroidInjector {
            public RanksFragmentInjector(RanksFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ((RanksFragment) fragment).viewModelFactory = AppComponent.this.viewModelFactory.get();
            }
        }

        public final class ProfileFragmentInjector implements AndroidInjector {
            public ProfileFragmentInjector(ProfileFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ((ProfileFragment) fragment).viewModelFactory = AppComponent.this.viewModelFactory.get();
            }
        }

        public final class OtherFragmentInjector implements AndroidInjector {
            public OtherFragmentInjector(OtherFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ((OtherFragment) fragment).viewModelFactory = AppComponent.this.viewModelFactory.get();
            }
        }

        public final class PreOrderFragmentInjector implements AndroidInjector {
            public PreOrderFragmentInjector(PreOrderFragment fragment) {
            }

            /**
             * PreOrderFragmentVM comes from preOrderVMCreator, so the composite factory is
             * assigned.
             */
            @Override
            public void inject(Object fragment) {
                ((PreOrderFragment) fragment).viewModelFactories = AppComponent.this.compositeViewModelFactory.get();
            }
        }

        public final class PreOrdersFragmentInjector implements AndroidInjector {
            public PreOrdersFragmentInjector(PreOrdersFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ((PreOrdersFragment) fragment).viewModelFactory = AppComponent.this.viewModelFactory.get();
            }
        }

        public final class OrderRateFragmentInjector implements AndroidInjector {
            public OrderRateFragmentInjector(OrderRateFragment fragment) {
            }

            /**
             * OrderRateFragmentVM comes from orderRateVMCreator, so the composite factory is
             * assigned.
             */
            @Override
            public void inject(Object fragment) {
                ((OrderRateFragment) fragment).viewModelFactories = AppComponent.this.compositeViewModelFactory.get();
            }
        }

        public final class OrderFragmentInjector implements AndroidInjector {
            public OrderFragmentInjector(OrderFragment fragment) {
            }

            /**
             * OrderFragmentVM comes from orderVMCreator, so the composite factory is assigned.
             */
            @Override
            public void inject(Object fragment) {
                ((OrderFragment) fragment).viewModelFactories = AppComponent.this.compositeViewModelFactory.get();
            }
        }

        public final class OrdersFragmentInjector implements AndroidInjector {
            public OrdersFragmentInjector(OrdersFragment fragment) {
            }

            /**
             * OrdersFragmentVM is a provider-map entry, so the plain factory is enough.
             */
            @Override
            public void inject(Object fragment) {
                ((OrdersFragment) fragment).viewModelFactory = AppComponent.this.viewModelFactory.get();
            }
        }

        public final class PurchasesFragmentInjector implements AndroidInjector {
            public PurchasesFragmentInjector(PurchasesFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                PurchasesFragment purchasesFragment = (PurchasesFragment) fragment;
            }
        }

        public final class CardFragmentInjector implements AndroidInjector {
            public CardFragmentInjector(CardFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                CardFragment cardFragment = (CardFragment) fragment;
                AppPreferences preferences = AppComponent.this.appPreferences.get();
                Objects.requireNonNull(cardFragment);
                cardFragment.viewModelFactory = AppComponent.this.viewModelFactory.get();
                cardFragment.configurator = AppComponent.this.configurator.get();
            }
        }

        public final class OfferFragmentInjector implements AndroidInjector {
            public OfferFragmentInjector(OfferFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                OfferFragment offerFragment = (OfferFragment) fragment;
                // OfferFragmentVM is a creator entry, so the composite factory is assigned before
                // the warn-schedule store.
                offerFragment.viewModelFactories = AppComponent.this.compositeViewModelFactory.get();
                offerFragment.warnScheduleDataStore = AppComponent.this.warnScheduleDataStore.get();
            }
        }

        public final class NoveltyOffersFragmentInjector implements AndroidInjector {
            public NoveltyOffersFragmentInjector(NoveltyOffersFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                NoveltyOffersFragment noveltyOffersFragment = (NoveltyOffersFragment) fragment;
                noveltyOffersFragment.viewModelFactory = AppComponent.this.viewModelFactory.get();
                // createOffersAdapter reads three providers and returns a new adapter for this
                // fragment alone.
                noveltyOffersFragment.adapter = AppComponent.createOffersAdapter(AppComponent.this);
                noveltyOffersFragment.warnScheduleDataStore = AppComponent.this.warnScheduleDataStore.get();
                noveltyOffersFragment.analytics = AppComponent.this.analyticsTracker.get();
            }
        }

        public final class RubricOffersFragmentInjector implements AndroidInjector {
            public RubricOffersFragmentInjector(RubricOffersFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                RubricOffersFragment rubricOffersFragment = (RubricOffersFragment) fragment;
                // The composite factory goes into a field named viewModelFactory, and an offers
                // adapter of its own is built for this fragment.
                rubricOffersFragment.viewModelFactory = AppComponent.this.compositeViewModelFactory.get();
                rubricOffersFragment.offersAdapter = AppComponent.createOffersAdapter(AppComponent.this);
                rubricOffersFragment.warnScheduleDataStore = AppComponent.this.warnScheduleDataStore.get();
                rubricOffersFragment.analyticsTracker = AppComponent.this.analyticsTracker.get();
            }
        }

        public final class RubricsFragmentInjector implements AndroidInjector {
            public RubricsFragmentInjector(RubricsFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                RubricsFragment rubricsFragment = (RubricsFragment) fragment;
                // RubricsFragmentVM is a provider-map entry, so the plain factory is assigned with
                // configurator and analytics.
                rubricsFragment.viewModelFactory = AppComponent.this.viewModelFactory.get();
                rubricsFragment.configurator = AppComponent.this.configurator.get();
                rubricsFragment.analytics = AppComponent.this.analyticsTracker.get();
            }
        }

        public final class PromotionFragmentInjector implements AndroidInjector {
            public PromotionFragmentInjector(PromotionFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                PromotionFragment promotionFragment = (PromotionFragment) fragment;
                // PromotionFragmentVM is a creator entry, so this fragment receives
                // compositeViewModelFactory.
                promotionFragment.viewModelFactories = AppComponent.this.compositeViewModelFactory.get();
                promotionFragment.warnScheduleDataStore = AppComponent.this.warnScheduleDataStore.get();
                promotionFragment.offersAdapter = AppComponent.createOffersAdapter(AppComponent.this);
                promotionFragment.analytics = AppComponent.this.analyticsTracker.get();
            }
        }

        public final class PromotionsFragmentInjector implements AndroidInjector {
            public PromotionsFragmentInjector(PromotionsFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ((PromotionsFragment) fragment).viewModelFactory = AppComponent.this.viewModelFactory.get();
            }
        }

        public final class ShopSelectorFragmentInjector implements AndroidInjector {
            public ShopSelectorFragmentInjector(ShopSelectorFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                ShopSelectorFragment shopSelectorFragment = (ShopSelectorFragment) fragment;
                // ShopSelectorFragmentVM is a provider-map entry, so the plain factory is
                // assigned.
                shopSelectorFragment.viewModelFactory = AppComponent.this.viewModelFactory.get();
                shopSelectorFragment.appPreferences = AppComponent.this.appPreferences.get();
            }
        }

        public final class HomeFragmentInjector implements AndroidInjector {
            public HomeFragmentInjector(HomeFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                HomeFragment homeFragment = (HomeFragment) fragment;
                homeFragment.viewModelFactory = AppComponent.this.viewModelFactory.get();
                homeFragment.noveltiesAdapter = AppComponent.createOffersAdapter(AppComponent.this);
                // shopStore receives warnScheduleDataStore, the same store the offer screens get
                // under that name.
                homeFragment.shopStore = AppComponent.this.warnScheduleDataStore.get();
                homeFragment.analytics = AppComponent.this.analyticsTracker.get();
                // A new ReservationTimeAdapter is built from configurator on each inject call.
                homeFragment.reservationTimeAdapter =
                        new ReservationTimeAdapter(AppComponent.this.configurator.get());
            }
        }

        public final class ToParticipateFragmentInjector implements AndroidInjector {
            public ToParticipateFragmentInjector(ToParticipateInSocialProjectFragment fragment) {
            }

            /**
             * ToParticipateInSocialProjectFragmentVM is only in viewModelCreators, so
             * compositeViewModelFactory is assigned.
             */
            @Override
            public void inject(Object fragment) {
                ((ToParticipateInSocialProjectFragment) fragment).viewModelFactory =
                        AppComponent.this.compositeViewModelFactory.get();
            }
        }

        public final class SocialProjectsFragmentInjector implements AndroidInjector {
            public SocialProjectsFragmentInjector(SocialProjectsFragment fragment) {
            }

            @Override
            public void inject(Object fragment) {
                SocialProjectsFragment socialProjectsFragment = (SocialProjectsFragment) fragment;
            }
        }

        public final class SocialProjectDetailFragmentInjector implements AndroidInjector {
            public SocialProjectDetailFragmentInjector(SocialProjectDetailFragment fragment) {
            }

            /**
             * SocialProjectDetailFragmentVM is only in viewModelCreators, so
             * compositeViewModelFactory is assigned.
             */
            @Override
            public void inject(Object fragment) {
                ((SocialProjectDetailFragment) fragment).viewModelFactory =
                        AppComponent.this.compositeViewModelFactory.get();
            }
        }
    }

    /**
     * App-level factory for the receiver. It ignores its module argument and casts, so another
     * type throws ClassCastException and null throws NullPointerException.
     */
    public final class ConsumerReceiverFactory implements AndroidInjector.Factory {
        public ConsumerReceiverFactory(android.support.v4.media.d module) {
        }

        @Override
        public AndroidInjector create(Object receiver) {
            ConsumerReceiver consumerReceiver = (ConsumerReceiver) receiver;
            Objects.requireNonNull(consumerReceiver);
            return new ConsumerReceiverInjector(consumerReceiver);
        }
    }

    public final class ConsumerReceiverInjector implements AndroidInjector {
        public ConsumerReceiverInjector(ConsumerReceiver receiver) {
        }

        /**
         * The receiver gets only appPreferences, from the same wrapped provider the screens use.
         */
        @Override
        public void inject(Object receiver) {
            ((ConsumerReceiver) receiver).appPreferences = AppComponent.this.appPreferences.get();
        }
    }

    public final class NotificationsServiceFactory implements AndroidInjector.Factory {
        public NotificationsServiceFactory(androidx.appcompat.widget.l_2 module) {
        }

        /**
         * Casts to NotificationsService and null-checks it before building the injector.
         */
        @Override
        public AndroidInjector create(Object service) {
            NotificationsService notificationsService = (NotificationsService) service;
            Objects.requireNonNull(notificationsService);
            return new NotificationsServiceInjector(notificationsService);
        }
    }

    public final class NotificationsServiceInjector implements AndroidInjector {
        public NotificationsServiceInjector(NotificationsService service) {
        }

        @Override
        public void inject(Object service) {
            NotificationsService notificationsService = (NotificationsService) service;
            // As in the FAQ injector, Gson comes from SwitchProvider.provide with networkModule,
            // and configurator comes from the shared field.
            notificationsService.gson = SwitchProvider.provide(AppComponent.this.networkModule);
            notificationsService.configurator = AppComponent.this.configurator.get();
        }
    }
}
