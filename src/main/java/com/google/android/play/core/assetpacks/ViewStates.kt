package com.google.android.play.core.assetpacks

import android.os.Looper
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import app.state.ProjectActionState
import app.state.ViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/* The screens' request states: Loading while a call runs, Idle once it ends, then its Success or Failure. */

fun <T> MutableStateFlow<ViewState<T>>.showLoading(refreshing: Boolean = false) { value = ViewState.Loading(refreshing) }
fun <T> MutableStateFlow<ViewState<T>>.completeLoading() { value = ViewState.Idle }
fun <T> MutableStateFlow<ViewState<T>>.sendEffect(data: T? = null) { value = ViewState.Success(data) }
fun <T> MutableStateFlow<ViewState<T>>.showError(error: Throwable?) { value = ViewState.Failure(error) }
/** Ends a Loading that no outcome replaced. */
fun <T> MutableStateFlow<ViewState<T>>.hideLoading() { if (value.loading) value = ViewState.Idle }

fun <T> MutableStateFlow<ViewState<T>>.b0(refreshing: Boolean = false) = showLoading(refreshing)
fun <T> MutableStateFlow<ViewState<T>>.L() = completeLoading()
fun <T> MutableStateFlow<ViewState<T>>.r0(data: T? = null) = sendEffect(data)
fun <T> MutableStateFlow<ViewState<T>>.z(error: Throwable?) = showError(error)
fun <T> MutableStateFlow<ViewState<T>>.t() = hideLoading()

/** Emits at once on the calling (main) thread, so a liveData{} block's observers see every state in order. */
fun <T> LiveDataScope<T>.put(state: T) = suspend { emit(state) }.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
fun <T> LiveDataScope<ViewState<T>>.c0(refreshing: Boolean = false) = put(ViewState.Loading(refreshing))
fun <T> LiveDataScope<ViewState<T>>.N() = put(ViewState.Idle)
fun <T> LiveDataScope<ViewState<T>>.t0(data: T? = null) = put(ViewState.Success(data))
fun <T> LiveDataScope<ViewState<T>>.A(error: Throwable?) = put(ViewState.Failure(error))
fun <T> LiveDataScope<ViewState<T>>.v() { if (latestValue?.loading == true) put(ViewState.Idle) }

/** Back to Idle, so that the same action sent again is collected again. */
fun MutableStateFlow<ProjectActionState>?.f0() { this?.value = ProjectActionState.Idle }

fun <T> MutableLiveData<T>.put(state: T) = if (Looper.myLooper() == Looper.getMainLooper()) value = state else postValue(state)
