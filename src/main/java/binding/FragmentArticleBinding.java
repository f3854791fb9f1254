/*
 * Shows the article's bonus overlay only for an unread article that pays a positive reading bonus.
 * The constructor finds the views through the id table. setVariable stores the view model and
 * marks the binding dirty. executeBindings reads the article LiveData, registers it as local field
 * 0 and sets the overlay's visibility. Later article changes come back through onFieldChange,
 * which marks the binding dirty again, so the next rebind repeats the check.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.NewsArticle;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.article.ArticleFragmentVM;

/** fragment_article: the article's image and HTML content under pull-to-refresh, and the tap-to-collect overlay. */
public class FragmentArticleBinding extends RefreshListBinding {
    /**
     * Maps layout view ids to slots of the bindings array. Slot 0 is not listed, and the count of
     * 4 passed to mapBindings makes room for slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.overlap_layout, 3);
    }

    public final AppCompatImageView image;
    public final View overlapLayout;

    public FragmentArticleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        image = (AppCompatImageView) bindings[2];
        overlapLayout = (View) bindings[3];
    }

    private ArticleFragmentVM viewModel;
    private boolean mDirty = true;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false, so the caller can tell it was not bound
        // here.
        if (variableId != ua.com.wl.dongustavo.BR.viewModel) return false;
        viewModel = (ArticleFragmentVM) variable;
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    /** Local field 0 is the view model's article: the overlay offers its reading bonuses until it is read. */
    @Override
    protected void executeBindings() {
        mDirty = false;
        LiveData<NewsArticle> liveArticle = viewModel != null ? viewModel.getArticle() : null;
        // Registering local field 0 makes a change to the article call onFieldChange. Passing null
        // when there is no view model clears the registration.
        updateLiveDataRegistration(0, liveArticle);
        NewsArticle article = liveArticle != null ? liveArticle.getValue() : null;
        // Example: a bonus of 5 on an unread article shows the overlay. A null or 0 bonus, or an
        // article already read, hides it with GONE so it takes no space.
        boolean bonuses = article != null && article.getBonusesForReading() != null && article.getBonusesForReading() > 0 && !article.isRead();
        overlapLayout.setVisibility(bonuses ? View.VISIBLE : View.GONE);
    }
}
