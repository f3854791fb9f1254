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
        // The binding survives view recreation and is inflated only once. A reused binding sets
        // isBindingRestored.
        if (binding == null) {
            binding = g_2.d(inflater, getLayoutResId(), container, false);
        } else {
            isBindingRestored = true;
        }
        // Returns null when inflation produced no binding.
        return null != binding ? binding.u : null;
    }

    @Override
    public void Q() {
        VM vm = viewModel;
        if (vm != null) {
            vm.onDestroy();
            g0.d("removeObserver");
            g0.b.k(vm);
        }
        // flags the lifecycle callback as called
        V = true;
    }

    @Override
    public void R() {
        VM vm = viewModel;
        if (vm != null) {
            vm.release();
        }
        V = true;
    }

    @Override
    public void W() {
        VM vm = viewModel;
        if (vm != null) {
            vm.onPause();
        }
        V = true;
    }

    @Override
    public void Z() {
        V = true;
        VM vm = viewModel;
        if (vm != null) {
            vm.onResume();
        }
    }

    @Override
    public void b0() {
        V = true;
        VM vm = viewModel;
        if (vm != null) {
            vm.onStart();
        }
    }

    @Override
    public void c0() {
        VM vm = viewModel;
        if (vm != null) {
            vm.onStop();
        }
        V = true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The view model is created only once, then reused across view recreations.
        if (viewModel == null) {
            viewModel = createViewModel(bundle, binding);
        }
        g0.a(viewModel);
        if (binding != null) {
            binding.x(D());
            // The view model is bound under the subclass's variable id, and the fragment under id
            // 2.
            binding.y(getViewModelId(), viewModel);
            binding.y(2, this);
            binding.f();
        }
        VM vm = viewModel;
        if (vm != null) {
            // init runs on every view creation, even when the view model is reused.
            vm.init();
        }
    }

    public abstract VM createViewModel(Bundle bundle, B db);

    public abstract int getLayoutResId();

    public abstract int getViewModelId();
}
