/*
 * Static view helpers. clickWith and clicks turn view click flows into coroutine Jobs by
 * throttling and debouncing the clicks, running an action for each click left, and launching in a
 * caller-given scope. The other helpers set visibility, fade, interactivity and soft-keyboard
 * state. In both click helpers the int parameter named unused is a bit mask whose set bits replace
 * arguments with defaults.
 */
package ua.com.wl.core.extensions.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import a0.a_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import ua.com.wl.core.extensions.coroutines.FlowExtKt;

public final class ViewExtKt {

    /**
     * Merges the click flows of two views into one stream, so the throttle and debounce windows
     * are shared by both views rather than kept per view; each click that gets through goes to
     * clickWithAction(actionCallback), and the returned Job runs in scope until cancelled.
     */
    public static Job clickWith(
        View firstView,
        View secondView,
        long firstThrottleTimeMillis,
        long secondThrottleTimeMillis,
        CoroutineScope scope,
        Function1 actionCallback,
        int unused
    ) {
        long firstThrottleTimeMillis2;
        long secondThrottleTimeMillis2;

        // Bit 2 zeroes firstThrottleTimeMillis and bit 4 zeroes secondThrottleTimeMillis; for
        // example unused = 6 uses 0 for both, and unused = 0 keeps both as passed.
        if((unused & 2) != 0) {
            firstThrottleTimeMillis2 = 0;
        } else {
            firstThrottleTimeMillis2 = firstThrottleTimeMillis;
        }
        if((unused & 4) != 0) {
            secondThrottleTimeMillis2 = 0;
        } else {
            secondThrottleTimeMillis2 = secondThrottleTimeMillis;
        }

        Flow[] flows;
        Function1 action2;
        long firstTTM;
        long secondTTM;
        Flow onEach;
        Flow onEach2;

        flows = new Flow[] {
            ViewClicksKt.clickFlow(firstView),
            ViewClicksKt.clickFlow(secondView)
        };
        action2 = actionCallback;
        firstTTM = firstThrottleTimeMillis2;
        secondTTM = secondThrottleTimeMillis2;
        onEach = FlowKt.debounce(
            FlowExtKt.throttleFirst(
                FlowKt.merge(flows),

                firstTTM
            ),

            secondTTM
        );
        onEach2 = FlowKt.onEach(
            onEach,
            ViewClicksKt.clickWithAction(action2)
        );

        return FlowKt.launchIn(onEach2, scope);
    }
    
    // ----------------------------------------------------------------------

    public static Job clicks(
        View view,
        long firstThrottleTimeMillis,
        long secondThrottleTimeMillis,
        boolean shouldChangeInteraction,
        CoroutineScope lfOwnerScope,
        Function2 action,
        int unused
    ) {
        // Single-view click helper: clicks pass through throttleFirst with the first time, then
        // debounce with the second, then clickAction with the view, the interaction flag and the
        // action; the returned Job lets the caller cancel the collection.
        long firstThrottleTimeMillis2;
        long secondThrottleTimeMillis2;
        boolean shouldChangeInteraction2;

        // Bits 1, 2 and 4 replace the first time, the second time and shouldChangeInteraction with
        // 0, 0 and false; for example unused = 5 keeps only secondThrottleTimeMillis.
        if((unused & 1) != 0) {
            firstThrottleTimeMillis2 = 0;
        } else {
            firstThrottleTimeMillis2 = firstThrottleTimeMillis;
        }
        if((unused & 2) != 0) {
            secondThrottleTimeMillis2 = 0;
        } else {
            secondThrottleTimeMillis2 = secondThrottleTimeMillis;
        }
        if((unused & 4) != 0) {
            shouldChangeInteraction2 = false;
        } else {
            shouldChangeInteraction2 = shouldChangeInteraction;
        }

        // These checks run after the defaults are applied, so a null view or scope throws before
        // any flow is built.
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(lfOwnerScope, "lfOwnerScope");

        View view2 = view;
        long one = firstThrottleTimeMillis2;

        Flow clickFlow = FlowExtKt.throttleFirst(
            ViewClicksKt.clickFlow(view2),

            one
        );
        long throttleTimeMillis2 = secondThrottleTimeMillis2;
        Flow delaySource = clickFlow;
        long delayMillis = throttleTimeMillis2;
        Job job = FlowKt.launchIn(
            FlowKt.onEach(
                FlowKt.debounce(
                    delaySource,
                    delayMillis
                ),

                ViewClicksKt.clickAction(
                    view2,
                    shouldChangeInteraction2,
                    action
                )
            ),

            lfOwnerScope
        );
        return job;
    }

    /**
     * When showing a view that is not already VISIBLE, alpha is set to 0 first so it fades in from
     * transparent; a view that is already visible animates from its current alpha.
     */
    public static final void fadeVisibility(View view, boolean visible) {
        if(visible && view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0.0f);
            view.setVisibility(View.VISIBLE);
        }
        // view.animate() returns the view's single ViewPropertyAnimator, so each call replaces the
        // listener set by the previous call.
        view.animate().alpha(visible ? 1.0f : 0.0f)
            .setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When fading out, visibility changes only when the animation ends, so a fading-out view keeps its
                // layout space until then.
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

        });
    }

    /**
     * Sets clickable and focusable together; enabled state and visibility are left unchanged.
     */
    public static final void setInteractive(View view, boolean interactive) {
        Intrinsics.checkNotNullParameter(view, "<this>");

        view.setClickable(interactive);
        view.setFocusable(interactive);
    }

    /**
     * Uses GONE, so the view also gives up its layout space.
     */
    public static final void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Asks the input method to hide the keyboard for this view's window with no flags, then clears
     * focus; if no InputMethodManager is returned, only the focus is cleared.
     */
    public static final void hideKeyboard(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");

        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        InputMethodManager inputMethodManager =
            a_2.c(
                context,

                InputMethodManager.class
            );

        if(inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(),
                0
            );
        }

        view.clearFocus();
    }

    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }


    /**
     * Hidden means GONE, not INVISIBLE, matching hide, so a hidden view takes no layout space.
     */
    public static final void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
