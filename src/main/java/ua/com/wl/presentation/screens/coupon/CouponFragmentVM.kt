/*
 * getCoupon first remembers the id and reports Loading, then asks the repository for that coupon.
 * On success the coupon becomes content and the state Success. On error the state becomes Failure,
 * and content keeps whatever coupon was shown before.
 */
package ua.com.wl.presentation.screens.coupon

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coupon.CouponResponse
import app.repository.ProfileRepository
import app.state.ViewState
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel

/** One of the consumer's coupons: [content] is the last one loaded, [loadingState] the state of the last load. */
class CouponFragmentVM(
    application: Application,
    private val consumerInteractor: ProfileRepository,
) : StatelessFragmentViewModel(application) {

    val content = MutableLiveData<CouponResponse?>()
    val loadingState = MutableLiveData<ViewState<CouponResponse>>(ViewState.Idle)

    var couponId = 0

    fun getCoupon(couponId: Int) = viewModelScope.launch {
        this@CouponFragmentVM.couponId = couponId
        // The flag is true only once some coupon has loaded, so a reload can tell the screen a
        // coupon is already on view.
        loadingState.value = ViewState.Loading(content.value != null)
        consumerInteractor.loadCoupon(couponId)
            .onSuccess {
                content.value = it
                loadingState.value = ViewState.Success(it)
            }
            .onError { loadingState.value = ViewState.Failure(it) }
    }
}
