package screen

import androidx.lifecycle.LiveData

/** A screen that shows its cart view while [liveData] (the cart holds offers) is true and [isCartEnabled]. */
interface ScreenLiveDataSource {
    fun isCartEnabled(): Boolean
    fun liveData(): LiveData<Boolean>?
}
