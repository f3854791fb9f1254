/*
 * A click listener that hides the soft keyboard from whichever view was clicked.
 */
package ua.com.wl.presentation.screens.offers.search;

import android.view.View;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.core.extensions.widgets.ViewExtKt;

public final class SearchClickListener implements View.OnClickListener {
    /**
     * Holds no state, so a single shared instance serves every view.
     */
    public static final SearchClickListener INSTANCE = new SearchClickListener();

    @Override
    public final void onClick(View view) {
        int i = SearchOffersFragment.defaultValue;
        e_2.g(view, "it");
        ViewExtKt.hideKeyboard(view);
    }
}
