/*
 * Resumes a Kotlin continuation from a y7.d task when callback a fires. One branch passes the
 * result of task.g(); the other passes the exception from task.f(), wrapped by p_2.w.
 */
package ua.com.wl.dlp.core.update;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.reflect.p_2;

import y7.a_2;
import y7.d;

public final class TaskResumeListener<ResultT>
implements a_2 {
    public final Continuation<Object> continuation;
    public final d<Object> task;

    public TaskResumeListener(d<Object> task, Continuation<Object> continuation) {
        this.task = task;
        this.continuation = continuation;
    }

    @Override
    public final void a(d completedTask) {
        // Only a null from f() selects the g() branch.
        Exception exception = this.task.f();
        if (exception == null) {
            this.continuation.resumeWith(Result.constructor_impl(this.task.g()));
        } else {
            this.continuation.resumeWith(Result.constructor_impl(p_2.w(exception)));
        }
    }
}
