package ua.com.wl.core.extensions.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import a0.a_2;

import jb.l_2;
import jb.p_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt__CollectKt;
import kotlinx.coroutines.flow.FlowKt__DelayKt;
import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;
import kotlinx.coroutines.flow.c_2;

import ua.com.wl.core.extensions.coroutines.FlowExtKt;

import app.jobs.d;

public final class ViewExtKt {

    /**
     * Clicks of both views feed one flow, so either view triggers actionCallback. The Job runs
     * until cancelled or until scope ends.
     */
    public static Job clickWith(
        View firstView,
        View secondView,
        long firstThrottleTimeMillis,
        long secondThrottleTimeMillis,
        CoroutineScope scope,
        l_2 actionCallback,
        int unused
    ) {
        long firstThrottleTimeMillis2;
        long secondThrottleTimeMillis2;

        // Bits of unused pick defaults: 2 zeroes the first time and 4 zeroes the second. Other
        // bits are ignored. For example, unused = 6 makes both 0 whatever was passed.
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
        l_2 action2;
        long firstTTM;
        long secondTTM;
        Flow onEach;
        Flow onEach2;

        // One flow per view, firstView first.
        flows = new Flow[] {
            d.i(new ViewExtKt$clickWith$first$1(firstView, null)),
            d.i(new ViewExtKt$clickWith$second$1(secondView, null))
        };
        action2 = actionCallback;
        firstTTM = firstThrottleTimeMillis2;
        secondTTM = secondThrottleTimeMillis2;
        // Order matters: merge, then throttleFirst with firstTTM, then FlowKt__DelayKt.a with
        // secondTTM, then the action runs in onEach.
        onEach = FlowKt__DelayKt.a(
            FlowExtKt.throttleFirst(
                new c_2<>(
                    new ViewExtKt$clickWith$$inlined$collectMultiple$1(
                        flows,
                        null
                    ),

                    null,
                    0,
                    null,
                    14
                ),

                firstTTM
            ),

            secondTTM
        );
        onEach2 = new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(
            onEach,
            new ViewExtKt$clickWith$1(action2, null)
        );

        // launchIn starts collecting right away and returns the Job that owns it.
        return FlowKt__CollectKt.launchIn(onEach2, scope);
    }
    
    // ----------------------------------------------------------------------

    public static Job clicks(
        View view,
        long firstThrottleTimeMillis,
        long secondThrottleTimeMillis,
        boolean shouldChangeInteraction,
        CoroutineScope lfOwnerScope,
        p_2 action,
        int unused
    ) {
        // Same pipeline as clickWith for a single view. The action also receives
        // shouldChangeInteraction.
        long firstThrottleTimeMillis2;
        long secondThrottleTimeMillis2;
        boolean shouldChangeInteraction2;

        // The bits differ from clickWith: 1 zeroes the first time, 2 the second, and 4 forces
        // shouldChangeInteraction to false. For example, unused = 3 zeroes both times but keeps
        // the passed flag.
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

        // The checks run after the defaults, so a null view or scope fails before any flow is
        // built.
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(lfOwnerScope, "lfOwnerScope");

        View view2 = view;
        long one = firstThrottleTimeMillis2;

        Flow clickFlow = FlowExtKt.throttleFirst(
            d.i(
                new ViewExtKt$clicks$flow$1(view2, null)
            ),

            one
        );
        long throttleTimeMillis2 = secondThrottleTimeMillis2;
        Flow delaySource = clickFlow;
        long delayMillis = throttleTimeMillis2;
        Job job = FlowKt__CollectKt.launchIn(
            new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(
                FlowKt__DelayKt.a(
                    delaySource,
                    delayMillis
                ),

                new ViewExtKt$clicks$1(
                    shouldChangeInteraction2,
                    action,
                    null
                )
            ),

            lfOwnerScope
        );
        return job;
    }

    public static final void fadeVisibility(View view, boolean visible) {
        // setListener replaces any listener already on this view's animator.
        view.animate().alpha(visible ? 1.0f : 0.0f)
            .setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Visibility changes only when the animation ends, so a fading-out view keeps its
                // layout space until then.
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

        });
    }

    /**
     * Only clickable and focusable change. The enabled state is left as it was.
     */
    public static final void setInteractive(View view, boolean interactive) {
        Intrinsics.checkNotNullParameter(view, "<this>");

        view.setClickable(interactive);
        view.setFocusable(interactive);
    }

    public static final void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static final void hideKeyboard(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");

        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        InputMethodManager inputMethodManager =
            a_2.c(
                context,

                InputMethodManager.class
            );

        // Without the service the keyboard is not hidden, but focus is still cleared.
        if(inputMethodManager != null) {
            // Flags 0 hide the keyboard whether it was opened implicitly or explicitly.
            inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(),
                0
            );
        }

        // Clearing focus keeps the view from pulling the keyboard back up through its focus.
        view.clearFocus();
    }

    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

}
