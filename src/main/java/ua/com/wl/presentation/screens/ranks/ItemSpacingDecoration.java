/*
 * Adds equal left and right padding, read once from a dimension resource, around every item of a
 * RecyclerView.
 */
package ua.com.wl.presentation.screens.ranks;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacingPx;

    public ItemSpacingDecoration(Context context, int dimenRes) {
        // getDimension returns a float in pixels; the cast truncates it, so 12.75 becomes 12.
        this.spacingPx = (int) context.getResources().getDimension(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Top and bottom stay zero, so neighbouring items in a row end up twice spacingPx apart.
        rect.left = rect.right = this.spacingPx;
    }
}
