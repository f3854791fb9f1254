/*
 * Runs a plain dialog fragment with a data-binding layout and a BaseViewModel. It follows the same
 * inflate, create-once, observe, bind and init steps as the bottom-sheet base.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.ui.BaseViewModel;

/** A dialog with its layout's binding and a view model bound under its variable id. */
public abstract class BaseDialog<B extends ViewDataBinding, VM extends BaseViewModel> extends DialogFragment {
    public B binding;
    public VM viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Recreating the view keeps an existing view model. createViewModel runs only when none is
        // set.
        if (viewModel == null) {
            viewModel = createViewModel(bundle, binding);
        }
        getLifecycle().addObserver(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(getBindingVariable(), viewModel);
        binding.executePendingBindings();
        // This class has no onDestroyView override, so release is not called on view teardown.
        // onDestroy below is its only cleanup.
        viewModel.init();
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.onDestroy();
            // Removal follows viewModel.onDestroy, so the view model's own teardown runs first.
            getLifecycle().removeObserver(viewModel);
        }
        super.onDestroy();
    }

    public abstract VM createViewModel(Bundle bundle, B binding);

    public abstract int getLayoutId();

    public abstract int getBindingVariable();
}
