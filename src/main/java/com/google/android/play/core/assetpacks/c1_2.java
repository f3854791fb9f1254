/*
 * Bridges Java callers to dialog utilities, WorkManager state checks, the ViewState helpers of
 * ViewStates.kt and some binding helpers for rank progress rows. The ViewState methods come in
 * three kinds: those taking a MutableStateFlow replace its value at once, those taking a
 * LiveDataScope emit through put, and those taking a MutableLiveData set the value on the main
 * thread or post it from any other thread. Work state is read from WorkInfo objects such as those
 * the LiveData from Z delivers.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataScope;
import androidx.lifecycle.MutableLiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.afollestad.materialdialogs.utils.MDUtil;
import com.afollestad.materialdialogs.utils.ViewsKt;

import java.util.UUID;

import app.state.ViewState;
import kotlinx.coroutines.flow.MutableStateFlow;

/** The app's dialog and work-state helpers, merged under this name by the obfuscator. */
public final class c1_2 {
    /**
     * The shared instance through which k and d0, the non-static methods, are called.
     */
    public static final c1_2 t = new c1_2();

    private c1_2() {
    }

    /** Requires the text or its resource. */
    public void k(String method, Object text, Integer res) {
        MDUtil.INSTANCE.assertOneSet(method, text, res);
    }

    public void d0(TextView view, Context context, Integer color, Integer hintColor) {
        MDUtil.INSTANCE.maybeSetTextColor(view, context, color, hintColor);
    }

    public static <T extends View> T P(ViewGroup parent, int layout, ViewGroup root) {
        return ViewsKt.inflate(parent, layout, root);
    }

    /**
     * True for SUCCEEDED, FAILED and CANCELLED; false while ENQUEUED, BLOCKED or RUNNING.
     */
    public static boolean T(WorkInfo info) {
        return info.getState().isFinished();
    }

    /**
     * This and the next two each test one exact state, so a cancelled work matches none of them,
     * although T counts it as finished.
     */
    public static boolean W(WorkInfo info) {
        return info.getState() == WorkInfo.State.SUCCEEDED;
    }

    public static boolean V(WorkInfo info) {
        return info.getState() == WorkInfo.State.RUNNING;
    }

    public static boolean S(WorkInfo info) {
        return info.getState() == WorkInfo.State.FAILED;
    }

    /** A string of the work's output. */
    public static String e0(WorkInfo info, String key) {
        // Null when the output holds no string under key, as before the work has produced output.
        return info.getOutputData().getString(key);
    }

    public static LiveData<WorkInfo> Z(Context context, UUID id) {
        // Observing this LiveData follows the work with that id, with a new WorkInfo on each state
        // change.
        return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id);
    }

    /**
     * The flow wrappers take raw types so Java can pass any ViewState flow; each forwards to the
     * matching extension in ViewStates.kt.
     */
    @SuppressWarnings("rawtypes")
    public static void b0(MutableStateFlow f, boolean refreshing, int mask) { ViewStatesKt.b0(f, refreshing); }
    @SuppressWarnings("rawtypes")
    public static void L(MutableStateFlow f) { ViewStatesKt.L(f); }
    @SuppressWarnings("rawtypes")
    public static void r0(MutableStateFlow f, Object data, int mask) { ViewStatesKt.r0(f, data); }
    /**
     * Unlike r0, this calls sendEffect directly; both end in a Success holding the object.
     */
    @SuppressWarnings("rawtypes")
    public static void q0(MutableStateFlow f, Object effect) { ViewStatesKt.sendEffect(f, effect); }
    @SuppressWarnings("rawtypes")
    public static void z(MutableStateFlow f, Throwable error) { ViewStatesKt.z(f, error); }
    /**
     * Sets Idle only when the current state reports loading; otherwise the flow keeps its value.
     */
    @SuppressWarnings("rawtypes")
    public static void t(MutableStateFlow f) { ViewStatesKt.t(f); }
    /**
     * c0 through v emit one state per call through put, in the order they are called.
     */
    @SuppressWarnings("rawtypes")
    public static void c0(LiveDataScope s, boolean refreshing) { ViewStatesKt.c0(s, refreshing); }
    @SuppressWarnings("rawtypes")
    public static void N(LiveDataScope s) { ViewStatesKt.N(s); }
    /**
     * Always a Success with null data.
     */
    @SuppressWarnings("rawtypes")
    public static void t0(LiveDataScope s) { ViewStatesKt.t0(s, null); }
    @SuppressWarnings("rawtypes")
    public static void A(LiveDataScope s, Throwable error) { ViewStatesKt.A(s, error); }
    /**
     * Checks latestValue, the value the LiveData last held, and emits Idle only if it reports
     * loading.
     */
    @SuppressWarnings("rawtypes")
    public static void v(LiveDataScope s) { ViewStatesKt.v(s); }
    /**
     * Resets the action flow to Idle; a null flow is ignored.
     */
    @SuppressWarnings("rawtypes")
    public static void f0(MutableStateFlow actions) { ViewStatesKt.f0(actions); }

    /** A side state shown over the last state. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void p0(LiveDataScope s, ViewState lastState, Object sideState) { ViewStatesKt.put(s, new ViewState.SideEffect(lastState, sideState)); }
    /**
     * Emits lastState again as it is, with no side state over it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void w(LiveDataScope s, ViewState lastState) { ViewStatesKt.put(s, lastState); }

    /**
     * Null before the LiveData has held any value.
     */
    public static <T> ViewState<T> B(LiveData<ViewState<T>> state) { return state.getValue(); }

    /**
     * Set directly on the main thread and posted from any other thread.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void M(MutableLiveData state) { ViewStatesKt.put(state, ViewState.Idle.INSTANCE); }
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void s0(MutableLiveData state, Object data) { ViewStatesKt.put(state, new ViewState.Success(data)); }
    /**
     * Reads the current value, which does not yet show a value still being posted from another
     * thread, and resets to Idle only when it reports loading.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void u(MutableLiveData state) { ViewState v = (ViewState) state.getValue(); if (v != null && v.getLoading()) ViewStatesKt.put(state, ViewState.Idle.INSTANCE); }

    /** The city as the consumer's own (native) city. */
    public static app.model.City w0(app.model.City city, boolean isNative) {
        // Builds a new City with the same id and name and the given flag.
        return new app.model.City(city.id, city.name, isNative);
    }

    /** A rank card's progress row: shown only when it has a goal; its bar and "current/max" label. */
    public static void m0(View row, stats.ProgressValue<Long, Long> v) { row.setVisibility(v == null || v.max() == null ? View.GONE : View.VISIBLE); }
    public static void o0(android.widget.ProgressBar bar, stats.ProgressValue<Long, Long> v) {
        // A missing goal sets max 0; with current 350 of max 1000 the bar is 35% full.
        bar.setMax(v == null || v.max() == null ? 0 : v.max().intValue());
        bar.setProgress(v == null || v.current() == null ? 0 : v.current().intValue());
    }
    /**
     * A null part prints as "null", so current 5 with no max gives "5/null", though m0 hides that
     * row.
     */
    public static void n0(TextView label, stats.ProgressValue<Long, Long> v) { label.setText(v == null ? "0/0" : v.current() + "/" + v.max()); }
}
