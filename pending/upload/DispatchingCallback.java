/*
 * Routes callbacks from pull-to-refresh, bottom navigation, task completion, analytics
 * availability and guarded sections to one owner object captured at construction. Each interface
 * method casts owner to the type its call site supplied, so an instance works only for the
 * interface it was registered on. onRefresh and onComplete branch on kind to choose among several
 * owners, and the other methods ignore kind. On the analytics path, a breadcrumb receiver and a
 * blocking event logger are installed into the shared proxy under its lock, so code that
 * synchronizes on that proxy sees both fields set together.
 */
package upload;

import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageButton;

import androidx.lifecycle.t_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.crashlytics.internal.common.z_2;
import com.google.firebase.perf.config.RemoteConfigManager;

import analytics.AnalyticsDeferredProxy;
import analytics.OriginEventListener;
import breadcrumbs.BreadcrumbHandler;
import connector.AnalyticsConnector;
import events.BlockingEventLogger;
import ext.NavigationExtKt;
import inject.EventStore;
import inject.Provider;
import log.SdkVersion;
import menu.MenuHost;
import receivers.BreadcrumbReceiver;
import app.state.ProjectActionState;
import sync.SynchronizationGuard;
import tasks.OnCompleteListener;
import tasks.SuccessListener;
import tasks.Task;
import widgets.WidgetEvents;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

import ua.com.wl.presentation.screens.chain.ChainFragment;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragment;
import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragment;
import ua.com.wl.presentation.screens.offer.OfferFragment;
import ua.com.wl.presentation.screens.offer.OfferFragmentVM;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM;
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragment;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragment;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM;
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView;

/**
 * Callback shared by several call sites; {@code kind} selects which behaviour runs
 * for the interfaces that are dispatched on it.
 */
public final class DispatchingCallback implements SwipeRefreshLayout.OnRefreshListener, SuccessListener, OnCompleteListener, MenuHost.MenuItemListener, EventStore.Handler, SynchronizationGuard.CriticalSection, WidgetEvents.Listener {

    /**
     * Fixed at construction. onRefresh handles 5, 6, 8, 9, 10 and 11 and sends any other value to
     * the social project detail screen. onComplete handles 2 and treats any other value as a latch
     * countdown.
     */
    public final int kind;

    /**
     * Receiver of every callback. Its runtime type must match the cast in the branch that runs, or
     * a ClassCastException is thrown.
     */
    public final Object owner;

    public DispatchingCallback(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        // Each branch passes the refresh gesture to its screen. The view-model branches do nothing
        // while the fragment's viewModel is still null.
        switch (this.kind) {
            case 5: {
                ChainFragment.onSwipeRefresh((ChainFragment) this.owner);
                return;
            }
            case 6: {
                CitiesFilterFragment.onSwipeRefresh((CitiesFilterFragment) this.owner);
                return;
            }
            case 8: {
                NotificationsHistoryFragment.onSwipeRefresh((NotificationsHistoryFragment) this.owner);
                return;
            }
            case 9: {
                OfferFragment fragment = (OfferFragment) this.owner;
                OfferFragmentVM vm = (OfferFragmentVM) fragment.viewModel;
                // Refresh is posted into the view model's uiActions state flow. If the view model
                // is null, the gesture is dropped.
                MutableStateFlow<ProjectActionState> flow = null;
                if (vm != null) {
                    flow = vm.uiActions;
                }
                if (flow != null) {
                    flow.setValue(ProjectActionState.Refresh.INSTANCE);
                }
                return;
            }
            case 10: {
                RubricOffersFragment fragment = (RubricOffersFragment) this.owner;
                RubricOffersFragmentVM vm2 = (RubricOffersFragmentVM) fragment.viewModel;
                if (vm2 != null) {
                    // The saved-state flag is cleared before the send on refreshChannel, so
                    // whatever handles that signal reads is_db_cache_preferred as false.
                    vm2.savedStateHandle.set("is_db_cache_preferred", Boolean.FALSE);
                    NavigationExtKt.send(vm2.refreshChannel, Unit.INSTANCE);
                }
                return;
            }
            case 11: {
                ShopSelectorFragment.refreshAdapterData((ShopSelectorFragment) this.owner);
                return;
            }
            default: {
                SocialProjectDetailFragment fragment = (SocialProjectDetailFragment) this.owner;
                SocialProjectDetailFragmentVM vm4 = (SocialProjectDetailFragmentVM) fragment.viewModel;
                MutableStateFlow<ProjectActionState> flow3 = null;
                if (vm4 != null) {
                    flow3 = vm4.uiActions;
                }
                if (flow3 != null) {
                    flow3.setValue(ProjectActionState.Refresh.INSTANCE);
                }
                return;
            }
        }
    }

    /**
     * Runs when the connector provider resolves. A listener is registered under the "clx" origin
     * first and, if that returns a null handle, under "crash". The second route logs the SDK
     * update warning only when it succeeds.
     */
    @Override
    public final void onAnalyticsAvailable(final Provider provider) {
        final AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.owner;
        final SdkVersion logger = SdkVersion.INSTANCE;
        logger.debug("AnalyticsConnector now available.");
        final AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        final t_2 originLogger = new t_2(connector, 12);
        final OriginEventListener listener = new OriginEventListener();
        AnalyticsConnector.Handle handle = connector.registerListener("clx", listener);
        // A null handle is the sign that registration was refused. The method gives up with a
        // warning only after both origins fail.
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            final BreadcrumbReceiver receiver = new BreadcrumbReceiver(5, (androidx.appcompat.widget.l_2) null);
            // Wraps the origin logger with a 500-millisecond limit.
            final BlockingEventLogger blockingLogger = new BlockingEventLogger(originLogger, 500, TimeUnit.MILLISECONDS);
            // The proxy's monitor is held while existing handlers are copied into the new receiver
            // and the receiver and logger are published. This keeps other code that synchronizes
            // on the proxy from seeing a receiver without its logger. Handlers added before this
            // point are registered on the receiver here.
            synchronized (proxy) {
                for (BreadcrumbHandler handler : proxy.breadcrumbHandlers) {
                    receiver.registerHandler(handler);
                }
                listener.breadcrumbReceiver = receiver;
                listener.eventLogger = blockingLogger;
                proxy.breadcrumbSource = receiver;
                proxy.eventLogger = blockingLogger;
            }
        }
        else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    /**
     * When the center button is enabled, it is marked selected only if the chosen item's id equals
     * centerItemId, so picking any other item clears it. The event is then passed to the
     * registered listener and its answer is returned. With no listener, the result is false.
     */
    @Override
    public final boolean onMenuItemSelected(final MenuItem menuItem) {
        final CurvedBottomNavigationView view = (CurvedBottomNavigationView) this.owner;
        if (view.centerButtonEnabled) {
            final ImageButton button = view.centerButton;
            if (button != null) {
                button.setSelected(menuItem.getItemId() == view.centerItemId);
            }
        }
        final NavigationBarView.OnItemSelectedListener listener = view.itemSelectedListener;
        if (listener != null) {
            return listener.onNavigationItemSelected(menuItem);
        }
        return false;
    }

    /**
     * Critical section that clears the uploader's health metrics. It returns null because the
     * guard expects a value but none is produced.
     */
    @Override
    public final Object run() {
        ((Uploader) this.owner).healthMetricsStore.resetMetrics();
        return null;
    }

    @Override
    public final void onSuccess(final Object o) {
        // The task result is cast to Boolean, so any other non-null result type throws
        // ClassCastException.
        RemoteConfigManager.a((RemoteConfigManager) this.owner, (Boolean) o);
    }

    @Override
    public final Object onComplete(final Task task) {
        switch (this.kind) {
            case 2: {
                // Kind 2 handles a report send. On success, the local report file is deleted. A
                // failed deletion is only logged and the result stays true. On failure, the
                // exception is logged and false is returned.
                boolean enqueued;
                if (task.isSuccessful()) {
                    final z_2 report = (z_2) task.getResult();
                    final SdkVersion logger = SdkVersion.INSTANCE;
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.c());
                    final File file = report.b();
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.getPath());
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + file.getPath());
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    enqueued = false;
                }
                return enqueued;
            }
            // Any other kind releases one waiter on the latch whether the task succeeded or not.
            default: {
                ((CountDownLatch) this.owner).countDown();
                return null;
            }
        }
    }
}
