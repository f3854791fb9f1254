/*
 * Subclass of h_2 whose overrides mostly call the matching superclass method and cast the result
 * to GlideRequestBuilder. A few overrides route elsewhere: a forwards to G_2, L calls N, C calls D
 * with true, and q sets the inherited field K itself and returns this. withPriority and
 * withSizeMultiplier are named entry points that call t and P, and clone returns whatever c_5
 * returns.
 */
package ua.com.wl.utils;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.c_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.a_2;
import com.bumptech.glide.request.d;

import loading.CacheKey;
import loading.ImageTransformation;
import loading.LoadOption;

/**
 * Request builder that keeps its own type through the chained option calls.
 *
 * @param <TranscodeType> resource type
 */
public class GlideRequestBuilder<TranscodeType> extends h_2<TranscodeType> {

    /**
     * Glide request builder
     *
     * @param glide          Glide
     * @param requestManager request manager
     * @param transcodeClass transcode class
     * @param context        context
     */
    public GlideRequestBuilder(
            c_2 glide,
            com.bumptech.glide.i_2 requestManager,
            Class<TranscodeType> transcodeClass,
            Context context
    ) {
        // All four arguments pass to the superclass unchanged, and this class adds no fields of
        // its own.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c_5() {
        // The cast holds only if the superclass returns an instance of this class; any other
        // object would throw ClassCastException here and in every override below that casts.
        return (GlideRequestBuilder<TranscodeType>) super.c_5();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.l(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.m(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> s(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.s(resourceId);
    }

    /**
     * This calls the same superclass method as the t override further down, so both paths end in
     * the same call.
     */
    public GlideRequestBuilder<TranscodeType> withPriority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.t(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> x(CacheKey key) {
        return (GlideRequestBuilder<TranscodeType>) super.x(key);
    }

    public GlideRequestBuilder<TranscodeType> withSizeMultiplier(float sizeMultiplier) {
        // This calls the same superclass P as the P override below.
        return (GlideRequestBuilder<TranscodeType>) super.P(sizeMultiplier);
    }

    public GlideRequestBuilder<TranscodeType> Q(j_2<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.Q(transitionOptions);
    }

    @Override
    public a_2 a(a_2 requestOptions) {
        // Instead of calling super.a, this forwards to the superclass G_2, so a and G_2 reach the
        // same code.
        return (GlideRequestBuilder<TranscodeType>) super.G_2(requestOptions);
    }

    @Override
    public a_2 h(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.h(downsampleStrategy);
    }

    @Override
    public a_2 q() {
        // K is set directly and this is returned without any superclass call, so no logic in the
        // superclass q runs.
        K = true;
        return this;
    }

    @Override
    public a_2 t(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.t(priority);
    }

    @Override
    public h_2 G_2(a_2 requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.G_2(requestOptions);
    }

    @Override
    public h_2 L(Object model) {
        // The model goes to N rather than to super.L.
        return (GlideRequestBuilder<TranscodeType>) N(model);
    }

    @Override
    public h_2 P(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.P(sizeMultiplier);
    }

    @Override
    public h_2 F(d requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.F(requestListener);
    }

    @Override
    public a_2 r(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.r(overrideWidth, overrideHeight);
    }

    @Override
    public a_2 w(LoadOption option, Object value) {
        return (GlideRequestBuilder<TranscodeType>) super.w(option, value);
    }

    @Override
    public a_2 C(ImageTransformation transformation) {
        // The transformation is handed to D with true as the second argument, rather than to
        // super.C.
        return (GlideRequestBuilder<TranscodeType>) D(transformation, true);
    }

    @Override
    public a_2 E(boolean isRequired) {
        return (GlideRequestBuilder<TranscodeType>) super.E(isRequired);
    }

    @Override
    public a_2 d(Class<?> clazz) {
        return (GlideRequestBuilder<TranscodeType>) super.d(clazz);
    }

    @Override
    public a_2 e(com.bumptech.glide.load.engine.i_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.e(strategy);
    }

    @Override
    public a_2 g() {
        return (GlideRequestBuilder<TranscodeType>) super.g();
    }

    @Override
    public a_2 y(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.y(sizeMultiplier);
    }

    @Override
    public a_2 z(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.z(skipMemoryCache);
    }

    @Override
    public Object clone() {
        // clone returns the result of c_5, which is already cast to this class.
        return c_5();
    }
}
