/*
 * Exposes the kotlinx.coroutines flow builder to Java: the returned Flow is cold, running block
 * anew each time it is collected.
 */
package app.jobs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** The app's flow builder. */
public final class d {
    private d() {
    }

    public static <T> Flow<T> i(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ?> block) {
        return FlowKt.flow(block);
    }
}
