package com.facebook.internal;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;

import dagger.android.support.AndroidSupportInjection;

/** The app's fragment, dialog and navigation helpers, merged under this name by the obfuscator. */
public final class e_2 {
    private e_2() {
    }

    /** The fragment's lifecycle scope. */
    public static LifecycleCoroutineScope G(Fragment fragment) {
        return LifecycleOwnerKt.getLifecycleScope(fragment);
    }

    public static NavController w(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** A pager's inner list scrolls without the overscroll glow. */
    public static void u(View view) {
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public static RecyclerView.Adapter<?> H(MaterialDialog dialog) {
        return DialogListExtKt.getListAdapter(dialog);
    }

    /** The last two are the unused layout manager and mask of a Kotlin default-argument call. */
    public static MaterialDialog s(MaterialDialog dialog, RecyclerView.Adapter<?> adapter, Object layoutManager, int mask) {
        return DialogListExtKt.customListAdapter(dialog, adapter, null);
    }

    public static void K(Fragment fragment) {
        AndroidSupportInjection.inject(fragment);
    }
}
