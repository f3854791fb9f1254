/*
 * Binds a layout with a frame and a text view that has no variables. The constructor locates the
 * views and clears the root's tag, and each bind pass only clears the dirty flags.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.dongustavo.R;

public class FrameTextBinding extends BaseFrameTextBinding {
  /**
   * The frame and the text view have no binding tags, so their layout ids are mapped to slots 1
   * and 2. Slot 0 is the tagged ConstraintLayout root.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.appCompatImageView, 1);
    viewIds.put(R.id.appCompatTextView, 2);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll then sets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public FrameTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);

    root.setTag(R.id.dataBinding, this);
    // Queues a first pass, which only clears the flags because nothing is bound.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No view depends on data, so clearing the flags is the whole pass, and hasPendingBindings
        // then returns false.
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no change notification is ever handled.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable_) {
    // Returns true for every id and value, storing nothing.
    return true;
  }

}
