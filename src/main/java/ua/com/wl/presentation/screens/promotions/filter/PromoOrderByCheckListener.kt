/*
 * Maps the checked sort radio button to a PromoOrderBy value and stores it in the fragment's
 * filter as a copy carrying the new ordering.
 */
package ua.com.wl.presentation.screens.promotions.filter

import android.widget.RadioGroup
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dongustavo.R

class PromoOrderByCheckListener(val fragment: PromotionsFilterFragment) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // An unrecognized id returns early, so the filter stays unchanged.
        val promoOrderBy = when (checkedId) {
            R.id.active_date_radio_button -> PromoOrderBy.ACTIVE_DATE
            R.id.percent_radio_button -> PromoOrderBy.PERCENT_DESC
            else -> return
        }
        fragment.filter = fragment.filter.copy(promoOrderBy = promoOrderBy)
    }
}
