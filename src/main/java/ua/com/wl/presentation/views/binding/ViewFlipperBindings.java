/*
 * Fills a flipper from a copy of the URL list and starts it on an image chosen by sortIndex.
 */
package ua.com.wl.presentation.views.binding;

import android.widget.AdapterViewFlipper;

import java.util.ArrayList;
import java.util.List;

import ua.com.wl.presentation.views.adapters.FlipperImageAdapter;

/** A shop's banner: its images, or its logo when it has none, flipping when there are several. */
public final class ViewFlipperBindings {
    private ViewFlipperBindings() {
    }

    public static void bindImages(AdapterViewFlipper flipper, List<String> imageUrls, String logoUrl, int sortIndex) {
        List<String> urls = new ArrayList<>();
        if (imageUrls != null) urls.addAll(imageUrls);
        if (urls.isEmpty() && logoUrl != null) urls.add(logoUrl);
        flipper.setAdapter(new FlipperImageAdapter(urls, flipper.getContext()));
        // With no URLs the empty adapter still replaces the old pages, but no child is chosen,
        // avoiding a modulo by zero.
        if (urls.isEmpty()) return;
        // abs keeps the index non-negative: sortIndex -7 with 3 URLs gives 7 % 3 = 1, the second
        // image.
        flipper.setDisplayedChild(Math.abs(sortIndex) % urls.size());
        if (urls.size() > 1) flipper.startFlipping(); else flipper.stopFlipping();
    }
}
