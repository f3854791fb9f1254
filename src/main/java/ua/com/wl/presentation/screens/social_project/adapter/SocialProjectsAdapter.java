package ua.com.wl.presentation.screens.social_project.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BaseProgressBinding;

import com.facebook.appevents.ml.e_2;

import holders.ItemBindingHolder;

import callbacks.ActionCallback;

import kotlin.Unit;

import entities.CharityProject;

import app.jobs.ExtensionUtils;

import ua.com.wl.core.extensions.widgets.ViewExtensionsKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.ImageUtilsKt;
import ua.com.wl.utils.ScaleType;
import ua.com.wl.utils.SfItemDiff;

public final class SocialProjectsAdapter extends PagedDataAdapter {
    public ActionCallback<? super CharityProject, Unit> onItemClick;

    public SocialProjectsAdapter() {
        super(SfItemDiff.INSTANCE, null, null, 6);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        e_2.i(viewGroup, "parent");
        return new SocialProjectItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(viewGroup, R.layout.item_social_project));
    }

    public final class SocialProjectItemViewHolder extends ItemBindingHolder {
        public com.bumptech.glide.request.c_2 imageRequest;

        public SocialProjectItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onBind(Object obj) {
            CharityProject charityProject = (CharityProject) obj;
            e_2.i(charityProject, "item");
            AppCompatImageView appCompatImageView = ((BaseProgressBinding) binding).iconView;
            e_2.g(appCompatImageView, "binding.thumbImageView");
            this.imageRequest = ImageUtilsKt.loadImage(appCompatImageView, charityProject.getImageUrl(), 0, 0, 0, ScaleType.CENTER_CROP, 28);
            ViewExtensionsKt.clicks(rootView, ExtensionUtils.toMillis(1), 0L, false, scope,
                    new SocialProjectsAdapter$SocialProjectItemViewHolder$onSafeBind$1(SocialProjectsAdapter.this, charityProject, null), 6);
        }

        @Override
        public void onViewRecycled() {
            com.bumptech.glide.request.c_2 request = this.imageRequest;
            if (request != null) {
                request.clear();
            }
            super.onViewRecycled();
        }
    }
}
