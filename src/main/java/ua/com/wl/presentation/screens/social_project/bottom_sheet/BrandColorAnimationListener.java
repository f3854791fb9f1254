/*
 * Once a Lottie composition has loaded into animView, every content layer gets the branded colour
 * filter, except those whose key path text starts with "[Ch". The "**" globstar key path asks the
 * view for all matching paths in the composition, and each one is then coloured using the stored
 * context.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.facebook.appevents.ml.e_2;

import com.airbnb.lottie.model.KeyPath;

import kotlin.text.StringsKt;

import ua.com.wl.dongustavo.R;
import ua.com.wl.utils.PermissionUtilsKt;

public final class BrandColorAnimationListener implements LottieOnCompositionLoadedListener {
    public final LottieAnimationView animView;
    public final Context context;

    public BrandColorAnimationListener(LottieAnimationView lottieAnimationView, Context context2) {
        this.animView = lottieAnimationView;
        this.context = context2;
    }

    @Override // com.airbnb.lottie.LottieOnCompositionLoadedListener
    public final void onCompositionLoaded(LottieComposition lottieComposition) {
        LottieAnimationView lottieAnimationView = this.animView;
        Context context2 = this.context;
        e_2.i(lottieAnimationView, "$animView");
        e_2.i(context2, "$context");
        // This runs inside the loaded callback because key paths can only be resolved against a
        // composition that is already set on the view.
        Iterable<KeyPath> keyPaths = lottieAnimationView.resolveKeyPath(new KeyPath("**"));
        e_2.g(keyPaths, "animView.resolveKeyPath(KeyPath(\"**\"))");
        for (KeyPath keyPath : keyPaths) {
            String keyPath2 = keyPath.keysToString();
            e_2.g(keyPath2, "it.keysToString()");
            // keysToString renders the key list in brackets, so "[Ch" matches paths whose first
            // key begins with "Ch". The test is case-sensitive because ignoreCase is false.
            if (!StringsKt.startsWith(keyPath2, "[Ch", false)) {
                PermissionUtilsKt.setLottieColorFilter(lottieAnimationView, R.color.colorBranded, keyPath, context2);
            }
        }
    }
}
