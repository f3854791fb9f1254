/*
 * Holds the article screen's single required navigation argument, the news item id, and rebuilds
 * it from a Bundle under the key news_item_id; equality and hashing depend on that id alone.
 */
package ua.com.wl.presentation.screens.article;

import android.os.Bundle;

import androidx.appcompat.widget.l_2;
import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class ArticleFragmentArgs implements NavArgs {
    public final int newsItemId;

    public ArticleFragmentArgs(int newsItemId) {
        this.newsItemId = newsItemId;
    }

    /**
     * Throws IllegalArgumentException when BundleHelper.hasBundleKey reports the key missing,
     * because the argument has no default to fall back on.
     */
    public static final ArticleFragmentArgs fromBundle(Bundle bundle) {
        if (!BundleHelper.hasBundleKey(bundle, "bundle", ArticleFragmentArgs.class, "news_item_id")) {
            throw new IllegalArgumentException("Required argument \"news_item_id\" is missing and does not have an android:defaultValue");
        }
        return new ArticleFragmentArgs(bundle.getInt("news_item_id"));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ArticleFragmentArgs) && this.newsItemId == ((ArticleFragmentArgs) obj).newsItemId;
    }

    /**
     * Returning the id itself keeps hashCode consistent with equals: two args with id 7 are equal
     * and both hash to 7.
     */
    public int hashCode() {
        return this.newsItemId;
    }

    public String toString() {
        return l_2.d("ArticleFragmentArgs(newsItemId=", this.newsItemId, ")");
    }
}
