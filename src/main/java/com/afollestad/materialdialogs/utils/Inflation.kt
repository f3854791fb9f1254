/*
 * Kotlin wrappers for view inflation: one uses the Java helper, one uses data binding.
 */
package com.afollestad.materialdialogs.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

fun ViewGroup.C(layout: Int): View = a_2.C(this, layout)

/**
 * attachToParent is false, so the parent only supplies layout params.
 */
fun <T : ViewDataBinding> LayoutInflater.D(layout: Int, parent: ViewGroup?): T =
    DataBindingUtil.inflate(this, layout, parent, false)
