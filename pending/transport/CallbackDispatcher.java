/*
 * Routes callbacks from several listener interfaces to screen and transport code; each instance
 * pairs a target object with an integer kind. Each callback method reads kind, casts target to the
 * type that branch expects and calls into it, so a target that does not match its kind fails with
 * a ClassCastException only when the callback fires. execute ignores kind and performs one POST of
 * a gzip-compressed JSON body. It maps connection and encoding failures, redirects, other non-200
 * codes and successful replies to response objects. The other callbacks forward activity results,
 * task outcomes, tab titles and pull-to-refresh gestures to fragments, view models or a completion
 * source.
 */
package transport;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;

import cct.BackendResponse;
import cct.ResponseParser;

import com.facebook.appevents.ml.e_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.internal.common.k0_2;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.perf.config.RemoteConfigManager;

import compat.ColorResolver;

import binding.FragmentBinding;

import ext.NavigationExtKt;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.JsonObjectEncoder;

import kotlinx.coroutines.flow.MutableStateFlow;

import logging.Logger2;

import retry.Retries;

import app.state.ProjectActionState;

import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.Task;
import tasks.TaskCompletionSource;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.article.ArticleFragment;
import ua.com.wl.presentation.screens.article.ArticleFragmentVM;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment;
import ua.com.wl.presentation.screens.card.CardFragment;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragment;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM;
import ua.com.wl.presentation.screens.cart.ordering.OrderingInput;
import ua.com.wl.presentation.screens.coupons.CouponsFragment;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragment;
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragment;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragmentVM;
import ua.com.wl.presentation.screens.purchases.PurchasesFragment;
import ua.com.wl.presentation.screens.shop.ShopFragment;
import ua.com.wl.presentation.screens.shop.ShopFragmentVM;
import ua.com.wl.presentation.screens.social_project.social_projects.SocialProjectsFragment;

/** Dispatches callbacks of several listener interfaces; {@code kind} selects the behaviour. */
public final class CallbackDispatcher
        implements OnCompleteListener,
        Retries.Attempt,
        OnFailureListener,
        SwipeRefreshLayout.OnRefreshListener,
        ActivityResultCallback,
        ApiClient.Callback,
        TabLayoutMediator.TabConfigurationStrategy {
  /**
   * Selects the branch in the switch-based callbacks; a value with no matching case falls to that
   * method's default branch, and execute, onComplete and onFailure behave the same for every kind.
   */
  public final int kind;
  /**
   * Receiver of the callback; each branch casts it to its own type, so it must match the kind it
   * was built with.
   */
  public final Object target;

  public CallbackDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /** Sends one gzipped JSON request and maps the outcome to a response. */
  public Object execute(Object input) throws IOException {
    // The backend supplies the encoder and read timeout, and the request supplies URL, key and
    // body; both arrive untyped, so input must be an HttpRequest.
    CctTransportBackend backend = (CctTransportBackend) target;
    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) input;
    Logger2.info("CctTransportBackend", "Making request to: %s", request.url);
    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
    // Connecting is capped at 30000 ms (30 s), while the read limit comes from the backend so slow
    // replies follow its setting.
    connection.setConnectTimeout(30000);
    connection.setReadTimeout(backend.readTimeout);
    connection.setDoOutput(true);
    // Redirects are not followed automatically, so a 301, 302 or 307 reaches the check below and
    // its Location can be handed back to the caller.
    connection.setInstanceFollowRedirects(false);
    connection.setRequestMethod("POST");
    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.5"));
    // These headers declare the body written below as gzip-compressed JSON and accept a gzip
    // reply; the reply's own Content-Encoding is checked again before reading.
    connection.setRequestProperty("Content-Encoding", "gzip");
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setRequestProperty("Accept-Encoding", "gzip");
    String apiKey = request.apiKey;
    // The API key header is sent only when the request carries a key.
    if (apiKey != null) {
      connection.setRequestProperty("X-Goog-Api-Key", apiKey);
    }
    // Closing the gzip stream at the end of this block writes its trailer, so the body is complete
    // before getResponseCode waits for the reply. ConnectException and UnknownHostException are
    // IOExceptions but are caught first, so an unreachable host maps to 500 while any other
    // encoding or I/O failure maps to 400; both return with no URL and zero wait.
    try (OutputStream outputStream = connection.getOutputStream();
        OutputStream stream = new GZIPOutputStream(outputStream)) {
      ((JsonObjectEncoder) backend.dataEncoder)
          .encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(stream)));
    } catch (ConnectException | UnknownHostException e) {
      Logger2.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
      return new CctTransportBackend.HttpResponse(500, null, 0L);
    } catch (EncodingException | IOException e) {
      Logger2.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
      return new CctTransportBackend.HttpResponse(400, null, 0L);
    }
    // Status and headers are only logged here; the body is read only for a 200.
    int responseCode = connection.getResponseCode();
    Logger2.info("CctTransportBackend", "Status Code: %d", responseCode);
    Logger2.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
    Logger2.debug(
        "CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
    // A redirect returns its status with the Location header as a URL and a zero wait; e.g. a 307
    // yields HttpResponse(307, that URL, 0).
    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
      String location = connection.getHeaderField("Location");
      return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
    }
    // Any other non-200 status, such as 404 or 503, returns that code with no URL and zero wait,
    // and the body is left unread.
    if (responseCode != 200) {
      return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
    }
    // The body is decompressed only when the server labels it gzip; otherwise the raw stream is
    // parsed as is.
    try (InputStream inputStream = connection.getInputStream();
        InputStream stream =
            "gzip".equals(connection.getHeaderField("Content-Encoding"))
                ? new GZIPInputStream(inputStream)
                : inputStream) {
      // Only nextRequestWaitMillis is kept from the parsed reply; it becomes the wait carried by
      // the 200 response.
      long nextRequestWaitMillis =
          ((BackendResponse) ResponseParser.parse(new BufferedReader(new InputStreamReader(stream))))
              .nextRequestWaitMillis;
      return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
    }
  }

  @Override
  public void onActivityResult(Object obj) {
    // Kind 5 hands the result to the sign-up screen and kind 7 to ordering; any other kind is
    // treated as the onboarding permission result, whose input is a Map rather than an
    // ActivityResult.
    int kind = this.kind;
    Object obj2 = this.target;
    switch (kind) {
      case 5:
        SignUpFragment.onSmsActivityResult((SignUpFragment) obj2, (ActivityResult) obj);
        return;
      case 7:
        OrderingFragment orderingFragment = (OrderingFragment) obj2;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = OrderingFragment.defaultIndex;
        e_2.i(orderingFragment, "this$0");
        // -1 is Activity.RESULT_OK; any other result code, e.g. 0 for a cancelled activity, leaves
        // the ordering flow untouched.
        if (activityResult.getResultCode() == -1) {
          // A Skip event is sent only when both the view model and its event channel exist, but
          // continueOrdering runs after a success either way.
          OrderingFragmentVM orderingFragmentVM = (OrderingFragmentVM) orderingFragment.viewModel;
          if (orderingFragmentVM != null) {
            kotlinx.coroutines.channels.e_2<OrderingInput> channel = orderingFragmentVM.uiEvents;
            if (channel != null) {
              NavigationExtKt.sendEvent(channel, OrderingInput.Skip.INSTANCE);
            }
          }
          orderingFragment.continueOrdering();
          return;
        }
        return;
      default:
        OnboardingViewPagerFragment onboardingViewPagerFragment = (OnboardingViewPagerFragment) obj2;
        Map map = (Map) obj;
        String[] strArr = OnboardingViewPagerFragment.LOCATION_PERMISSIONS;
        e_2.i(onboardingViewPagerFragment, "this$0");
        FragmentBinding binding;
        // The grant is decided by checking coarse location again, where a return of 0 counts as
        // granted. Both branches move the pager to page 3, so only the geoPermissionGranted flag
        // differs, and a null binding throws before the pager moves.
        if (ColorResolver.checkPermission(onboardingViewPagerFragment.l0(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
          onboardingViewPagerFragment.geoPermissionGranted = true;
          binding = onboardingViewPagerFragment.binding;
          if (binding == null) {
            e_2.O("binding");
            throw null;
          }
        } else {
          binding = onboardingViewPagerFragment.binding;
          if (binding == null) {
            e_2.O("binding");
            throw null;
          }
        }
        binding.viewPager.setCurrentItem(3);
    }
  }

  @Override // tasks.OnCompleteListener
  public Object onComplete(Task task) {
    int i = this.kind;
    Object obj = this.target;
    switch (i) {
      default:
        Exception exception;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
        ExecutorService executor = k0_2.a;
        if (task.isSuccessful()) {
          taskCompletionSource.setResult(task.getResult());
          return null;
        }
        exception = task.getException();
        // A failed task that reports no exception throws NullPointerException here instead of
        // completing the source with a null exception, so the source stays unset.
        Objects.requireNonNull(exception);
        taskCompletionSource.setException(exception);
        return null;
    }
  }

  @Override // tasks.OnFailureListener
  public void onFailure(Exception exc) {
    // Kind is not consulted; target must be a RemoteConfigManager, and the exception is passed
    // straight to it.
    RemoteConfigManager.b((RemoteConfigManager) target, exc);
  }

  @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
  public void onConfigureTab(TabLayout.Tab tab, int i) {
    int kind = this.kind;
    Object obj = this.target;
    // Kind 13 titles the purchases pager and any other kind the social projects pager. Both have
    // two pages, so positions 0 and 1 get titles from string resources and any other position
    // throws IllegalStateException.
    switch (kind) {
      case 13:
        PurchasesFragment purchasesFragment = (PurchasesFragment) obj;
        int i2 = PurchasesFragment.ORDERS_PAGE_INDEX;
        e_2.i(purchasesFragment, "this$0");
        if (i == 0) {
          tab.a(purchasesFragment.A(R.string.purchases_title_orders));
          return;
        } else if (i == 1) {
          tab.a(purchasesFragment.A(R.string.purchases_title_pre_orders));
          return;
        } else {
          throw new IllegalStateException("Invalid view pager position".toString());
        }
      default:
        SocialProjectsFragment socialProjectsFragment = (SocialProjectsFragment) obj;
        int i3 = SocialProjectsFragment.defaultPosition;
        e_2.i(socialProjectsFragment, "this$0");
        if (i == 0) {
          tab.a(socialProjectsFragment.A(R.string.social_projects_tab_active));
          return;
        } else if (i == 1) {
          tab.a(socialProjectsFragment.A(R.string.social_projects_tab_completed));
          return;
        } else {
          throw new IllegalStateException("Invalid view pager position".toString());
        }
    }
  }

  @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
  public void onRefresh() {
    int kind = this.kind;
    Object obj = this.target;
    // Shared by the branches and left null when a fragment has no view model yet; in that case the
    // refresh request is dropped.
    MutableStateFlow<ProjectActionState> actions = null;
    switch (kind) {
      case 4:
        // Kinds 4 and 12 and the default push ProjectActionState.Refresh into the view model's
        // state flow, while kinds 6, 8 and 10 delegate to static helpers on their fragments.
        ArticleFragment articleFragment = (ArticleFragment) obj;
        int i = ArticleFragment.defaultValue;
        e_2.i(articleFragment, "this$0");
        ArticleFragmentVM articleFragmentVM = (ArticleFragmentVM) articleFragment.viewModel;
        if (articleFragmentVM != null) {
          actions = articleFragmentVM.events;
        }
        if (actions != null) {
          // A state flow emits only when its value changes, so a second pull while the value is
          // still Refresh produces no new emission.
          actions.setValue(ProjectActionState.Refresh.INSTANCE);
        }
        return;
      case 6:
        CardFragment cardFragment = (CardFragment) obj;
        CardFragment.startRefresh(cardFragment);
        return;
      case 8:
        CouponsFragment couponsFragment = (CouponsFragment) obj;
        CouponsFragment.onRefresh(couponsFragment);
        return;
      case 10:
        TransactionsHistoryFragment transactionsHistoryFragment = (TransactionsHistoryFragment) obj;
        // For this screen the pull gesture runs attachListeners as its refresh action.
        TransactionsHistoryFragment.attachListeners(transactionsHistoryFragment);
        return;
      case 12:
        PreOrderFragment preOrderFragment = (PreOrderFragment) obj;
        int i2 = PreOrderFragment.defaultIndex;
        e_2.i(preOrderFragment, "this$0");
        PreOrderFragmentVM preOrderFragmentVM = (PreOrderFragmentVM) preOrderFragment.viewModel;
        if (preOrderFragmentVM != null) {
          actions = preOrderFragmentVM.uiActions;
        }
        if (actions != null) {
          actions.setValue(ProjectActionState.Refresh.INSTANCE);
        }
        return;
      default:
        ShopFragment shopFragment = (ShopFragment) obj;
        int i3 = ShopFragment.ZERO;
        e_2.i(shopFragment, "this$0");
        ShopFragmentVM shopFragmentVM = (ShopFragmentVM) shopFragment.viewModel;
        if (shopFragmentVM != null) {
          actions = shopFragmentVM.uiActions;
        }
        if (actions != null) {
          actions.setValue(ProjectActionState.Refresh.INSTANCE);
        }
        return;
    }
  }
}
