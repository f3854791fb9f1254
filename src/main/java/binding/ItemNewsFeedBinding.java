/*
 * Fills a news-feed row from a NewsArticle passed to setVariable, writing the title, short
 * description and formatted creation time straight into the text views during that call. The
 * thumbnail view is only exposed for the adapter to load. No state is kept between calls and the
 * rebind hooks are empty, so the library's deferred pass never changes these views. Each new
 * article must come through setVariable again.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import news.NewsArticle;
import ua.com.wl.dongustavo.BR;
import ua.com.wl.dongustavo.R;
import ua.com.wl.utils.TextFormatter;

/** item_news_feed: an article's thumbnail (the adapter loads it), title, short description and date. */
public class ItemNewsFeedBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.thumb_image_view, 1);
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.description_text_view, 3);
        sViewsWithIds.put(R.id.date_text_view, 4);
    }

    public final AppCompatImageView thumbImageView;
    public final MaterialTextView titleTextView;
    public final MaterialTextView descriptionTextView;
    public final MaterialTextView dateTextView;

    public ItemNewsFeedBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5: the four mapped ids fill slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemNewsFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        thumbImageView = (AppCompatImageView) bindings[1];
        titleTextView = (MaterialTextView) bindings[2];
        descriptionTextView = (MaterialTextView) bindings[3];
        dateTextView = (MaterialTextView) bindings[4];
        root.setTag(R.id.dataBinding, this);
    }

    /** BR.item: the article's title, short description and date. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id, and any value that is not a NewsArticle (null included), is refused with
        // false and no view changes.
        if (variableId != BR.item || !(variable instanceof NewsArticle)) return false;
        NewsArticle article = (NewsArticle) variable;
        titleTextView.setText(article.getTitle());
        descriptionTextView.setText(article.getShortDescription());
        // The date line is rebuilt from getCreatedAt on every call, with the same two flags for
        // each row.
        dateTextView.setText(TextFormatter.formatDateTime(article.getCreatedAt(), true, false));
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
