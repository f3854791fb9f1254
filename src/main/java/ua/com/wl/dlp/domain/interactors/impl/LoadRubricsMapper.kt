/*
 * Unwraps a single-item response into the paged rubric list it carries. It passes null through
 * when the response itself is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import network.responses.PagedResponse
import network.responses.SingleResponse
import offers.OffersRubricResponse

internal object LoadRubricsMapper : (SingleResponse<PagedResponse<OffersRubricResponse>>?) -> PagedResponse<OffersRubricResponse>? {

    override fun invoke(data: SingleResponse<PagedResponse<OffersRubricResponse>>?): PagedResponse<OffersRubricResponse>? =
        data?.result
}
