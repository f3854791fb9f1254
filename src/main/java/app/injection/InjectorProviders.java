/*
 * Every provider here keeps one component in c and, on each get, creates a new factory as an inner
 * object of that component, passing null to its constructor. Those over AppComponent serve a
 * service, a receiver and the two activities; the rest hold an AuthActivitySubcomponent or a
 * MainActivitySubcomponent and serve fragments and one dialog. Nothing is cached, so repeated get
 * calls return distinct factories that share the same outer component.
 */
package app.injection;

/* The injector-factory providers of AppComponent and its two activity subcomponents: each makes its factory. */

abstract class InjectorProvider<C> implements db.Provider<Object> {
    /**
     * Outer instance for every factory this provider creates; final, so all of them point at the
     * same component for the provider's whole life.
     */
    final C c;

    /**
     * A null component is accepted here but makes the first get throw NullPointerException,
     * because a qualified new needs a non-null outer object.
     */
    InjectorProvider(C c) {
        this.c = c;
    }
}

/**
 * Bound to the root AppComponent, so its factories need no activity subcomponent instance to
 * exist.
 */
final class NotificationsServiceInjectorProvider extends InjectorProvider<AppComponent> {
    NotificationsServiceInjectorProvider(AppComponent c) {
        super(c);
    }

    /**
     * Never returns null: a new expression yields an object or throws, so callers need no null
     * check.
     */
    public Object get() {
        return c.new NotificationsServiceFactory(null);
    }
}

/**
 * Also root-level; get is typed Object, so the caller must cast the result to
 * ConsumerReceiverFactory.
 */
final class ConsumerReceiverInjectorProvider extends InjectorProvider<AppComponent> {
    ConsumerReceiverInjectorProvider(AppComponent c) {
        super(c);
    }

    public Object get() {
        return c.new ConsumerReceiverFactory(null);
    }
}

/**
 * Root-level entry for the auth activity; the providers for its fragments further down hold an
 * AuthActivitySubcomponent instead.
 */
final class AuthActivityInjectorProvider extends InjectorProvider<AppComponent> {
    AuthActivityInjectorProvider(AppComponent c) {
        super(c);
    }

    public Object get() {
        return c.new AuthActivityInjectorFactory(null);
    }
}

/**
 * Root-level entry for the main activity, whose nested MainActivitySubcomponent type the later
 * providers hold.
 */
final class MainActivityInjectorProvider extends InjectorProvider<AppComponent> {
    MainActivityInjectorProvider(AppComponent c) {
        super(c);
    }

    public Object get() {
        return c.new MainActivityInjectorFactory(null);
    }
}

/**
 * From here through onboarding, factories are inner objects of one AuthActivitySubcomponent, so a
 * different subcomponent instance needs its own provider object.
 */
final class SplashFragmentInjectorProvider extends InjectorProvider<AppComponent.AuthActivitySubcomponent> {
    SplashFragmentInjectorProvider(AppComponent.AuthActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new SplashFragmentFactory(null);
    }
}

/**
 * Two get calls give two AuthenticationFragmentFactory objects, both tied to the same subcomponent
 * in c.
 */
final class AuthenticationFragmentInjectorProvider extends InjectorProvider<AppComponent.AuthActivitySubcomponent> {
    AuthenticationFragmentInjectorProvider(AppComponent.AuthActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new AuthenticationFragmentFactory(null);
    }
}

/**
 * get takes no input, so every SignInFragmentFactory it makes is built the same way.
 */
final class SignInFragmentInjectorProvider extends InjectorProvider<AppComponent.AuthActivitySubcomponent> {
    SignInFragmentInjectorProvider(AppComponent.AuthActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new SignInFragmentFactory(null);
    }
}

/**
 * Package-private and final: only code in app.injection can construct it, and nothing can subclass
 * it.
 */
final class SignUpFragmentInjectorProvider extends InjectorProvider<AppComponent.AuthActivitySubcomponent> {
    SignUpFragmentInjectorProvider(AppComponent.AuthActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new SignUpFragmentFactory(null);
    }
}

/**
 * Last provider over AuthActivitySubcomponent; the ones after it hold a MainActivitySubcomponent.
 */
final class OnboardingFragmentInjectorProvider extends InjectorProvider<AppComponent.AuthActivitySubcomponent> {
    OnboardingFragmentInjectorProvider(AppComponent.AuthActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new OnboardingFragmentFactory(null);
    }
}

/**
 * First provider over MainActivitySubcomponent; every factory from here to the end can reach only
 * the members of the subcomponent stored in c.
 */
final class HomeFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    HomeFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new HomeFragmentFactory(null);
    }
}

/**
 * Each get builds a fresh ShopSelectorFragmentFactory; a caller that wants one shared instance has
 * to keep it itself.
 */
final class ShopSelectorFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    ShopSelectorFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new ShopSelectorFragmentFactory(null);
    }
}

/**
 * Holds no state besides c, so its output depends only on which subcomponent it was given.
 */
final class PromotionsFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    PromotionsFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new PromotionsFragmentFactory(null);
    }
}

/**
 * Separate from the plural promotions provider above; each class yields exactly one factory type.
 */
final class PromotionFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    PromotionFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new PromotionFragmentFactory(null);
    }
}

/**
 * The Object result cast to any other factory type fails with ClassCastException.
 */
final class RubricsFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    RubricsFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new RubricsFragmentFactory(null);
    }
}

/**
 * Separate from the rubrics provider; the two factory types are not interchangeable.
 */
final class RubricOffersFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    RubricOffersFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new RubricOffersFragmentFactory(null);
    }
}

/**
 * Like its neighbours, it creates the factory anew on each call instead of reusing one.
 */
final class NoveltyOffersFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    NoveltyOffersFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new NoveltyOffersFragmentFactory(null);
    }
}

/**
 * Tied to the subcomponent passed at construction; replacing that subcomponent later is impossible
 * because c is final.
 */
final class OfferFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    OfferFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new OfferFragmentFactory(null);
    }
}

/**
 * Builds a CardFragmentFactory bound to the main-activity subcomponent in c.
 */
final class CardFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    CardFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new CardFragmentFactory(null);
    }
}

/**
 * Each call yields a new PurchasesFragmentFactory under the same outer subcomponent.
 */
final class PurchasesFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    PurchasesFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new PurchasesFragmentFactory(null);
    }
}

/**
 * Separate from the single-order and order-rate providers below; each class yields only its own
 * factory type.
 */
final class OrdersFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    OrdersFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new OrdersFragmentFactory(null);
    }
}

/**
 * Factories from here share the subcomponent in c with every other main-screen factory made from
 * the same instance.
 */
final class OrderFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    OrderFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new OrderFragmentFactory(null);
    }
}

/**
 * A null c here fails on get, not on construction.
 */
final class OrderRateFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    OrderRateFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new OrderRateFragmentFactory(null);
    }
}

/**
 * Separate from the single pre-order provider below; each class yields only its own factory type.
 */
final class PreOrdersFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    PreOrdersFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new PreOrdersFragmentFactory(null);
    }
}

/**
 * get never reuses an earlier PreOrderFragmentFactory.
 */
final class PreOrderFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    PreOrderFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new PreOrderFragmentFactory(null);
    }
}

/**
 * Makes the factory for the other-screen fragment, bound to the subcomponent in c.
 */
final class OtherFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    OtherFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new OtherFragmentFactory(null);
    }
}

/**
 * Each get yields a new ProfileFragmentFactory with the same outer subcomponent.
 */
final class ProfileFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    ProfileFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new ProfileFragmentFactory(null);
    }
}

/**
 * Stateless apart from c, like every provider in this group.
 */
final class RanksFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    RanksFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new RanksFragmentFactory(null);
    }
}

/**
 * The result must be cast to TransactionsHistoryFragmentFactory; get is typed Object.
 */
final class TransactionsHistoryFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    TransactionsHistoryFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new TransactionsHistoryFragmentFactory(null);
    }
}

/**
 * Separate from the single-article provider below; each class yields only its own factory type.
 */
final class NewsFeedFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    NewsFeedFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new NewsFeedFragmentFactory(null);
    }
}

final class ArticleFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    ArticleFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new ArticleFragmentFactory(null);
    }
}

/**
 * Not the same as the root-level notifications service provider: this one needs a
 * MainActivitySubcomponent.
 */
final class NotificationsHistoryFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    NotificationsHistoryFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new NotificationsHistoryFragmentFactory(null);
    }
}

/**
 * Each call creates a new MapFragmentFactory; nothing is cached.
 */
final class MapFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    MapFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new MapFragmentFactory(null);
    }
}

/**
 * Separate from the single-shop provider below; each class yields only its own factory type.
 */
final class ShopsFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    ShopsFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new ShopsFragmentFactory(null);
    }
}

final class ShopFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    ShopFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new ShopFragmentFactory(null);
    }
}

/**
 * Builds the cities-filter factory under the subcomponent in c.
 */
final class CitiesFilterFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    CitiesFilterFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new CitiesFilterFragmentFactory(null);
    }
}

/**
 * Four booking-related providers follow; each returns only its own factory type.
 */
final class BookFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    BookFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new BookFragmentFactory(null);
    }
}

final class BookedFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    BookedFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new BookedFragmentFactory(null);
    }
}

final class BookingsFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    BookingsFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new BookingsFragmentFactory(null);
    }
}

final class BookingFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    BookingFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new BookingFragmentFactory(null);
    }
}

/**
 * Each get returns a new FaqFragmentFactory bound to the same subcomponent.
 */
final class FaqFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    FaqFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new FaqFragmentFactory(null);
    }
}

final class FeedbackFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    FeedbackFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new FeedbackFragmentFactory(null);
    }
}

final class InviteFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    InviteFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new InviteFragmentFactory(null);
    }
}

/**
 * The only dialog in this group; its factory is built the same way as the fragment ones.
 */
final class ReferralDialogInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    ReferralDialogInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new ReferralDialogFactory(null);
    }
}

/**
 * Separate from the ordering provider below; each class yields only its own factory type.
 */
final class CartFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    CartFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new CartFragmentFactory(null);
    }
}

final class OrderingFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    OrderingFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new OrderingFragmentFactory(null);
    }
}

final class SearchOffersFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    SearchOffersFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new SearchOffersFragmentFactory(null);
    }
}

/**
 * Each call yields a new DeleteAccountFragmentFactory bound to c.
 */
final class DeleteAccountFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    DeleteAccountFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new DeleteAccountFragmentFactory(null);
    }
}

final class AboutDeveloperFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    AboutDeveloperFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new AboutDeveloperFragmentFactory(null);
    }
}

final class PersonalInfoFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    PersonalInfoFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new PersonalInfoFragmentFactory(null);
    }
}

/**
 * Four social-project providers follow; each returns only its own factory type.
 */
final class SocialProjectsListFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    SocialProjectsListFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new SocialProjectsListFragmentFactory(null);
    }
}

final class SocialProjectDetailFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    SocialProjectDetailFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new SocialProjectDetailFragmentFactory(null);
    }
}

final class ToParticipateFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    ToParticipateFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new ToParticipateFragmentFactory(null);
    }
}

/**
 * Last provider in this group; like the others, it caches nothing and needs a non-null c.
 */
final class SocialProjectsFragmentInjectorProvider extends InjectorProvider<AppComponent.MainActivitySubcomponent> {
    SocialProjectsFragmentInjectorProvider(AppComponent.MainActivitySubcomponent c) {
        super(c);
    }

    public Object get() {
        return c.new SocialProjectsFragmentFactory(null);
    }
}
