package utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import ua.com.wl.core.App
import ua.com.wl.data.system.NetworkHelper

/** The app-wide network status, as the fragment's application tracks it. */
fun getNetworkStatusOf(fragment: Fragment): LiveData<NetworkHelper.Status> =
    (fragment.requireActivity().application as App).networkStatus
