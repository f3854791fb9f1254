package ua.com.wl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;
import com.bumptech.glide.request.e_2;

import manager.RequestLifecycle;
import manager.RequestTreeNode;

/**
 * Request manager that creates {@link GlideRequestBuilder} requests and wraps
 * default options in {@link AppRequestOptions}.
 */
public class GlideRequestManager extends i_2 {

    /**
     * Glide request manager
     *
     * @param context context
     * @param glide   Glide
     * @param lifecycle lifecycle
     * @param treeNode tree node
     */
    public GlideRequestManager(
            c_2 glide,
            RequestLifecycle lifecycle,
            RequestTreeNode treeNode,
            Context context
    ) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void o(e_2 options) {
        // Options that are not already AppRequestOptions are wrapped, so the stored defaults are
        // always of that type. Options that already are of that type are not wrapped twice.
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().F(options);
        }
        super.o(options);
    }

    @Override
    public h_2 j(Class resourceClass) {
        // Every request type is built as GlideRequestBuilder; the casts in k and q depend on this.
        return new GlideRequestBuilder<>(
                r,
                this,
                resourceClass,
                s
        );
    }

    @Override
    public GlideRequestBuilder<Bitmap> k() {
        return (GlideRequestBuilder<Bitmap>) j(Bitmap.class).G_2(i_2.B);
    }

    public GlideRequestBuilder<Drawable> q() {
        // Drawable requests get no extra options, unlike k, which applies i_2.B.
        return (GlideRequestBuilder<Drawable>) j(Drawable.class);
    }
}
