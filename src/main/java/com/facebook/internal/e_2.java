package com.facebook.internal;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import dagger.android.support.AndroidSupportInjection;
import ua.com.wl.data.properties.Configurator;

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

    /** A barcode of text in the configured format, bits and empty bits in the given colours; null for no text. */
    public static Bitmap z(int width, int height, int bitColor, int emptyColor, Configurator.BarcodeFormat format, String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(text, format == Configurator.BarcodeFormat.QR ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128, width, height);
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) pixels[y * w + x] = matrix.get(x, y) ? bitColor : emptyColor;
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    /** Half-hour reservation times left today (from the next half hour when fromNow), in the 12- or 24-hour format; none without a shop. */
    public static java.util.List<String> c(app.model.Shop shop, boolean is12Hour, boolean fromNow) {
        java.util.List<String> times = new java.util.ArrayList<>();
        if (shop == null) return times;
        java.util.Calendar slot = java.util.Calendar.getInstance();
        int day = slot.get(java.util.Calendar.DAY_OF_YEAR);
        if (!fromNow) slot.set(java.util.Calendar.HOUR_OF_DAY, 0);
        slot.set(java.util.Calendar.MINUTE, fromNow ? (slot.get(java.util.Calendar.MINUTE) / 30 + 1) * 30 : 0);
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(is12Hour ? "hh:mm a" : "HH:mm", java.util.Locale.getDefault());
        for (; slot.get(java.util.Calendar.DAY_OF_YEAR) == day; slot.add(java.util.Calendar.MINUTE, 30)) times.add(format.format(slot.getTime()));
        return times;
    }

    /** Whether the shop takes reservations at that time: not while it is pending, nor on a past booking date. */
    public static boolean m(app.model.Shop shop, long timeMillis) {
        if (shop == null || Boolean.TRUE.equals(shop.isPending)) return false;
        String date = shop.cartInfo != null ? shop.cartInfo.date : null;
        return date == null || date.compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(timeMillis))) >= 0;
    }
}
