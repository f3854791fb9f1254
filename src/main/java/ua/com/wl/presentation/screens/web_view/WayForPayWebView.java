/*
 * Hosts a payment page in a WebView. start launches this activity for a result with an id and a
 * payload string, and onCreate configures the WebView and loads a bundled HTML page. Once that
 * page has loaded, the payload is passed to its JavaScript pay function. Web links open in the
 * same WebView, other schemes are handed to external apps, and the progress bar and toolbar title
 * follow the page. Back walks the WebView history first and then closes through closeWithResult,
 * which tears down the WebView and returns RESULT_OK with the original id.
 */
package ua.com.wl.presentation.screens.web_view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.facebook.appevents.ml.e_2;

import listener.ClickHandler;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.R;
import ui.toolbar.ToolbarActivity;

public final class WayForPayWebView extends ToolbarActivity {
    public static final int DEFAULT_REQUEST_ID = 0;
    /**
     * Intent extra key under which start stores the argument that onPageFinished later writes into
     * the pay() call.
     */
    private static final String KEY_PAYLOAD = "payload";
    /**
     * onPageFinished compares against this exact URL, so the payload is sent only when the bundled
     * page loads and not for later pages in the flow.
     */
    private static final String WFP_HTML = "file:///android_asset/wfp/way-for-pay.html";
    /**
     * These three views are assigned in onCreate from activity_web_view, and every later use
     * checks them for null and throws rather than continuing.
     */
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public WebView webView;

    /**
     * Stops, pauses, clears and destroys the WebView before setting the result and finishing, so
     * the page can do no more work once the result is set.
     */
    public final void closeWithResult() {
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.stopLoading();
            webView2.onPause();
            webView2.pauseTimers();
            WebView webView3 = this.webView;
            if (webView3 != null) {
                webView3.clearCache(true);
                webView3.destroy();
                Intent intent = new Intent();
                // The id from the launching intent is echoed back so the caller can match the
                // result to its request; an intent without an id yields 0.
                intent.putExtra("id", getIntent().getIntExtra("id", 0));
                // -1 is Activity.RESULT_OK. It is returned on every close, including a plain back
                // press, so the result alone does not show whether a payment succeeded.
                setResult(-1, intent);
                finish();
                return;
            }
            e_2.O("webView");
            throw null;
        }
        e_2.O("webView");
        throw null;
    }

    @Override
    public void onBackPressed() {
        WebView webView2 = this.webView;
        if (webView2 == null) {
            e_2.O("webView");
            throw null;
        } else if (webView2.canGoBack()) {
            WebView webView3 = this.webView;
            if (webView3 != null) {
                webView3.goBack();
            } else {
                e_2.O("webView");
                throw null;
            }
        } else {
            closeWithResult();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_view);
        View findViewById = findViewById(R.id.toolbar);
        e_2.g(findViewById, "findViewById(R.id.toolbar)");
        this.toolbar = (Toolbar) findViewById;
        View findViewById2 = findViewById(R.id.web_view);
        e_2.g(findViewById2, "findViewById(R.id.web_view)");
        this.webView = (WebView) findViewById2;
        View findViewById3 = findViewById(R.id.progress_bar);
        e_2.g(findViewById3, "findViewById(R.id.progress_bar)");
        this.progressBar = (ProgressBar) findViewById3;
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            ToolbarActivity.setupToolbar(this, toolbar2, true, false, false, true, false, R.drawable.ic_nav_back, null, 0, null, null, new ClickHandler(this, 2), 940, null);
            WebView webView2 = this.webView;
            if (webView2 != null) {
                WebSettings settings = webView2.getSettings();
                settings.setSupportZoom(true);
                settings.setUseWideViewPort(true);
                // JavaScript has to be enabled because the payload is delivered by evaluating a
                // call to pay() inside the page.
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setDisplayZoomControls(true);
                settings.setBuiltInZoomControls(true);
                settings.setLoadWithOverviewMode(true);
                settings.setDefaultTextEncodingName("utf-8");
                settings.setLoadsImagesAutomatically(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                // 1 is View.LAYER_TYPE_SOFTWARE, so the WebView is drawn in software rather than
                // with hardware acceleration.
                webView2.setLayerType(1, null);
                // 0 is View.SCROLLBARS_INSIDE_OVERLAY.
                webView2.setScrollBarStyle(0);
                webView2.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Once the bundled payment page is loaded, hand it the payload
                        if (e_2.c(url, WFP_HTML) && view != null) {
                            // The extra is spliced into the script as raw source, so it must
                            // already be a valid JavaScript expression, such as an object literal;
                            // a missing extra produces pay(null).
                            view.evaluateJavascript("javascript:pay("
                                    + WayForPayWebView.this.getIntent().getStringExtra(KEY_PAYLOAD) + ")", null);
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        Uri uri;
                        String url;
                        // When the request or its URL is null, the decision is left to the default
                        // WebViewClient handling.
                        if (request != null && (uri = request.getUrl()) != null) {
                            url = uri.toString();
                        } else {
                            url = null;
                        }
                        if (url == null) {
                            return super.shouldOverrideUrlLoading(view, request);
                        }
                        if (!URLUtil.isValidUrl(url)) {
                            // Non-web schemes (app deep links, intent, tel, mailto) go to an external app
                            try {
                                // An intent: URL is parsed with its own action, target and extras;
                                // any other scheme becomes a plain ACTION_VIEW on the parsed URI.
                                Intent external = url.startsWith("intent:")
                                        ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                        : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                WayForPayWebView.this.startActivity(external);
                            } catch (Exception e) {
                                // No app can handle this link; stay on the current page
                            }
                            // True is returned even when no app could start, so the WebView never
                            // tries to load a scheme it cannot render.
                            return true;
                        }
                        if (view != null) {
                            // A valid URL is loaded explicitly here and true is returned, so
                            // navigation stays inside this WebView instead of opening an external
                            // browser.
                            view.loadUrl(url);
                        }
                        return true;
                    }
                });
                webView2.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int progress) {
                        super.onProgressChanged(view, progress);
                        // While loading is below 100 the bar is shown and set to that value, and
                        // at 100 it is hidden; for example, 40 shows a 40 percent bar.
                        if (progress < 100) {
                            ProgressBar bar = WayForPayWebView.this.progressBar;
                            if (bar == null) {
                                e_2.O("progressBar");
                                throw null;
                            }
                            ViewExtKt.show(bar);
                            ProgressBar bar2 = WayForPayWebView.this.progressBar;
                            if (bar2 == null) {
                                e_2.O("progressBar");
                                throw null;
                            }
                            bar2.setProgress(progress);
                        } else {
                            ProgressBar bar = WayForPayWebView.this.progressBar;
                            if (bar == null) {
                                e_2.O("progressBar");
                                throw null;
                            }
                            ViewExtKt.hide(bar);
                        }
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        Toolbar toolbar3 = WayForPayWebView.this.toolbar;
                        if (toolbar3 == null) {
                            e_2.O("toolbar");
                            throw null;
                        }
                        // The toolbar title follows the document title of whichever page is
                        // currently loaded.
                        toolbar3.setTitle(title);
                    }
                });
                // Cookies, including third-party cookies for this WebView, are allowed before the
                // first page is requested.
                CookieManager instance = CookieManager.getInstance();
                instance.setAcceptCookie(true);
                WebView webView3 = this.webView;
                if (webView3 != null) {
                    instance.setAcceptThirdPartyCookies(webView3, true);
                    WebView webView4 = this.webView;
                    if (webView4 != null) {
                        // The asset page is loaded last, so both clients are already in place when
                        // its onPageFinished fires.
                        webView4.loadUrl(WFP_HTML);
                        return;
                    } else {
                        e_2.O("webView");
                        throw null;
                    }
                } else {
                    e_2.O("webView");
                    throw null;
                }
            } else {
                e_2.O("webView");
                throw null;
            }
        } else {
            e_2.O("toolbar");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebView webView2 = this.webView;
        if (webView2 != null) {
            // Passing true also removes disk cache files, not only the in-memory cache.
            webView2.clearCache(true);
            webView2.destroy();
            return;
        }
        e_2.O("webView");
        throw null;
    }

    @Override
    public void onPause() {
        super.onPause();
        WebView webView2 = this.webView;
        if (webView2 != null) {
            // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
            // one; onResume calls resumeTimers to restart them.
            webView2.stopLoading();
            webView2.onPause();
            webView2.pauseTimers();
            return;
        }
        e_2.O("webView");
        throw null;
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        e_2.i(bundle, "savedInstanceState");
        super.onRestoreInstanceState(bundle);
        WebView webView2 = this.webView;
        if (webView2 != null) {
            // Restores the WebView back-forward list that onSaveInstanceState wrote into the same
            // bundle.
            webView2.restoreState(bundle);
        } else {
            e_2.O("webView");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.onResume();
            webView2.resumeTimers();
            return;
        }
        e_2.O("webView");
        throw null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        e_2.i(bundle, "outState");
        super.onSaveInstanceState(bundle);
        WebView webView2 = this.webView;
        if (webView2 != null) {
            // Saves the WebView history into the outgoing state, so onRestoreInstanceState can
            // rebuild it after the activity is recreated.
            webView2.saveState(bundle);
        } else {
            e_2.O("webView");
            throw null;
        }
    }

    /**
     * Launches this activity for a result through the given launcher, with the fragment used only
     * for its context. The value i becomes the id that closeWithResult echoes back, and str
     * becomes the argument of the pay() call.
     */
    public static final void start(ActivityResultLauncher<Intent> activityResultLauncher, Fragment fragment, int i, String str) {
        e_2.i(activityResultLauncher, "resultLauncher");
        e_2.i(str, "data");
        Intent intent = new Intent(fragment.requireContext(), WayForPayWebView.class);
        intent.putExtra("id", i);
        intent.putExtra(KEY_PAYLOAD, str);
        activityResultLauncher.launch(intent, null);
    }
}
