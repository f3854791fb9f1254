/*
 * Binds a card layout made of a card view and a thumbnail image to a news article variable. No
 * view is updated from data: each pass only clears the dirty flags, and setVariable accepts id 4
 * after checking its type.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import news.NewsArticle;
import ua.com.wl.dongustavo.R;

public class ThumbCardBinding extends BaseCardBinding {
  /**
   * The thumbnail carries no binding tag, so its id maps to slot 1; the card root fills slot 0.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.thumb_image_view, 1);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
   */
  public long mDirtyFlags = -1L;

  public ThumbCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private ThumbCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (AppCompatImageView) bindings[1]
        );
    this.cardView.setTag(null);

    root.setTag(R.id.dataBinding, this);
    // Queues a pass that only clears the flags.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // After this, hasPendingBindings returns false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Id 4 needs a NewsArticle or null, since another type throws ClassCastException at the cast.
    // Other ids return false.
    if (4 == variableId) {
      // the variable is only type-checked, not stored
      NewsArticle article = (NewsArticle) variable;
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

}
