/*
 * Mixes static helpers (an HTTP method check, span-based TextView setters, a coroutine delay and a
 * C-style byte escaper) with a lazily found or started loader thread whose context class loader is
 * cached. getClassLoader calls getContextClassLoader, which calls findOrStartLoaderThread on first
 * use. The static fields cachedClassLoader and loaderThread carry results between calls, and all
 * three methods lock the class, so only one lookup runs at a time. The interface methods are
 * small: a() builds an executor, handleCorruption rethrows, and the others do nothing, return null
 * or delegate.
 */
package dynamite;

import android.app.Activity;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import com.google.android.gms.internal.measurement.w8_2;
import com.google.android.gms.measurement.internal.q2_2;
import com.google.android.gms.measurement.internal.r2_2;
import com.google.android.gms.measurement.internal.s2_2;
import com.google.android.play.core.assetpacks.x1_2;
import com.google.android.play.core.internal.z_2;
import com.google.protobuf.ByteString;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.g0_2;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

public class DynamiteHelper implements q2_2, tasks.TaskResultFunction, lifecycle.ActivityHook, z_2, CorruptionHandler {
    /**
     * Seven date-picker theme attribute ids, kept in this order.
     */
    public static final int[] datePickerAttrs = {
            R.attr.date_picker_calendar_horizontal_padding,
            R.attr.date_picker_disabled_background_color,
            R.attr.date_picker_header_background_color,
            R.attr.date_picker_medium_font,
            R.attr.date_picker_normal_font,
            R.attr.date_picker_selection_color,
            R.attr.date_picker_selection_vibrates,
    };
    /**
     * Shared object for the implemented interfaces; it holds no per-instance state, since every
     * field is static.
     */
    public static final DynamiteHelper instance = new DynamiteHelper();
    /**
     * Same length as reservedParamNames (15 entries each); read side by side, index 4 holds
     * user_id here and _id there, and _sno/_sid appear at both 10–11 and 13–14, matching
     * ga_session_* and session_*.
     */
    public static final String[] reservedEventNames = {
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id",
    };
    public static final String[] reservedParamNames = {
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid",
    };
    /**
     * Stays null until a lookup yields a non-null loader, so a failed or null lookup is retried on
     * the next getClassLoader call.
     */
    public static volatile ClassLoader cachedClassLoader;
    /**
     * Set in this class only by getContextClassLoader and never cleared here, so once found, the
     * same thread serves every later read.
     */
    public static volatile Thread loaderThread;

    public DynamiteHelper() {
    }

    /**
     * Ignores its argument; the result is the same stateless object as the no-arg constructor
     * gives.
     */
    public DynamiteHelper(final com.google.firebase.crashlytics.internal.common.f_2 source) {
    }

    /**
     * Negates both e_2.c checks, so the result is true only when the method matches neither GET
     * nor HEAD.
     */
    public static final boolean isMutatingMethod(final String method) {
        com.facebook.appevents.ml.e_2.i(method, "method");
        return (!com.facebook.appevents.ml.e_2.c(method, "GET") && !com.facebook.appevents.ml.e_2.c(method, "HEAD"));
    }

    public static final void setWheelText(final ProgressWheel view, final String text) {
        com.facebook.appevents.ml.e_2.i(view, "view");
        view.setText(text);
    }

    public static final void setStrikethroughText(final AppCompatTextView view, final String text) {
        com.facebook.appevents.ml.e_2.i(view, "view");
        // A null text returns early and leaves whatever the view already shows.
        if (text == null) return;

        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole string, index 0 to length; the flags are 0 here, unlike the
        // SPAN_EXCLUSIVE_EXCLUSIVE used for the underline.
        spannableString.setSpan(
                new StrikethroughSpan(),
                0,
                spannableString.length(),
                0
        );
        view.setText(spannableString);
    }

    public static final void setTextOrDefault(final AppCompatTextView view, final String text, final String def) {
        com.facebook.appevents.ml.e_2.i(view, "view");
        com.facebook.appevents.ml.e_2.i(def, "default");
        // Only null or zero length counts as blank; a whitespace string such as " " is shown as
        // is.
        boolean isBlank = text == null || text.length() == 0;

        view.setText(isBlank ? def : text);
    }

    public static final void setUnderlineText(final AppCompatTextView view, final String text) {
        com.facebook.appevents.ml.e_2.i(view, "view");
        // Same early return as the strikethrough setter: null keeps the current text.
        if (text == null) return;

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(
                new UnderlineSpan(),
                0,
                spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        view.setText(spannableString);
    }

    /**
     * Returns Unit at once for a non-positive delay. Otherwise it registers a resume with the
     * context's Delay and returns either the suspension marker or Unit.
     */
    public static final Object delay(final long timeMillis, final Continuation continuation) {
        // Zero or negative delays never suspend, e.g. delay(0, c) returns Unit without touching c.
        if (timeMillis <= 0) {
            return Unit.INSTANCE;
        }

        // Resume mode 1 is passed straight to the continuation constructor.
        CancellableContinuationImpl<Unit> cancellable = new CancellableContinuationImpl<>(
                com.afollestad.materialdialogs.utils.a_2.E(continuation),
                1
        );
        cancellable.r();
        // For Long.MAX_VALUE no resume is scheduled at all.
        if (timeMillis < Long.MAX_VALUE) {
            getDispatcher(cancellable.v).scheduleResumeAfterDelay(timeMillis, cancellable);
        }
        final Object result = cancellable.q();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Passing the marker upward makes the caller suspend; any other result means the delay
        // already finished and Unit is returned.
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Uses the context's interceptor when it supports delays, otherwise the default one.
    public static final Delay getDispatcher(CoroutineContext context) {
        CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
        return element instanceof Delay ? (Delay) element : g0_2.b;
    }

    // Escapes the bytes as the body of a C-style string literal, using octal for non-printable bytes.
    public static String escapeBytes(final ByteString byteString) {
        // Initial capacity is one char per byte; escapes grow it up to four chars per byte.
        StringBuilder outStr = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); i++) {
            final byte aByte = byteString.byteAt(i);

            switch (aByte) {
                case '\"':
                    outStr.append("\\\"");
                    break;

                case '\\':
                    outStr.append("\\\\");
                    break;

                case '\'':
                    outStr.append("\\'");
                    break;

                case '\b':
                    outStr.append("\\b");
                    break;

                case '\f':
                    outStr.append("\\f");
                    break;

                case '\n':
                    outStr.append("\\n");
                    break;

                case '\r':
                    outStr.append("\\r");
                    break;

                case '\t':
                    outStr.append("\\t");
                    break;

                case '\013':
                    outStr.append("\\v");
                    break;

                case '\007':
                    outStr.append("\\a");
                    break;

                default:
                    // Bytes are signed, so values 0x80 to 0xFF are negative, fail this range test
                    // and always take the octal path.
                    if (aByte >= ' ' && aByte <= '~') {
                        outStr.append((char) aByte);
                    } else {
                        // Always three octal digits: byte 0xFF (-1) gives 3, 7, 7, so "\377"; byte
                        // 0x80 gives 2, 0, 0, so "\200"; byte 0x01 gives "\001".
                        outStr.append('\\');
                        outStr.append((char) ('0' + ((aByte >>> 6) & 3)));
                        outStr.append((char) ('0' + ((aByte >>> 3) & 7)));
                        outStr.append((char) ('0' + (aByte & 7)));
                    }
                    break;
            }
        }
        return outStr.toString();
    }

    @Override
    public Object a() {
        // Each call builds a fresh single-thread executor from thread factory x1_2.a; nothing is
        // reused between calls.
        ExecutorService executor = Executors.newSingleThreadExecutor(x1_2.a);
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return executor;
    }

    @Override
    public Object zza() {
        r2_2 preloaded = s2_2.b;
        return w8_2.s.zza().a();
    }

    @Override
    public void onActivity(final Activity activity) {

    }

    /**
     * Returns null for any task.
     */
    @Override
    public Object apply(final tasks.TaskHandle task) {
        return null;
    }

    @Override
    public Object handleCorruption(final CorruptionException exception, final Continuation continuation) {
        // The exception is rethrown unchanged, so this never returns normally; sneakyThrow throws
        // itself, and the outer throw only gives the catch block a throwing end under the
        // language's flow rules.
        try {
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static synchronized ClassLoader getClassLoader() {
        // Only a null cache triggers a lookup; a null lookup result leaves the cache null, so the
        // next call tries again.
        if (cachedClassLoader == null)
            cachedClassLoader = getContextClassLoader();

        return cachedClassLoader;
    }

    public static synchronized ClassLoader getContextClassLoader() {
        ClassLoader contextClassLoader = null;
        // A null result from findOrStartLoaderThread is not stored, so the thread search is
        // repeated on the next call.
        if (loaderThread == null) {
            loaderThread = findOrStartLoaderThread();
            if (loaderThread == null)
                return null;
        }
        // Locking on the thread object itself serialises reads of its context loader with any
        // other code that locks the same thread.
        synchronized (loaderThread) {
            try {
                contextClassLoader = loaderThread.getContextClassLoader();
            } catch (SecurityException securityException) {
                // String.valueOf turns a null message into the text "null", so the bare prefix is
                // logged only for an empty message.
                String text = String.valueOf(securityException.getMessage());
                Log.w("DynamiteLoaderV2CL", text.length() != 0
                        ? "Failed to get thread context classloader ".concat(text)
                        : new String("Failed to get thread context classloader "));
            }
        }
        return contextClassLoader;
    }

    /**
     * Finds the "dynamiteLoader" group under the main thread's group, or creates it, then finds a
     * thread named "GmsDynamite" in it, or starts a new LoaderThread there. Returns null if the
     * main thread has no group or a SecurityException hits before a thread is chosen.
     */
    public static synchronized Thread findOrStartLoaderThread() {
        ThreadGroup topLevelThreadGroup;
        // getThreadGroup returns null once a thread has terminated, and then no loader thread is
        // made.
        if ((topLevelThreadGroup = Looper.getMainLooper().getThread().getThreadGroup()) == null)
            return null;

        Thread thread = null;
        // A second lock on Void.class, on top of the class lock, so code elsewhere that locks
        // Void.class cannot interleave with this search.
        synchronized (Void.class) {
            try {
                ThreadGroup threadGroup = null;
                int group_count = topLevelThreadGroup.activeGroupCount();
                ThreadGroup[] tg_array = new ThreadGroup[group_count];
                // enumerate walks subgroups recursively, so a matching group nested deeper than
                // one level is also found.
                topLevelThreadGroup.enumerate(tg_array);
                for (int i = 0; i < group_count; i++) {
                    if ("dynamiteLoader"
                            .equals(tg_array[i].getName())) {
                        threadGroup = tg_array[i];
                        break;
                    }
                }
                // Creating the group here means the first call on a fresh process always yields a
                // group to search or start in.
                if (threadGroup == null)
                    threadGroup = new ThreadGroup(topLevelThreadGroup, "dynamiteLoader");

                int thread_count = threadGroup.activeCount();
                Thread[] thread_array = new Thread[thread_count];
                threadGroup.enumerate(thread_array);
                for (int j = 0; j < thread_count; j++) {
                    if ("GmsDynamite".equals(thread_array[j].getName())) {
                        thread = thread_array[j];
                        break;
                    }
                }
                // The new thread's context loader is set to null before start, so on this path a
                // later getContextClassLoader read yields null unless it is changed before that
                // read.
                if (thread == null) {
                    thread = new LoaderThread(threadGroup);
                    thread.setContextClassLoader(null);
                    thread.start();
                }
            } catch (SecurityException securityException) {
                String text = String.valueOf(securityException.getMessage());
                Log.w("DynamiteLoaderV2CL", text.length() != 0
                        ? "Failed to enumerate thread/threadgroup ".concat(text)
                        : new String("Failed to enumerate thread/threadgroup "));
            }
            // Still null if a SecurityException struck before a thread was found or created.
            return thread;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged
        // even when it is a checked exception.
        throw (T) thrown;
    }
}
