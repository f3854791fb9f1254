package kotlin.reflect;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagingData;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** The app's coroutine, lifecycle and resource helpers, merged under this name by the obfuscator. */
public final class p_2 {
    private p_2() {
    }

    /** The owner's lifecycle scope. */
    public static LifecycleCoroutineScope R(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The scope of the fragment's view lifecycle. */
    public static LifecycleCoroutineScope N(Fragment fragment) {
        return R(fragment.getViewLifecycleOwner());
    }

    /** The view model's scope context, for asLiveData. */
    public static CoroutineContext S(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel).getCoroutineContext();
    }

    public static CoroutineContext L(ViewModel viewModel) {
        return S(viewModel);
    }

    /** launch with Kotlin's defaults for a null context or start; the last two are the call's mask and marker. */
    public static Job g0(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                         Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask, Object marker) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start, block);
    }

    public static int s(Context context, int color) {
        return ContextCompat.getColor(context, color);
    }

    public static Drawable t(Context context, int res) {
        return AppCompatResources.getDrawable(context, res);
    }

    public static Drawable G(Context context, int res) {
        return t(context, res);
    }

    public static int o0(Context context, int dimen) {
        return context.getResources().getDimensionPixelSize(dimen);
    }

    /** The string resource named by the key, formatted with the arguments; null for an unknown key. */
    public static String C0(Context context, String key, Object... args) {
        int id = key == null ? 0 : context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id, args);
    }

    public static String B0(Context context, String key) {
        return C0(context, key);
    }

    /** Enqueues the request as the one work of that name, replacing a pending one. */
    public static Operation D(Context context, String name, OneTimeWorkRequest request) {
        return WorkManager.getInstance(context).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request);
    }

    /** A flow of one empty page set. */
    public static <T> Flow<PagingData<T>> I() {
        return FlowKt.flowOf(PagingData.Companion.empty());
    }

    public static Object w(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void K(DialogFragment dialog) {
        dialog.dismiss();
    }

    /** notificationChannel {} of the notificator. */
    public static ua.makovskyi.notificator.data.NotificationChannelData m0(
            kotlin.jvm.functions.Function1<? super ua.makovskyi.notificator.data.NotificationChannelData.Builder, Unit> block) {
        return ua.makovskyi.notificator.data.ChannelKt.notificationChannel(block);
    }
}
