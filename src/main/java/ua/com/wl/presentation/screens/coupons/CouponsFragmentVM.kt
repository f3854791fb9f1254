package ua.com.wl.presentation.screens.coupons

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.ProfileRepository
import com.facebook.appevents.ml.e_2
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel

/** The consumer's coupons, page by page; the pages are kept while the screen's view model lives. */
class CouponsFragmentVM(
    application: Application,
    consumerInteractor: ProfileRepository,
) : StatelessFragmentViewModel(application) {

    val coupons = consumerInteractor.pageCoupons(e_2.y()).cachedIn(viewModelScope)
}
