/*
 * Updates the offer screen's views from two observed values, with kind choosing which. Kind 0
 * receives an Offer and fills in the image, the HTML description list and the permissions tip. Any
 * other kind receives a Boolean active flag and shows or hides the active-state marker. Every view
 * is reached through the fragment's binding, which is null-checked on each access, so an update
 * that arrives without a binding is dropped instead of failing.
 */
package ua.com.wl.presentation.screens.offer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import binding.OfferFragmentBinding;

import com.facebook.appevents.ml.e_2;

import kotlin.reflect.p_2;

import offers2.Offer;

import offerinfo.OfferPermissions;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.HtmlContentAdapter;
import ua.com.wl.utils.ImageUtilsKt;
import ua.com.wl.utils.ScaleType;

public final class OfferStateObserver implements Observer {

    public final int kind;
    public final OfferFragment fragment;

    public OfferStateObserver(OfferFragment offerFragment, int i) {
        this.kind = i;
        this.fragment = offerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TextView tipTextView;
        AppCompatTextView appCompatTextView = null;
        View view = null;
        AppCompatTextView appCompatTextView2 = null;
        TextView textView2 = null;
        // kind 0 observes the offer itself, any other kind observes its active state
        switch (this.kind) {
            case 0:
                OfferFragment offerFragment = this.fragment;
                Offer offer = (Offer) obj;
                e_2.i(offerFragment, "this$0");
                if (offer != null) {
                    OfferFragmentBinding binding = (OfferFragmentBinding) offerFragment.binding;
                    AppCompatImageView appCompatImageView;
                    if (!(binding == null || (appCompatImageView = binding.imageView) == null)) {
                        // The image loads centre-cropped into imageView, with the pic_no_image
                        // drawable and a fragment callback bound to the same view passed along.
                        ImageUtilsKt.loadImage(appCompatImageView, offer.imageUrl, R.drawable.pic_no_image, null, null, ScaleType.CENTER_CROP, null, new OfferFragment.ImageLoadCallback(appCompatImageView));
                    }
                    // Jsoup parses the description as a body fragment, and only the body's
                    // top-level elements become list items, so "<p>a</p><ul><li>b</li></ul>" gives
                    // two items; a null description leaves the adapter's current items untouched.
                    Elements elements = offer.description != null ? Jsoup.parseBodyFragment(offer.description).body().children() : null;
                    if (elements != null) {
                        HtmlContentAdapter htmlContentAdapter = offerFragment.offersAdapter;
                        htmlContentAdapter.replaceItems(elements);
                    }
                    OfferPermissions permissions = offer.permissions;
                    // A null permissions object leaves the tip text and icon as an earlier offer
                    // set them.
                    if (permissions != null) {
                        // Only an explicit FALSE counts, so a null flag behaves like true, and
                        // when both flags are FALSE the pre-order tip with the warning icon wins.
                        if (e_2.c(permissions.preOrderAllowed, Boolean.FALSE)) {
                            OfferFragmentBinding binding2 = (OfferFragmentBinding) offerFragment.binding;
                            if (!(binding2 == null || (tipTextView = binding2.permissionsTipTextView) == null)) {
                                tipTextView.setText(offerFragment.getString(R.string.offer_tip_permissions_pre_order_disabled));
                            }
                            OfferFragmentBinding binding3 = (OfferFragmentBinding) offerFragment.binding;
                            if (binding3 != null) {
                                appCompatTextView2 = binding3.permissionsTipTextView;
                            }
                            if (appCompatTextView2 != null) {
                                appCompatTextView2.setCompoundDrawablesWithIntrinsicBounds(p_2.G(offerFragment.requireContext(), R.drawable.ic_warning_dark), null, null, null);
                            }
                        } else if (e_2.c(permissions.dineInAllowed, Boolean.FALSE)) {
                            OfferFragmentBinding binding4 = (OfferFragmentBinding) offerFragment.binding;
                            if (!(binding4 == null || (tipTextView = binding4.permissionsTipTextView) == null)) {
                                tipTextView.setText(offerFragment.getString(R.string.offer_tip_permissions_only_takeaway_allowed));
                            }
                            OfferFragmentBinding binding5 = (OfferFragmentBinding) offerFragment.binding;
                            if (binding5 != null) {
                                appCompatTextView = binding5.permissionsTipTextView;
                            }
                            if (appCompatTextView != null) {
                                appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(p_2.G(offerFragment.requireContext(), R.drawable.ic_takeaway), null, null, null);
                            }
                        } else {
                            // With no restriction, both the text and the left drawable are cleared
                            // so a tip from a previous offer does not linger.
                            OfferFragmentBinding binding6 = (OfferFragmentBinding) offerFragment.binding;
                            if (!(binding6 == null || (tipTextView = binding6.permissionsTipTextView) == null)) {
                                tipTextView.setText(null);
                            }
                            OfferFragmentBinding binding7 = (OfferFragmentBinding) offerFragment.binding;
                            if (binding7 != null) {
                                textView2 = binding7.permissionsTipTextView;
                            }
                            if (textView2 != null) {
                                textView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }
                        }
                    }
                }
                return;
            default:
                OfferFragment offerFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                e_2.i(offerFragment2, "this$0");
                OfferFragmentBinding binding8 = (OfferFragmentBinding) offerFragment2.binding;
                if (binding8 != null) {
                    view = binding8.activeStateView;
                }
                if (view != null) {
                    e_2.g(bool, "isActive");
                    // 8 and 0 are View.GONE and View.VISIBLE: the marker shows only when the offer
                    // is active and the cart is enabled, so an active offer with the cart disabled
                    // still gives GONE.
                    view.setVisibility((!bool.booleanValue() || !offerFragment2.isCartEnabled()) ? 8 : 0);
                    return;
                }
                return;
        }
    }
}
