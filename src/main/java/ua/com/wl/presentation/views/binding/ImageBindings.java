/*
 * Static binding helpers for image views. One draws a barcode bitmap once the view has been laid
 * out, and the other loads an image from a source string through ImageUtilsKt.loadImage.
 */
package ua.com.wl.presentation.views.binding;

import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.utils.ImageUtilsKt;

public final class ImageBindings {


    public static final void setBarcode(AppCompatImageView v, int width, int height, final Configurator.BarcodeFormat barcodeFormat, final String barcodeText) {
        // Drawing waits for a global layout pass because getWidth and getHeight return 0 before
        // layout. Nothing is registered if the observer is no longer alive.
        if (v.getViewTreeObserver().isAlive())
            v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the bitmap is built once and not on
                    // every later layout pass.
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int finalWidth = v.getWidth();
                    int finalHeight = v.getHeight();
                    // A view still measured at zero in either dimension gets no bitmap.
                    if (finalWidth > 0 && finalHeight > 0) {
                        v.setImageBitmap(com.facebook.internal.e_2.z(finalWidth, finalHeight, width, height, barcodeFormat, barcodeText));
                    }
                }
            });
    }


    public static final void setImage(AppCompatImageView v, final String source) {
        ImageUtilsKt.loadImage(v, source, 0, 0, 0, null, 60);
    }


}
