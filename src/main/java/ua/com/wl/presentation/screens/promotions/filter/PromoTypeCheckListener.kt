/*
 * Maps the checked promotion-type radio button to a PromoType and stores it in the fragment's
 * filter as a copy. The all-types button maps to null, which the fragment turns back into a check
 * on that same button.
 */
package ua.com.wl.presentation.screens.promotions.filter

import android.widget.RadioGroup
import ua.com.wl.dlp.domain.interactors.PromoType
import ua.com.wl.dongustavo.R

class PromoTypeCheckListener(val fragment: PromotionsFilterFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other id returns before the assignment, so the filter keeps its previous type.
        val promoType = when (checkedId) {
            R.id.all_types_radio_button -> null
            R.id.offer_discount_radio_button -> PromoType.OFFER_DISCOUNT
            R.id.offer_cash_back_radio_button -> PromoType.OFFER_CASH_BACK
            R.id.receipt_discount_radio_button -> PromoType.RECEIPT_DISCOUNT
            R.id.receipt_cash_back_radio_button -> PromoType.RECEIPT_CASH_BACK
            R.id.category_discount_radio_button -> PromoType.CATEGORY_DISCOUNT
            R.id.category_cashback_radio_button -> PromoType.CATEGORY_CASH_BACK
            else -> return
        }
        fragment.filter = fragment.filter.copy(promoType = promoType)
    }
}
