/*
 * Base fragment that inflates a data binding once, creates its view model once, wires the two
 * together and forwards fragment lifecycle events to the view model. onCreateView keeps an
 * existing binding and marks isBindingRestored. onViewCreated then builds the view model through
 * createViewModel if there is none, registers it as a lifecycle observer, binds it and calls init.
 * Pause, stop and destroy reach the view model before super; start and resume reach it after
 * super.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import base.BaseFragment;

public abstract class BaseBindingFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {
    public B binding;
    public VM viewModel;

    public boolean isBindingRestored;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A binding kept from an earlier view is reused, so the layout is not inflated again.
        if (binding == null) {
            binding = g_2.d(inflater, getLayoutResId(), container, false);
        } else {
            isBindingRestored = true;
        }
        // Returns null when no binding was produced.
        return null != binding ? binding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        VM vm = viewModel;
        if (vm != null) {
            vm.onDestroy();
            getLifecycle().removeObserver(vm);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        VM vm = viewModel;
        if (vm != null) {
            // Only release is called when the view goes, so the view model object survives for the
            // next view.
            vm.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        VM vm = viewModel;
        if (vm != null) {
            vm.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VM vm = viewModel;
        if (vm != null) {
            vm.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        VM vm = viewModel;
        if (vm != null) {
            vm.onStart();
        }
    }

    @Override
    public void onStop() {
        VM vm = viewModel;
        if (vm != null) {
            vm.onStop();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (viewModel == null) {
            viewModel = createViewModel(bundle, binding);
        }
        // This runs on every onViewCreated, and the observer is removed only in onDestroy.
        getLifecycle().addObserver(viewModel);
        if (binding != null) {
            binding.setLifecycleOwner(getViewLifecycleOwner());
            // The view model goes under getViewModelId(), and the fragment itself under id 2.
            binding.setVariable(getViewModelId(), viewModel);
            binding.setVariable(2, this);
            binding.executePendingBindings();
        }
        VM vm = viewModel;
        if (vm != null) {
            vm.init();
        }
    }

    public abstract VM createViewModel(Bundle bundle, B db);

    public abstract int getLayoutResId();

    public abstract int getViewModelId();
}
