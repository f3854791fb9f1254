/*
 * Shared callback whose owner is cast to a different type in each interface method. The methods
 * cover tab titles, activity results, event logging, pull-to-refresh, cursor reading, topic sync
 * scheduling, task completion, remote config activation and metric loading. Only onRefresh and
 * onComplete branch on kind; the rest depend only on what owner holds. onComplete lets checked
 * exceptions such as IOException leave unchanged through an interface method that does not declare
 * them.
 */
package upload;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.messaging.FirebaseMessaging;

import analytics.AnalyticsDeferredProxy;
import cache.ConfigContainer;
import config.RemoteConfig;
import events.EventLogger;
import messaging.TopicsSubscriber;
import app.state.ProjectActionState;
import store.ActivationContinuation;
import store.HealthMetricsStore;
import store.SqliteEventStore;
import sync.SynchronizationGuard;
import tasks.OnCompleteListener;
import tasks.SuccessContinuation;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.Tasks;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.bookings.BookingsFragment;
import ua.com.wl.presentation.screens.chains.ChainsFragment;
import ua.com.wl.presentation.screens.coupon.CouponFragment;
import ua.com.wl.presentation.screens.coupon.CouponFragmentVM;
import ua.com.wl.presentation.screens.establishments.EstablishmentsFragment;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragment;
import ua.com.wl.presentation.screens.home.HomeFragment;
import ua.com.wl.presentation.screens.news.NewsFeedFragment;
import ua.com.wl.presentation.screens.order.OrderFragment;
import ua.com.wl.presentation.screens.order.OrderFragmentVM;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragment;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragmentVM;
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragment;

/**
 * Callback shared by several call sites; {@code kind} selects which behaviour runs
 * for the interfaces that are dispatched on it.
 */
public final class TaskCallback implements TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener, SuccessListener, EventLogger, SuccessContinuation, ActivityResultCallback, SqliteEventStore.Function, OnCompleteListener, SynchronizationGuard.CriticalSection {

    /**
     * Read only by onRefresh and onComplete. onRefresh handles 8, 9, 10, 12, 13, 14 and 15 and
     * sends other values to the social projects list. onComplete handles 4 and treats any other
     * value as registration response parsing.
     */
    public final int kind;

    public final Object owner;

    public TaskCallback(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int position) {
        final Fragment fragment = (EstablishmentsFragment) this.owner;
        int titleRes;
        // Position 0 gets the map title and position 1 the shops title. Any other position throws
        // IllegalStateException, so a pager with more than two pages fails here.
        if (position != 0) {
            if (position != 1) {
                throw new IllegalStateException("Invalid view pager position".toString());
            }
            titleRes = R.string.establishments_title_tab_shops;
        }
        else {
            titleRes = R.string.establishments_title_tab_map;
        }
        tab.a(fragment.A(titleRes));
    }

    @Override
    public final void onActivityResult(final Object o) {
        final PreOrderFragment fragment = (PreOrderFragment) this.owner;
        final ActivityResult activityResult = (ActivityResult) o;
        // -1 is Activity.RESULT_OK. Only a successful result posts Load to the pre-order view
        // model; cancellations leave its state alone.
        if (activityResult.getResultCode() == -1) {
            final PreOrderFragmentVM vm = (PreOrderFragmentVM) fragment.viewModel;
            if (vm != null) {
                vm.uiActions.setValue(ProjectActionState.Load.INSTANCE);
            }
        }
    }

    @Override
    public final void logEvent(final String name, final Bundle bundle) {
        ((AnalyticsDeferredProxy) this.owner).eventLogger.logEvent(name, bundle);
    }

    @Override
    public final void onRefresh() {
        // Every branch passes the gesture to its screen. Case 8 is written after default, but Java
        // still matches it by value.
        switch (this.kind) {
            case 15: {
                OrderFragment fragment = (OrderFragment) this.owner;
                OrderFragmentVM vm3 = (OrderFragmentVM) fragment.viewModel;
                MutableStateFlow<ProjectActionState> flow2 = null;
                if (vm3 != null) {
                    flow2 = vm3.uiActions;
                }
                if (flow2 != null) {
                    flow2.setValue(ProjectActionState.Refresh.INSTANCE);
                }
                return;
            }
            case 14: {
                NewsFeedFragment.attachListeners((NewsFeedFragment) this.owner);
                return;
            }
            case 13: {
                HomeFragment.onSwipeRefresh((HomeFragment) this.owner);
                return;
            }
            case 12: {
                ShopsFragment.attachListeners((ShopsFragment) this.owner);
                return;
            }
            case 10: {
                CouponFragment fragment = (CouponFragment) this.owner;
                CouponFragmentVM vm4 = (CouponFragmentVM) fragment.viewModel;
                if (vm4 != null) {
                    // Re-requests the coupon using the id the view model currently holds. Nothing
                    // happens if the view model is null.
                    vm4.getCoupon(vm4.getCouponId());
                }
                return;
            }
            case 9: {
                ChainsFragment.refreshChains((ChainsFragment) this.owner);
                return;
            }
            default: {
                SocialProjectsListFragment.onSwipeRefresh((SocialProjectsListFragment) this.owner);
                return;
            }
            case 8: {
                BookingsFragment.onRefresh((BookingsFragment) this.owner);
                return;
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        // Groups cursor rows by event id: column 0 is the id, and columns 1 and 2 form one
        // metadata entry. For example, rows (7,a,x) and (7,b,y) give 7 → {(a,x),(b,y)}. Keys are
        // autoboxed Long, so lookups must use Long rather than Integer.
        final Map eventMetadata = (Map) this.owner;
        final Cursor cursor = (Cursor) o;
        while (cursor.moveToNext()) {
            final long eventId = cursor.getLong(0);
            Set set = (Set) eventMetadata.get(eventId);
            if (set == null) {
                set = new HashSet();
                eventMetadata.put(eventId, set);
            }
            set.add(new SqliteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }

    @Override
    public final void onSuccess(final Object o) {
        final FirebaseMessaging messaging = (FirebaseMessaging) this.owner;
        final TopicsSubscriber subscriber = (TopicsSubscriber) o;
        // An immediate sync is scheduled only when the check on messaging.g passes, a topic
        // operation is queued and no sync is already scheduled. The flag is read under the
        // subscriber's monitor so that a scheduler running at the same time is observed.
        if (messaging.g.b() && subscriber.topicStore.nextOperation() != null) {
            boolean syncScheduled;
            synchronized (subscriber) {
                syncScheduled = subscriber.syncScheduled;
            }
            if (!syncScheduled) {
                subscriber.scheduleSync(0L);
            }
        }
    }

    @Override
    public final Object onComplete(final Task task) {
        try {
            switch (this.kind) {
                // Kind 4 copies the task's outcome into the completion source: the result on
                // success, otherwise the exception. requireNonNull throws if a failed task reports
                // no exception.
                case 4: {
                    final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.owner;
                    if (task.isSuccessful()) {
                        taskCompletionSource.setResult(task.getResult());
                    }
                    else {
                        final Exception exception = task.getException();
                        Objects.requireNonNull(exception);
                        taskCompletionSource.setException(exception);
                    }
                    return null;
                }
                default: {
                    final Bundle bundle = (Bundle) task.getResult(IOException.class);
                    // The default kind parses a registration reply. A null bundle is reported as
                    // SERVICE_NOT_AVAILABLE.
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // Precedence is registration_id, then unregistered, then error. "RST" becomes
                    // INSTANCE_ID_RESET, any other error string is thrown as its own message, and
                    // a bundle with none of the three is logged with a stack trace and reported as
                    // SERVICE_NOT_AVAILABLE.
                    String string = bundle.getString("registration_id");
                    if (string == null) {
                        string = bundle.getString("unregistered");
                        if (string == null) {
                            final String error = bundle.getString("error");
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error != null) {
                                throw new IOException(error);
                            }
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return string;
                }
            }
        }
        catch (Throwable thrown) {
            // Whatever the branches threw, including the IOExceptions above, propagates as it is
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Task then(final Object o) {
        // The Void input is ignored. The current fetched and activated config tasks are taken,
        // both are awaited whether they succeed or fail, and activation then runs on the config
        // executor with both tasks in hand.
        final RemoteConfig remoteConfig = (RemoteConfig) this.owner;
        final Void ignored = (Void) o;
        final Task<ConfigContainer> fetched = remoteConfig.fetchedConfigs.get();
        final Task<ConfigContainer> activated = remoteConfig.activatedConfigs.get();
        return Tasks.whenAllComplete(fetched, activated).continueWithTask(remoteConfig.executor, new ActivationContinuation(remoteConfig, fetched, activated));
    }

    @Override
    public final Object run() {
        // Critical section that returns the store's loaded metrics to whoever ran the guard.
        return ((HealthMetricsStore) this.owner).loadMetrics();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is erased, so this cast never fails at run time and the original throwable propagates.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
