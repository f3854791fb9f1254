/*
 * Binds the empty news-feed stub. It takes no data, so construction only hands the component and
 * root upward.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** layout_stub_empty_news_feed: views only. */
public class LayoutStubEmptyNewsFeedBinding extends StaticLayoutBinding {
    public LayoutStubEmptyNewsFeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
