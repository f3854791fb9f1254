/*
 * Shows paged CharityProject items in rows inflated from item_social_project, using
 * CharityProjectDiff to compare items between pages. Each bind puts the item into the row's data
 * binding and starts an image load into the binding's icon view. The holder keeps that image
 * request and wires clicks on the row root to a SocialProjectItemClick built from this adapter and
 * the item. When the RecyclerView recycles a row, the adapter forwards the call to the holder,
 * which clears the stored request.
 */
package ua.com.wl.presentation.screens.social_project.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BaseProgressBinding;

import com.facebook.appevents.ml.e_2;

import viewholders.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import charity.CharityProject;

import app.jobs.ExtensionUtils;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.ImageUtilsKt;
import ua.com.wl.utils.ScaleType;
import ua.com.wl.utils.CharityProjectDiff;

public final class SocialProjectsAdapter extends PagedDataAdapter {
    /**
     * Public, assignable item callback; nothing in this file reads it, but each
     * SocialProjectItemClick is given this adapter instance.
     */
    public Function1<? super CharityProject, Unit> onItemClick;

    public SocialProjectsAdapter() {
        super(CharityProjectDiff.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        e_2.i(viewGroup, "parent");
        return new SocialProjectItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(viewGroup, R.layout.item_social_project));
    }

    public final class SocialProjectItemViewHolder extends BaseViewHolder {
        /**
         * Image request from the latest bind; it stays null until the first bind and is only
         * cleared, not reset, on recycle.
         */
        public com.bumptech.glide.request.Request imageRequest;

        public SocialProjectItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Object obj) {
            CharityProject charityProject = (CharityProject) obj;
            e_2.i(charityProject, "item");
            // setVariable with id 4 stores the item in the generated binding variable of that id,
            // so the layout's bound fields show this project.
            binding.setVariable(4, charityProject);
            AppCompatImageView appCompatImageView = ((BaseProgressBinding) binding).iconView;
            e_2.g(appCompatImageView, "binding.thumbImageView");
            // The returned request is kept so onViewRecycled can clear this exact load when the
            // row is reused for another item.
            this.imageRequest = ImageUtilsKt.loadImage(appCompatImageView, charityProject.getImage(), 0, 0, 0, ScaleType.CENTER_CROP, 28);
            // Clicks are collected in the holder's scope, and each one runs a fresh
            // SocialProjectItemClick bound to this row's item.
            ViewExtKt.clicks(rootView, ExtensionUtils.toMillis(1), 0L, false, scope,
                    new SocialProjectItemClick(SocialProjectsAdapter.this, charityProject), 6);
        }

        public void onViewRecycled() {
            com.bumptech.glide.request.Request request = this.imageRequest;
            if (request != null) {
                request.clear();
            }
        }
    }

    /**
     * The cast cannot fail here, because onCreateViewHolder only ever creates
     * SocialProjectItemViewHolder instances.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((SocialProjectItemViewHolder) holder).onViewRecycled();
    }
}
