/*
 * Declares the shape of the empty-page stub binding: a text view fixed at construction and an
 * Integer visibility, which subclasses store and apply through setVisibility.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutStubEmptyPageBinding extends ViewDataBinding {
    public final MaterialTextView emptyTextView;
    public Integer mVisibility;

    public LayoutStubEmptyPageBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView emptyTextView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyTextView = emptyTextView;
    }

    public abstract void setVisibility(Integer visibility);
}
