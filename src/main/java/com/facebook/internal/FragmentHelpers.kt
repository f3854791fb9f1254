/*
 * Top-level Kotlin forwarders to the Java fragment and view helpers.
 */
package com.facebook.internal

import android.view.View
import androidx.fragment.app.Fragment

fun G(fragment: Fragment) = e_2.G(fragment)

fun u(view: View) = e_2.u(view)
