/*
 * Maps Android layout resource ids to generated ViewDataBinding subclasses, so that an inflated,
 * tagged root view can be wrapped in its binding object. A layout id is first turned into a dense
 * index from 1 to 121 through layoutIdToIndex. getDataBinder then splits that index into groups of
 * 50, and the matching switch case checks the root view's tag string before it constructs the
 * binding; the third group is handed to getDataBinderFromLastGroup. TagLookup holds the reverse
 * table from tag string to layout id, which getLayoutId reads. The index table, the case labels
 * and the tag table must stay in step, so adding a layout means a new index, a new case with its
 * tag, and a new TagLookup entry.
 */
package ua.com.wl.dlp;

import android.support.v4.media.d;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ActivityAuthBinding;
import binding.AboutDeveloperBinding;
import binding.AuthenticationFragmentBinding;
import binding.BonusItemBinding;
import binding.BookingItemBinding;
import binding.ButtonBindingImpl;
import binding.CardFragmentBinding2;
import binding.CardFragmentBindingImpl;
import binding.CharityCardBinding;
import binding.ChainsFragmentBindingImpl;
import binding.CouponFragmentBinding;
import binding.DateTimePickerBinding;
import binding.DeleteAccountSecondStepBinding;
import binding.DialogPersonalInfoBinding;
import binding.ErrorStubBinding;
import binding.FragmentArticleBinding;
import binding.FragmentBookBinding;
import binding.FragmentBookedBinding;
import binding.FragmentBookingBinding;
import binding.FragmentBookingsBinding;
import binding.FragmentCartBinding;
import binding.FragmentChainBinding;
import binding.FragmentCitiesFilterBinding;
import binding.FragmentCouponsBinding;
import binding.FragmentDeleteAccountFirstStepBinding;
import binding.FragmentFeedbackBinding;
import binding.FragmentLoyaltyOnboardingBinding;
import binding.FragmentMapBinding;
import binding.FragmentMapOnboardingBinding;
import binding.FragmentNewsFeedBinding;
import binding.FragmentNotificationsHistoryBinding;
import binding.FragmentNoveltyOffersBinding;
import binding.FragmentOfferBinding;
import binding.FragmentOrderBinding;
import binding.FragmentOrdersBinding;
import binding.FragmentOtherBinding;
import binding.FragmentPreOrderBinding;
import binding.FragmentPreOrdersBindingImpl;
import binding.FragmentPromotionBinding;
import binding.FragmentPurchasesBinding2;
import binding.FragmentPushOnboardingBinding;
import binding.FragmentRanksBinding;
import binding.FragmentRubricOffersBinding;
import binding.FragmentSearchOffersBinding;
import binding.FragmentShopBinding;
import binding.ShopSelectorBinding;
import binding.FragmentSignInBinding;
import binding.FragmentSocialProjectsBinding;
import binding.FragmentSocialProjectsListBinding;
import binding.FragmentTransactionsHistoryBinding;
import binding.FrameTextBinding;
import binding.HowWorksBinding;
import binding.HtmlImageItemBinding;
import binding.IconMessageBinding;
import binding.IconMessageBinding2;
import binding.ImageTextOverlayBinding;
import binding.InviteFragmentBinding;
import binding.ItemAppendBinding;
import binding.ItemBindingImpl;
import binding.ItemCartBinding;
import binding.ItemCityBinding;
import binding.ItemContainerBodyRankBinding;
import binding.ItemContainerRankBinding;
import binding.ItemContainerRankSelectionCriteriaBinding;
import binding.ItemCouponBinding;
import binding.ItemFaqBinding;
import binding.ItemFlipperBinding;
import binding.ItemGuestBinding;
import binding.ItemHtmlTextBinding2;
import binding.ItemHtmlVideoBinding;
import binding.ItemImageBinding;
import binding.ItemListSeparatorDateBinding;
import binding.ItemNewsFeedBinding;
import binding.ItemOfferBinding;
import binding.ItemOfferPromoBinding;
import binding.ItemOrderBinding;
import binding.ItemOrderReceiptBinding;
import binding.ItemPromotionBinding;
import binding.ItemShopBinding;
import databinding.ItemShopSelectorBinding;
import binding.ItemShopServiceBinding;
import binding.LayoutStubEmptyBookingsBinding;
import binding.LayoutStubEmptyNewsFeedBinding;
import binding.LayoutStubEmptyOffersBinding;
import binding.LayoutStubEmptyOrdersBinding;
import binding.LayoutStubEmptyPageBindingImpl;
import binding.LayoutStubEmptyPreOrdersBinding;
import binding.LayoutStubEmptyPromotionsBinding;
import binding.LayoutStubEmptyTransactionsHistoryBinding;
import binding.LayoutStubErrorPageBinding;
import binding.LottieMessageBinding;
import binding.MessageBinding;
import binding.MessageButtonBinding;
import binding.NotificationsHistoryItemBindingImpl;
import binding.OnboardingBinding;
import binding.OrderItemBinding;
import binding.OrderRateFragmentBinding2;
import binding.OrderingFragmentBinding;
import binding.OrderingPersonCountBottomSheetDialogBinding;
import binding.OrdersListBinding;
import binding.PercentProgressCardBinding;
import binding.ParticipateInSocialProjectBinding;
import binding.PreOrderItemBinding;
import binding.PriceRangeBinding;
import binding.ProfileFragmentBinding;
import binding.ProgressBinding;
import binding.RankStatsBinding;
import binding.RatingButtonsBinding;
import binding.ReferralDialogBinding;
import binding.ReservationBottomSheetDialogBinding;
import binding.RubricsBindingImpl;
import binding.ShopsFragmentBindingImpl;
import binding.SignUpFragmentBinding;
import binding.SocialProjectDetailBinding;
import binding.SplashFragmentBinding;
import binding.StubLayoutBinding;
import binding.TabsBinding;
import binding.ThankYouForParticipatingSocialProjectBottomSheetDialogBinding;
import binding.ThumbCardBinding;
import binding.ThumbCardBinding2;
import binding.TransactionHistoryItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.com.wl.dongustavo.R;

/**
 * Apart from the two static tables this class keeps no state, so one instance can serve any number
 * of lookups. layoutIdToIndex is filled once when this class initializes, and TagLookup's map when
 * that nested class is first used; no shown code writes to either table afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are dense indices from 1 to 121 that double as
   * switch labels in getDataBinder and getDataBinderFromLastGroup. Index 0 is never stored because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as an id this mapper
   * does not handle. The initial capacity of 121 equals the number of entries put below.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(121);
  static {
        // Indices follow the alphabetical order of the layout names, starting at 1. The code only
        // needs each number to match the case label that builds that layout's binding, so
        // inserting a layout in the middle means renumbering every later entry and its case.
        layoutIdToIndex.put(R.layout.activity_auth, 1);
        layoutIdToIndex.put(R.layout.dialog_barcode, 2);
        layoutIdToIndex.put(R.layout.dialog_personal_info, 3);
        layoutIdToIndex.put(R.layout.dialog_view_referral, 4);
        layoutIdToIndex.put(R.layout.fragment_about_developer, 5);
        layoutIdToIndex.put(R.layout.fragment_article, 6);
        layoutIdToIndex.put(R.layout.fragment_authentication, 7);
        layoutIdToIndex.put(R.layout.fragment_book, 8);
        layoutIdToIndex.put(R.layout.fragment_booked, 9);
        layoutIdToIndex.put(R.layout.fragment_booking, 10);
        layoutIdToIndex.put(R.layout.fragment_bookings, 11);
        layoutIdToIndex.put(R.layout.fragment_card, 12);
        layoutIdToIndex.put(R.layout.fragment_cart, 13);
        layoutIdToIndex.put(R.layout.fragment_chain, 14);
        layoutIdToIndex.put(R.layout.fragment_chains, 15);
        layoutIdToIndex.put(R.layout.fragment_cities_filter, 16);
        layoutIdToIndex.put(R.layout.fragment_coupon, 17);
        layoutIdToIndex.put(R.layout.fragment_coupons, 18);
        layoutIdToIndex.put(R.layout.fragment_delete_account_first_step, 19);
        layoutIdToIndex.put(R.layout.fragment_delete_account_second_step, 20);
        layoutIdToIndex.put(R.layout.fragment_establishments, 21);
        layoutIdToIndex.put(R.layout.fragment_faq, 22);
        layoutIdToIndex.put(R.layout.fragment_feedback, 23);
        layoutIdToIndex.put(R.layout.fragment_invite, 24);
        layoutIdToIndex.put(R.layout.fragment_loyalty_onboarding, 25);
        layoutIdToIndex.put(R.layout.fragment_map, 26);
        layoutIdToIndex.put(R.layout.fragment_map_onboarding, 27);
        layoutIdToIndex.put(R.layout.fragment_menu_onboarding, 28);
        layoutIdToIndex.put(R.layout.fragment_news_feed, 29);
        layoutIdToIndex.put(R.layout.fragment_notifications_history, 30);
        layoutIdToIndex.put(R.layout.fragment_novelty_offers, 31);
        layoutIdToIndex.put(R.layout.fragment_offer, 32);
        layoutIdToIndex.put(R.layout.fragment_onboarding_view_pager, 33);
        layoutIdToIndex.put(R.layout.fragment_order, 34);
        layoutIdToIndex.put(R.layout.fragment_order_rate, 35);
        layoutIdToIndex.put(R.layout.fragment_ordering, 36);
        layoutIdToIndex.put(R.layout.fragment_orders, 37);
        layoutIdToIndex.put(R.layout.fragment_other, 38);
        layoutIdToIndex.put(R.layout.fragment_pre_order, 39);
        layoutIdToIndex.put(R.layout.fragment_pre_orders, 40);
        layoutIdToIndex.put(R.layout.fragment_profile, 41);
        layoutIdToIndex.put(R.layout.fragment_promotion, 42);
        layoutIdToIndex.put(R.layout.fragment_promotions_onboarding, 43);
        layoutIdToIndex.put(R.layout.fragment_purchases, 44);
        layoutIdToIndex.put(R.layout.fragment_push_onboarding, 45);
        layoutIdToIndex.put(R.layout.fragment_ranks, 46);
        layoutIdToIndex.put(R.layout.fragment_referral_system_onboarding, 47);
        layoutIdToIndex.put(R.layout.fragment_rubric_offers, 48);
        layoutIdToIndex.put(R.layout.fragment_rubrics, 49);
        layoutIdToIndex.put(R.layout.fragment_search_offers, 50);
        // Index 51 is the first of the second group: getDataBinder computes (51 - 1) / 50 = 1 and
        // rebases it to label 0.
        layoutIdToIndex.put(R.layout.fragment_shop, 51);
        layoutIdToIndex.put(R.layout.fragment_shop_selector, 52);
        layoutIdToIndex.put(R.layout.fragment_shops, 53);
        layoutIdToIndex.put(R.layout.fragment_sign_in, 54);
        layoutIdToIndex.put(R.layout.fragment_sign_up, 55);
        layoutIdToIndex.put(R.layout.fragment_social_projects, 56);
        layoutIdToIndex.put(R.layout.fragment_social_projects_detail, 57);
        layoutIdToIndex.put(R.layout.fragment_social_projects_list, 58);
        layoutIdToIndex.put(R.layout.fragment_splash, 59);
        layoutIdToIndex.put(R.layout.fragment_to_participate_in_social_project, 60);
        layoutIdToIndex.put(R.layout.fragment_transactions_history, 61);
        layoutIdToIndex.put(R.layout.info_how_works_social_project_bottom_sheet_dialog, 62);
        layoutIdToIndex.put(R.layout.item_append, 63);
        layoutIdToIndex.put(R.layout.item_booking, 64);
        layoutIdToIndex.put(R.layout.item_cart, 65);
        layoutIdToIndex.put(R.layout.item_chain, 66);
        layoutIdToIndex.put(R.layout.item_city, 67);
        layoutIdToIndex.put(R.layout.item_consumer_referrals, 68);
        layoutIdToIndex.put(R.layout.item_container_body_rank, 69);
        layoutIdToIndex.put(R.layout.item_container_rank, 70);
        layoutIdToIndex.put(R.layout.item_container_rank_selection_criteria, 71);
        layoutIdToIndex.put(R.layout.item_coupon, 72);
        layoutIdToIndex.put(R.layout.item_faq, 73);
        layoutIdToIndex.put(R.layout.item_flipper, 74);
        layoutIdToIndex.put(R.layout.item_guest, 75);
        layoutIdToIndex.put(R.layout.item_html_image, 76);
        layoutIdToIndex.put(R.layout.item_html_text, 77);
        layoutIdToIndex.put(R.layout.item_html_video, 78);
        layoutIdToIndex.put(R.layout.item_image, 79);
        layoutIdToIndex.put(R.layout.item_list_separator_date, 80);
        layoutIdToIndex.put(R.layout.item_news_feed, 81);
        layoutIdToIndex.put(R.layout.item_news_feed_home, 82);
        layoutIdToIndex.put(R.layout.item_notification_history, 83);
        layoutIdToIndex.put(R.layout.item_offer, 84);
        layoutIdToIndex.put(R.layout.item_offer_promo, 85);
        layoutIdToIndex.put(R.layout.item_order, 86);
        layoutIdToIndex.put(R.layout.item_order_promo, 87);
        layoutIdToIndex.put(R.layout.item_order_receipt, 88);
        layoutIdToIndex.put(R.layout.item_pre_order, 89);
        layoutIdToIndex.put(R.layout.item_pre_order_receipt, 90);
        layoutIdToIndex.put(R.layout.item_promotion, 91);
        layoutIdToIndex.put(R.layout.item_rank, 92);
        layoutIdToIndex.put(R.layout.item_shop, 93);
        layoutIdToIndex.put(R.layout.item_shop_pre_order_delivery_price, 94);
        layoutIdToIndex.put(R.layout.item_shop_selector, 95);
        layoutIdToIndex.put(R.layout.item_shop_service, 96);
        layoutIdToIndex.put(R.layout.item_social_project, 97);
        layoutIdToIndex.put(R.layout.item_time, 98);
        layoutIdToIndex.put(R.layout.item_transaction_history, 99);
        // Index 100 is the last of the second group: (100 - 1) / 50 = 1 and 100 - 51 = 49, the
        // final label of that switch.
        layoutIdToIndex.put(R.layout.layout_stub_empty_bookings, 100);
        // Index 101 starts the third group, because (101 - 1) / 50 = 2. Layouts from here on are
        // resolved in getDataBinderFromLastGroup, with the index passed unchanged.
        layoutIdToIndex.put(R.layout.layout_stub_empty_cart, 101);
        layoutIdToIndex.put(R.layout.layout_stub_empty_coupons, 102);
        layoutIdToIndex.put(R.layout.layout_stub_empty_news_feed, 103);
        layoutIdToIndex.put(R.layout.layout_stub_empty_notifications_history, 104);
        layoutIdToIndex.put(R.layout.layout_stub_empty_offers, 105);
        layoutIdToIndex.put(R.layout.layout_stub_empty_orders, 106);
        layoutIdToIndex.put(R.layout.layout_stub_empty_page, 107);
        layoutIdToIndex.put(R.layout.layout_stub_empty_pre_orders, 108);
        layoutIdToIndex.put(R.layout.layout_stub_empty_promotions, 109);
        layoutIdToIndex.put(R.layout.layout_stub_empty_search, 110);
        layoutIdToIndex.put(R.layout.layout_stub_empty_transactions_history, 111);
        layoutIdToIndex.put(R.layout.layout_stub_error_list, 112);
        layoutIdToIndex.put(R.layout.layout_stub_error_page, 113);
        layoutIdToIndex.put(R.layout.layout_stub_login_without_registration, 114);
        layoutIdToIndex.put(R.layout.ordering_date_time_bottom_sheet_dialog, 115);
        layoutIdToIndex.put(R.layout.ordering_person_count_bottom_sheet_dialog, 116);
        layoutIdToIndex.put(R.layout.progress_layout, 117);
        layoutIdToIndex.put(R.layout.reservation_bottom_sheet_dialog, 118);
        layoutIdToIndex.put(R.layout.stub_layout, 119);
        layoutIdToIndex.put(R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog, 120);
        // Index 121 is the highest. It equals the capacity given to both tables and the last case
        // label in getDataBinderFromLastGroup.
        layoutIdToIndex.put(R.layout.view_rating, 121);
  }
  /**
   * Builds the binding for a single root view already inflated from layoutId. It translates the
   * resource id to its index, requires a tag on the view, picks the group, and lets the case for
   * that index compare the tag with the one string it expects. A match returns a new binding; a
   * mismatched tag throws IllegalArgumentException; an untagged view throws RuntimeException; a
   * layout id missing from layoutIdToIndex returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from layoutIdToIndex yields 0 here, so the next check fails and the method
    // returns null without reading the view at all.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Every stored index is 1 or more, so this test alone separates known layouts from unknown
    // ones.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts may be untagged without
      // error.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to any case. This is raised as
      // an unchecked RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 indices.
      int group = (localizedLayoutId - 1) / 50;
      // Indices 1 to 50 give group 0 and are switched on directly, so the case labels here equal
      // the stored index.
      if(group == 0) {
      // Every index from 1 to 50 has a case, and every case either returns or throws. For group 0,
      // control therefore never falls out of this switch, and the group checks below are only
      // reached for groups 1 and 2.
      switch(localizedLayoutId) {
        // Example: activity_auth is stored as index 1, and (1 - 1) / 50 = 0, so it lands here. It
        // succeeds only when the root view's tag is exactly the string tested below.
        case  1: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // any other text, simply fails the test and reaches the throw instead of raising a
          // ClassCastException.
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBinding(component, view);
          }
          // Reached when the layout is known but the tag names something else. The message
          // argument is the result of d.d applied to this layout's fixed text and the received
          // tag, and every other case follows the same pattern.
          throw new IllegalArgumentException(d.d("The tag for activity_auth is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/dialog_barcode_0".equals(tag)) {
            // The binding class for each layout is fixed by this switch alone, and class names
            // need not echo layout names, as with dialog_barcode here. Look up the case rather
            // than inferring the class from a name.
            return new CardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for dialog_barcode is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/dialog_personal_info_0".equals(tag)) {
            return new DialogPersonalInfoBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for dialog_personal_info is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/dialog_view_referral_0".equals(tag)) {
            return new ReferralDialogBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for dialog_view_referral is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/fragment_about_developer_0".equals(tag)) {
            return new AboutDeveloperBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_about_developer is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/fragment_article_0".equals(tag)) {
            return new FragmentArticleBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_article is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/fragment_authentication_0".equals(tag)) {
            return new AuthenticationFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_authentication is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/fragment_book_0".equals(tag)) {
            return new FragmentBookBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_book is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/fragment_booked_0".equals(tag)) {
            return new FragmentBookedBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_booked is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/fragment_booking_0".equals(tag)) {
            return new FragmentBookingBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_booking is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/fragment_bookings_0".equals(tag)) {
            return new FragmentBookingsBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_bookings is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/fragment_card_0".equals(tag)) {
            // fragment_card, at index 12, is bound by a different class from dialog_barcode at
            // index 2, so the two layouts do not share a binding type.
            return new CardFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_card is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_cart is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/fragment_chain_0".equals(tag)) {
            return new FragmentChainBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_chain is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/fragment_chains_0".equals(tag)) {
            return new ChainsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_chains is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/fragment_cities_filter_0".equals(tag)) {
            return new FragmentCitiesFilterBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_cities_filter is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new CouponFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_coupon is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/fragment_coupons_0".equals(tag)) {
            return new FragmentCouponsBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_coupons is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/fragment_delete_account_first_step_0".equals(tag)) {
            return new FragmentDeleteAccountFirstStepBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_delete_account_first_step is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/fragment_delete_account_second_step_0".equals(tag)) {
            return new DeleteAccountSecondStepBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_delete_account_second_step is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/fragment_establishments_0".equals(tag)) {
            return new TabsBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_establishments is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new OrdersListBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_faq is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_feedback is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/fragment_invite_0".equals(tag)) {
            return new InviteFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_invite is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/fragment_loyalty_onboarding_0".equals(tag)) {
            return new FragmentLoyaltyOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_loyalty_onboarding is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_map is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/fragment_map_onboarding_0".equals(tag)) {
            return new FragmentMapOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_map_onboarding is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/fragment_menu_onboarding_0".equals(tag)) {
            return new FrameTextBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_menu_onboarding is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/fragment_news_feed_0".equals(tag)) {
            return new FragmentNewsFeedBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_news_feed is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/fragment_notifications_history_0".equals(tag)) {
            return new FragmentNotificationsHistoryBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_notifications_history is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/fragment_novelty_offers_0".equals(tag)) {
            return new FragmentNoveltyOffersBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_novelty_offers is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/fragment_offer_0".equals(tag)) {
            return new FragmentOfferBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_offer is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/fragment_onboarding_view_pager_0".equals(tag)) {
            return new OnboardingBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_onboarding_view_pager is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_order is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/fragment_order_rate_0".equals(tag)) {
            return new OrderRateFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_order_rate is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/fragment_ordering_0".equals(tag)) {
            return new OrderingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_ordering is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/fragment_orders_0".equals(tag)) {
            return new FragmentOrdersBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_orders is invalid. Received: ", tag));
        }
        case  38: {
          if ("layout/fragment_other_0".equals(tag)) {
            return new FragmentOtherBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_other is invalid. Received: ", tag));
        }
        case  39: {
          if ("layout/fragment_pre_order_0".equals(tag)) {
            return new FragmentPreOrderBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_pre_order is invalid. Received: ", tag));
        }
        case  40: {
          if ("layout/fragment_pre_orders_0".equals(tag)) {
            return new FragmentPreOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_pre_orders is invalid. Received: ", tag));
        }
        case  41: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_profile is invalid. Received: ", tag));
        }
        case  42: {
          if ("layout/fragment_promotion_0".equals(tag)) {
            return new FragmentPromotionBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_promotion is invalid. Received: ", tag));
        }
        case  43: {
          if ("layout/fragment_promotions_onboarding_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_promotions_onboarding is invalid. Received: ", tag));
        }
        case  44: {
          if ("layout/fragment_purchases_0".equals(tag)) {
            return new FragmentPurchasesBinding2(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_purchases is invalid. Received: ", tag));
        }
        case  45: {
          if ("layout/fragment_push_onboarding_0".equals(tag)) {
            return new FragmentPushOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_push_onboarding is invalid. Received: ", tag));
        }
        case  46: {
          if ("layout/fragment_ranks_0".equals(tag)) {
            return new FragmentRanksBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_ranks is invalid. Received: ", tag));
        }
        case  47: {
          if ("layout/fragment_referral_system_onboarding_0".equals(tag)) {
            return new ImageTextOverlayBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_referral_system_onboarding is invalid. Received: ", tag));
        }
        case  48: {
          if ("layout/fragment_rubric_offers_0".equals(tag)) {
            return new FragmentRubricOffersBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_rubric_offers is invalid. Received: ", tag));
        }
        case  49: {
          if ("layout/fragment_rubrics_0".equals(tag)) {
            return new RubricsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_rubrics is invalid. Received: ", tag));
        }
        // Index 50 is the boundary of group 0: (50 - 1) / 50 = 0, so it still uses its direct
        // label, while 51 moves on to the next switch.
        case  50: {
          if ("layout/fragment_search_offers_0".equals(tag)) {
            return new FragmentSearchOffersBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_search_offers is invalid. Received: ", tag));
        }
      }
      }
      // Indices 51 to 100 give group 1, because (51 - 1) / 50 and (100 - 1) / 50 both equal 1.
      if(group == 1) {
      // Rebasing by 51 maps indices 51 to 100 onto labels 0 to 49. For example, fragment_shop at
      // 51 becomes 0 and layout_stub_empty_bookings at 100 becomes 49. Changing the group size of
      // 50 would require changing this offset and every label below.
      localizedLayoutId -= 51;
      // As in group 0, all 50 labels from 0 to 49 are present and each one returns or throws, so
      // the group 2 check after this switch is never reached for these indices.
      switch(localizedLayoutId) {
        case  0: {
          // Tags follow the same form as in group 0, "layout/" followed by the layout name and
          // "_0". A layout resource whose root tag differs from this literal always fails here.
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_shop is invalid. Received: ", tag));
        }
        case  1: {
          if ("layout/fragment_shop_selector_0".equals(tag)) {
            return new ShopSelectorBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_shop_selector is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/fragment_shops_0".equals(tag)) {
            return new ShopsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_shops is invalid. Received: ", tag));
        }
        case  3: {
          // Label 3 is index 54, fragment_sign_in: (54 - 1) / 50 = 1 and 54 - 51 = 3.
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_sign_in is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new SignUpFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_sign_up is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/fragment_social_projects_0".equals(tag)) {
            return new FragmentSocialProjectsBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_social_projects is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/fragment_social_projects_detail_0".equals(tag)) {
            return new SocialProjectDetailBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_social_projects_detail is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/fragment_social_projects_list_0".equals(tag)) {
            return new FragmentSocialProjectsListBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_social_projects_list is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new SplashFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_splash is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/fragment_to_participate_in_social_project_0".equals(tag)) {
            return new ParticipateInSocialProjectBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_to_participate_in_social_project is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/fragment_transactions_history_0".equals(tag)) {
            return new FragmentTransactionsHistoryBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for fragment_transactions_history is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/info_how_works_social_project_bottom_sheet_dialog_0".equals(tag)) {
            return new HowWorksBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for info_how_works_social_project_bottom_sheet_dialog is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/item_append_0".equals(tag)) {
            return new ItemAppendBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_append is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/item_booking_0".equals(tag)) {
            return new BookingItemBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_booking is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/item_cart_0".equals(tag)) {
            return new ItemCartBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_cart is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/item_chain_0".equals(tag)) {
            return new ThumbCardBinding2(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_chain is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/item_city_0".equals(tag)) {
            return new ItemCityBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_city is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/item_consumer_referrals_0".equals(tag)) {
            return new BonusItemBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_consumer_referrals is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/item_container_body_rank_0".equals(tag)) {
            return new ItemContainerBodyRankBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_container_body_rank is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/item_container_rank_0".equals(tag)) {
            return new ItemContainerRankBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_container_rank is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/item_container_rank_selection_criteria_0".equals(tag)) {
            return new ItemContainerRankSelectionCriteriaBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_container_rank_selection_criteria is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_coupon is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/item_faq_0".equals(tag)) {
            return new ItemFaqBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_faq is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/item_flipper_0".equals(tag)) {
            return new ItemFlipperBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_flipper is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/item_guest_0".equals(tag)) {
            return new ItemGuestBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_guest is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/item_html_image_0".equals(tag)) {
            return new HtmlImageItemBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_html_image is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/item_html_text_0".equals(tag)) {
            return new ItemHtmlTextBinding2(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_html_text is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/item_html_video_0".equals(tag)) {
            return new ItemHtmlVideoBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_html_video is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_image is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/item_list_separator_date_0".equals(tag)) {
            return new ItemListSeparatorDateBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_list_separator_date is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/item_news_feed_0".equals(tag)) {
            return new ItemNewsFeedBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_news_feed is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/item_news_feed_home_0".equals(tag)) {
            return new ThumbCardBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_news_feed_home is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/item_notification_history_0".equals(tag)) {
            return new NotificationsHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_notification_history is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/item_offer_0".equals(tag)) {
            return new ItemOfferBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_offer is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/item_offer_promo_0".equals(tag)) {
            return new ItemOfferPromoBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_offer_promo is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_order is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/item_order_promo_0".equals(tag)) {
            return new PercentProgressCardBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_order_promo is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/item_order_receipt_0".equals(tag)) {
            return new ItemOrderReceiptBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_order_receipt is invalid. Received: ", tag));
        }
        case  38: {
          if ("layout/item_pre_order_0".equals(tag)) {
            return new PreOrderItemBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_pre_order is invalid. Received: ", tag));
        }
        case  39: {
          if ("layout/item_pre_order_receipt_0".equals(tag)) {
            return new OrderItemBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_pre_order_receipt is invalid. Received: ", tag));
        }
        case  40: {
          if ("layout/item_promotion_0".equals(tag)) {
            return new ItemPromotionBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_promotion is invalid. Received: ", tag));
        }
        case  41: {
          if ("layout/item_rank_0".equals(tag)) {
            return new RankStatsBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_rank is invalid. Received: ", tag));
        }
        case  42: {
          if ("layout/item_shop_0".equals(tag)) {
            return new ItemShopBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_shop is invalid. Received: ", tag));
        }
        case  43: {
          if ("layout/item_shop_pre_order_delivery_price_0".equals(tag)) {
            return new PriceRangeBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_shop_pre_order_delivery_price is invalid. Received: ", tag));
        }
        case  44: {
          if ("layout/item_shop_selector_0".equals(tag)) {
            // ItemShopSelectorBinding is the only binding here imported from the databinding
            // package rather than binding. Moving or renaming it means updating that import, not
            // the binding package's.
            return new ItemShopSelectorBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_shop_selector is invalid. Received: ", tag));
        }
        case  45: {
          if ("layout/item_shop_service_0".equals(tag)) {
            return new ItemShopServiceBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_shop_service is invalid. Received: ", tag));
        }
        case  46: {
          if ("layout/item_social_project_0".equals(tag)) {
            return new CharityCardBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_social_project is invalid. Received: ", tag));
        }
        case  47: {
          if ("layout/item_time_0".equals(tag)) {
            return new ButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_time is invalid. Received: ", tag));
        }
        case  48: {
          if ("layout/item_transaction_history_0".equals(tag)) {
            return new TransactionHistoryItemBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for item_transaction_history is invalid. Received: ", tag));
        }
        // Label 49 is the top of the rebased range and corresponds to stored index 100.
        case  49: {
          if ("layout/layout_stub_empty_bookings_0".equals(tag)) {
            return new LayoutStubEmptyBookingsBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for layout_stub_empty_bookings is invalid. Received: ", tag));
        }
      }
      }
      // Any index from 101 to 150 gives (index - 1) / 50 = 2, but only 101 to 121 are assigned.
      // Another value in that span would reach the default branch of the called method and return
      // null.
      if(group == 2) {
        // Unlike group 1, the index is passed without rebasing, so the labels in
        // getDataBinderFromLastGroup are the raw values 101 to 121. The labels must move together
        // with any offset added here.
        return getDataBinderFromLastGroup(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when layoutIdToIndex has no entry for layoutId; the view and its tag are left
    // untouched.
    return null;
  }

  /**
   * Returns the mappers this one depends on: a single-element list holding a new instance of the
   * base-adapters DataBinderMapperImpl from the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list and a fresh mapper instance are built on every call. The capacity of 1 matches
    // the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variant of getDataBinder for a layout that is given as several root views. Only the first
   * view's tag is checked, and only when layoutId is present in layoutIdToIndex.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Checked first, so that view[0] below can neither index an empty array nor dereference a null
    // one.
    if(view == null || view.length == 0) {
      return null;
    }
    // Uses the same index table and the same greater-than-zero test as the single-view method, so
    // an unknown layout id skips the tag check entirely.
    if(layoutIdToIndex.get(layoutId) > 0) {
      final Object tag = view[0].getTag();
      // As in the single-view method, a known layout whose first root view has no tag throws an
      // unchecked RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  /**
   * Reverse lookup from a root-view tag string to its R.layout id through TagLookup. For example,
   * "layout/item_cart_0" returns R.layout.item_cart, while a tag with another suffix or an
   * unlisted name returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, the same value an unknown tag gets, so
    // callers see one sentinel for both cases.
    if (tag == null) {
      return 0;
    }
    // The null test on tmpVal must come before any unboxing, because the conditional below has
    // type int and unboxing a null Integer would throw NullPointerException.
    Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds bindings for indices 101 to 121, using the raw index as the case label. It is public
   * and final, but it expects an index taken from layoutIdToIndex, not a resource id. An index
   * from the first two groups, or any other value, hits the default branch and returns null. The
   * tag is expected to be non-null, as getDataBinder has already checked it.
   */
  public final ViewDataBinding getDataBinderFromLastGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Example: layout_stub_empty_cart is index 101; getDataBinder computes (101 - 1) / 50 = 2
        // and passes 101 unchanged, so the index matches this label.
        case  101: {
          // The same rule applies as in the other groups: the tag must equal this exact String, or
          // the case throws IllegalArgumentException below.
          if ("layout/layout_stub_empty_cart_0".equals(tag)) {
            return new MessageButtonBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for layout_stub_empty_cart is invalid. Received: ", tag));
        }
        case  102: {
          if ("layout/layout_stub_empty_coupons_0".equals(tag)) {
            return new IconMessageBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for layout_stub_empty_coupons is invalid. Received: ", tag));
        }
        case  103: {
          if ("layout/layout_stub_empty_news_feed_0".equals(tag)) {
            return new LayoutStubEmptyNewsFeedBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for layout_stub_empty_news_feed is invalid. Received: ", tag));
        }
        case  104: {
          if ("layout/layout_stub_empty_notifications_history_0".equals(tag)) {
            return new MessageBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for layout_stub_empty_notifications_history is invalid. Received: ", tag));
        }
        case  105: {
          if ("layout/layout_stub_empty_offers_0".equals(tag)) {
            return new LayoutStubEmptyOffersBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for layout_stub_empty_offers is invalid. Received: ", tag));
        }
        case  106: {
          if ("layout/layout_stub_empty_orders_0".equals(tag)) {
            return new LayoutStubEmptyOrdersBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for layout_stub_empty_orders is invalid. Received: ", tag));
        }
        case  107: {
          if ("layout/layout_stub_empty_page_0".equals(tag)) {
            return new LayoutStubEmptyPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for layout_stub_empty_page is invalid. Received: ", tag));
        }
        case  108: {
          if ("layout/layout_stub_empty_pre_orders_0".equals(tag)) {
            return new LayoutStubEmptyPreOrdersBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for layout_stub_empty_pre_orders is invalid. Received: ", tag));
        }
        case  109: {
          if ("layout/layout_stub_empty_promotions_0".equals(tag)) {
            return new LayoutStubEmptyPromotionsBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for layout_stub_empty_promotions is invalid. Received: ", tag));
        }
        case  110: {
          if ("layout/layout_stub_empty_search_0".equals(tag)) {
            return new IconMessageBinding2(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for layout_stub_empty_search is invalid. Received: ", tag));
        }
        case  111: {
          if ("layout/layout_stub_empty_transactions_history_0".equals(tag)) {
            return new LayoutStubEmptyTransactionsHistoryBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for layout_stub_empty_transactions_history is invalid. Received: ", tag));
        }
        case  112: {
          if ("layout/layout_stub_error_list_0".equals(tag)) {
            return new ErrorStubBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for layout_stub_error_list is invalid. Received: ", tag));
        }
        case  113: {
          if ("layout/layout_stub_error_page_0".equals(tag)) {
            return new LayoutStubErrorPageBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for layout_stub_error_page is invalid. Received: ", tag));
        }
        case  114: {
          if ("layout/layout_stub_login_without_registration_0".equals(tag)) {
            return new LottieMessageBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for layout_stub_login_without_registration is invalid. Received: ", tag));
        }
        case  115: {
          if ("layout/ordering_date_time_bottom_sheet_dialog_0".equals(tag)) {
            return new DateTimePickerBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for ordering_date_time_bottom_sheet_dialog is invalid. Received: ", tag));
        }
        case  116: {
          if ("layout/ordering_person_count_bottom_sheet_dialog_0".equals(tag)) {
            return new OrderingPersonCountBottomSheetDialogBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for ordering_person_count_bottom_sheet_dialog is invalid. Received: ", tag));
        }
        case  117: {
          if ("layout/progress_layout_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for progress_layout is invalid. Received: ", tag));
        }
        case  118: {
          if ("layout/reservation_bottom_sheet_dialog_0".equals(tag)) {
            return new ReservationBottomSheetDialogBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for reservation_bottom_sheet_dialog is invalid. Received: ", tag));
        }
        case  119: {
          if ("layout/stub_layout_0".equals(tag)) {
            return new StubLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for stub_layout is invalid. Received: ", tag));
        }
        case  120: {
          if ("layout/thank_you_for_participating_social_project_bottom_sheet_dialog_0".equals(tag)) {
            return new ThankYouForParticipatingSocialProjectBottomSheetDialogBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for thank_you_for_participating_social_project_bottom_sheet_dialog is invalid. Received: ", tag));
        }
        // view_rating, index 121, is the last assigned index, and (121 - 1) / 50 = 2 routes it
        // here.
        case  121: {
          if ("layout/view_rating_0".equals(tag)) {
            return new RatingButtonsBinding(component, view);
          }
          throw new IllegalArgumentException(d.d("The tag for view_rating is invalid. Received: ", tag));
        }
        // Any other index, including valid ones from groups 0 and 1, returns null here rather than
        // throwing.
        default:
          return null;
      }
  }

  /**
   * Maps each accepted root-view tag string to its R.layout id for getLayoutId. As a nested static
   * class, its map is built only when TagLookup is first used, not when the outer class loads.
   */
  public static class TagLookup {
    /**
     * Holds one entry per layout, 121 in all, matching layoutIdToIndex. Each key is the string
     * that the corresponding case in getDataBinder accepts, so a tag renamed in one place must be
     * renamed in the other too.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(121);

    static {
        // Every key here follows the form "layout/" plus the layout name plus "_0", and only that
        // single form is registered for each layout.
        tagToLayoutId.put("layout/activity_auth_0", R.layout.activity_auth);
        tagToLayoutId.put("layout/dialog_barcode_0", R.layout.dialog_barcode);
        tagToLayoutId.put("layout/dialog_personal_info_0", R.layout.dialog_personal_info);
        tagToLayoutId.put("layout/dialog_view_referral_0", R.layout.dialog_view_referral);
        tagToLayoutId.put("layout/fragment_about_developer_0", R.layout.fragment_about_developer);
        tagToLayoutId.put("layout/fragment_article_0", R.layout.fragment_article);
        tagToLayoutId.put("layout/fragment_authentication_0", R.layout.fragment_authentication);
        tagToLayoutId.put("layout/fragment_book_0", R.layout.fragment_book);
        tagToLayoutId.put("layout/fragment_booked_0", R.layout.fragment_booked);
        tagToLayoutId.put("layout/fragment_booking_0", R.layout.fragment_booking);
        tagToLayoutId.put("layout/fragment_bookings_0", R.layout.fragment_bookings);
        tagToLayoutId.put("layout/fragment_card_0", R.layout.fragment_card);
        tagToLayoutId.put("layout/fragment_cart_0", R.layout.fragment_cart);
        tagToLayoutId.put("layout/fragment_chain_0", R.layout.fragment_chain);
        tagToLayoutId.put("layout/fragment_chains_0", R.layout.fragment_chains);
        tagToLayoutId.put("layout/fragment_cities_filter_0", R.layout.fragment_cities_filter);
        tagToLayoutId.put("layout/fragment_coupon_0", R.layout.fragment_coupon);
        tagToLayoutId.put("layout/fragment_coupons_0", R.layout.fragment_coupons);
        tagToLayoutId.put("layout/fragment_delete_account_first_step_0", R.layout.fragment_delete_account_first_step);
        tagToLayoutId.put("layout/fragment_delete_account_second_step_0", R.layout.fragment_delete_account_second_step);
        tagToLayoutId.put("layout/fragment_establishments_0", R.layout.fragment_establishments);
        tagToLayoutId.put("layout/fragment_faq_0", R.layout.fragment_faq);
        tagToLayoutId.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
        tagToLayoutId.put("layout/fragment_invite_0", R.layout.fragment_invite);
        tagToLayoutId.put("layout/fragment_loyalty_onboarding_0", R.layout.fragment_loyalty_onboarding);
        tagToLayoutId.put("layout/fragment_map_0", R.layout.fragment_map);
        tagToLayoutId.put("layout/fragment_map_onboarding_0", R.layout.fragment_map_onboarding);
        tagToLayoutId.put("layout/fragment_menu_onboarding_0", R.layout.fragment_menu_onboarding);
        tagToLayoutId.put("layout/fragment_news_feed_0", R.layout.fragment_news_feed);
        tagToLayoutId.put("layout/fragment_notifications_history_0", R.layout.fragment_notifications_history);
        tagToLayoutId.put("layout/fragment_novelty_offers_0", R.layout.fragment_novelty_offers);
        tagToLayoutId.put("layout/fragment_offer_0", R.layout.fragment_offer);
        tagToLayoutId.put("layout/fragment_onboarding_view_pager_0", R.layout.fragment_onboarding_view_pager);
        tagToLayoutId.put("layout/fragment_order_0", R.layout.fragment_order);
        tagToLayoutId.put("layout/fragment_order_rate_0", R.layout.fragment_order_rate);
        tagToLayoutId.put("layout/fragment_ordering_0", R.layout.fragment_ordering);
        tagToLayoutId.put("layout/fragment_orders_0", R.layout.fragment_orders);
        tagToLayoutId.put("layout/fragment_other_0", R.layout.fragment_other);
        tagToLayoutId.put("layout/fragment_pre_order_0", R.layout.fragment_pre_order);
        tagToLayoutId.put("layout/fragment_pre_orders_0", R.layout.fragment_pre_orders);
        tagToLayoutId.put("layout/fragment_profile_0", R.layout.fragment_profile);
        tagToLayoutId.put("layout/fragment_promotion_0", R.layout.fragment_promotion);
        tagToLayoutId.put("layout/fragment_promotions_onboarding_0", R.layout.fragment_promotions_onboarding);
        tagToLayoutId.put("layout/fragment_purchases_0", R.layout.fragment_purchases);
        tagToLayoutId.put("layout/fragment_push_onboarding_0", R.layout.fragment_push_onboarding);
        tagToLayoutId.put("layout/fragment_ranks_0", R.layout.fragment_ranks);
        tagToLayoutId.put("layout/fragment_referral_system_onboarding_0", R.layout.fragment_referral_system_onboarding);
        tagToLayoutId.put("layout/fragment_rubric_offers_0", R.layout.fragment_rubric_offers);
        tagToLayoutId.put("layout/fragment_rubrics_0", R.layout.fragment_rubrics);
        tagToLayoutId.put("layout/fragment_search_offers_0", R.layout.fragment_search_offers);
        tagToLayoutId.put("layout/fragment_shop_0", R.layout.fragment_shop);
        tagToLayoutId.put("layout/fragment_shop_selector_0", R.layout.fragment_shop_selector);
        tagToLayoutId.put("layout/fragment_shops_0", R.layout.fragment_shops);
        tagToLayoutId.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
        tagToLayoutId.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
        tagToLayoutId.put("layout/fragment_social_projects_0", R.layout.fragment_social_projects);
        tagToLayoutId.put("layout/fragment_social_projects_detail_0", R.layout.fragment_social_projects_detail);
        tagToLayoutId.put("layout/fragment_social_projects_list_0", R.layout.fragment_social_projects_list);
        tagToLayoutId.put("layout/fragment_splash_0", R.layout.fragment_splash);
        tagToLayoutId.put("layout/fragment_to_participate_in_social_project_0", R.layout.fragment_to_participate_in_social_project);
        tagToLayoutId.put("layout/fragment_transactions_history_0", R.layout.fragment_transactions_history);
        tagToLayoutId.put("layout/info_how_works_social_project_bottom_sheet_dialog_0", R.layout.info_how_works_social_project_bottom_sheet_dialog);
        tagToLayoutId.put("layout/item_append_0", R.layout.item_append);
        tagToLayoutId.put("layout/item_booking_0", R.layout.item_booking);
        tagToLayoutId.put("layout/item_cart_0", R.layout.item_cart);
        tagToLayoutId.put("layout/item_chain_0", R.layout.item_chain);
        tagToLayoutId.put("layout/item_city_0", R.layout.item_city);
        tagToLayoutId.put("layout/item_consumer_referrals_0", R.layout.item_consumer_referrals);
        tagToLayoutId.put("layout/item_container_body_rank_0", R.layout.item_container_body_rank);
        tagToLayoutId.put("layout/item_container_rank_0", R.layout.item_container_rank);
        tagToLayoutId.put("layout/item_container_rank_selection_criteria_0", R.layout.item_container_rank_selection_criteria);
        tagToLayoutId.put("layout/item_coupon_0", R.layout.item_coupon);
        tagToLayoutId.put("layout/item_faq_0", R.layout.item_faq);
        tagToLayoutId.put("layout/item_flipper_0", R.layout.item_flipper);
        tagToLayoutId.put("layout/item_guest_0", R.layout.item_guest);
        tagToLayoutId.put("layout/item_html_image_0", R.layout.item_html_image);
        tagToLayoutId.put("layout/item_html_text_0", R.layout.item_html_text);
        tagToLayoutId.put("layout/item_html_video_0", R.layout.item_html_video);
        tagToLayoutId.put("layout/item_image_0", R.layout.item_image);
        tagToLayoutId.put("layout/item_list_separator_date_0", R.layout.item_list_separator_date);
        tagToLayoutId.put("layout/item_news_feed_0", R.layout.item_news_feed);
        tagToLayoutId.put("layout/item_news_feed_home_0", R.layout.item_news_feed_home);
        tagToLayoutId.put("layout/item_notification_history_0", R.layout.item_notification_history);
        tagToLayoutId.put("layout/item_offer_0", R.layout.item_offer);
        tagToLayoutId.put("layout/item_offer_promo_0", R.layout.item_offer_promo);
        tagToLayoutId.put("layout/item_order_0", R.layout.item_order);
        tagToLayoutId.put("layout/item_order_promo_0", R.layout.item_order_promo);
        tagToLayoutId.put("layout/item_order_receipt_0", R.layout.item_order_receipt);
        tagToLayoutId.put("layout/item_pre_order_0", R.layout.item_pre_order);
        tagToLayoutId.put("layout/item_pre_order_receipt_0", R.layout.item_pre_order_receipt);
        tagToLayoutId.put("layout/item_promotion_0", R.layout.item_promotion);
        tagToLayoutId.put("layout/item_rank_0", R.layout.item_rank);
        tagToLayoutId.put("layout/item_shop_0", R.layout.item_shop);
        tagToLayoutId.put("layout/item_shop_pre_order_delivery_price_0", R.layout.item_shop_pre_order_delivery_price);
        tagToLayoutId.put("layout/item_shop_selector_0", R.layout.item_shop_selector);
        tagToLayoutId.put("layout/item_shop_service_0", R.layout.item_shop_service);
        tagToLayoutId.put("layout/item_social_project_0", R.layout.item_social_project);
        tagToLayoutId.put("layout/item_time_0", R.layout.item_time);
        tagToLayoutId.put("layout/item_transaction_history_0", R.layout.item_transaction_history);
        tagToLayoutId.put("layout/layout_stub_empty_bookings_0", R.layout.layout_stub_empty_bookings);
        tagToLayoutId.put("layout/layout_stub_empty_cart_0", R.layout.layout_stub_empty_cart);
        tagToLayoutId.put("layout/layout_stub_empty_coupons_0", R.layout.layout_stub_empty_coupons);
        tagToLayoutId.put("layout/layout_stub_empty_news_feed_0", R.layout.layout_stub_empty_news_feed);
        tagToLayoutId.put("layout/layout_stub_empty_notifications_history_0", R.layout.layout_stub_empty_notifications_history);
        tagToLayoutId.put("layout/layout_stub_empty_offers_0", R.layout.layout_stub_empty_offers);
        tagToLayoutId.put("layout/layout_stub_empty_orders_0", R.layout.layout_stub_empty_orders);
        tagToLayoutId.put("layout/layout_stub_empty_page_0", R.layout.layout_stub_empty_page);
        tagToLayoutId.put("layout/layout_stub_empty_pre_orders_0", R.layout.layout_stub_empty_pre_orders);
        tagToLayoutId.put("layout/layout_stub_empty_promotions_0", R.layout.layout_stub_empty_promotions);
        tagToLayoutId.put("layout/layout_stub_empty_search_0", R.layout.layout_stub_empty_search);
        tagToLayoutId.put("layout/layout_stub_empty_transactions_history_0", R.layout.layout_stub_empty_transactions_history);
        tagToLayoutId.put("layout/layout_stub_error_list_0", R.layout.layout_stub_error_list);
        tagToLayoutId.put("layout/layout_stub_error_page_0", R.layout.layout_stub_error_page);
        tagToLayoutId.put("layout/layout_stub_login_without_registration_0", R.layout.layout_stub_login_without_registration);
        tagToLayoutId.put("layout/ordering_date_time_bottom_sheet_dialog_0", R.layout.ordering_date_time_bottom_sheet_dialog);
        tagToLayoutId.put("layout/ordering_person_count_bottom_sheet_dialog_0", R.layout.ordering_person_count_bottom_sheet_dialog);
        tagToLayoutId.put("layout/progress_layout_0", R.layout.progress_layout);
        tagToLayoutId.put("layout/reservation_bottom_sheet_dialog_0", R.layout.reservation_bottom_sheet_dialog);
        tagToLayoutId.put("layout/stub_layout_0", R.layout.stub_layout);
        tagToLayoutId.put("layout/thank_you_for_participating_social_project_bottom_sheet_dialog_0", R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog);
        tagToLayoutId.put("layout/view_rating_0", R.layout.view_rating);
    }
  }

  /**
   * Turns a BR field id back into its field name by reflection. Each public field of
   * ua.com.wl.dongustavo.BR is read as a static int, and the first whose value equals localId
   * supplies the name. For example, if BR had a public field item with value 5,
   * convertBrIdToString(5) would return "item".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // getFields is called and the whole array scanned on every call; nothing is cached between
    // calls.
    for (java.lang.reflect.Field field : ua.com.wl.dongustavo.BR.class.getFields()) {
      // A field whose read throws IllegalAccessException is skipped, and the scan goes on to the
      // next field.
      try {
        // getInt(null) reads the field as a static field. The first match wins, so if two fields
        // held the same value the name returned would depend on the array order from getFields,
        // which that API leaves unspecified.
        if (field.getInt(null) == localId) return field.getName();
      } catch (IllegalAccessException ignored) {
      }
    }
    // Reached when no public BR field holds localId.
    return null;
  }
}
