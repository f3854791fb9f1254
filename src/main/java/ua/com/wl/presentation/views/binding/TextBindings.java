/*
 * Static text and flipper bindings. setCaptionText shows either the given text in the primary
 * caption color or a stub in the secondary color. setFlipperAdapter rebuilds the flipper's image
 * adapter from a list of strings. It also uses the shared static selectedPositions list and
 * isNextMonth flag to remember the calendar page across calls, so a page change makes the new
 * adapter refresh.
 */
package ua.com.wl.presentation.views.binding;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.AdapterViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.EmptyList;

import androidx.core.content.ContextCompat;
import app.jobs.ExtensionUtils;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.FlipperImageAdapter;

public final class TextBindings {

    public static final TextBindings INSTANCE = null;
    /**
     * Keeps the calendar page from the previous setFlipperAdapter call in its first slot. It is
     * static, so every flipper bound through this class shares it.
     */
    public static final List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Set when that stored page changes, and cleared once the new adapter has been told to
     * refresh.
     */
    public static boolean isNextMonth = false;

    public static void setCaptionText(final AppCompatTextView view, final boolean stubTime, final String textInput) {
        Pair<String, Integer> pair;
        // Null or empty text picks a stub: stubTime true shows the select-date tip and false shows
        // the stub time text, both in the secondary caption color.
        if (textInput == null || textInput.length() == 0) {
            if (stubTime) {
                String text = view.getContext().getString(R.string.book_tip_select_date);
                Context context = view.getContext();
                pair = new Pair<>(text, Integer.valueOf(ContextCompat.getColor(context, R.color.colorTextCaptionSecondary)));
            } else if (stubTime == false) {
                String text = view.getContext().getString(R.string.book_stub_time);
                Context context = view.getContext();
                pair = new Pair<>(text, Integer.valueOf(ContextCompat.getColor(context, R.color.colorTextCaptionSecondary)));
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            String text = String.valueOf(textInput);
            Context context = view.getContext();
            pair = new Pair<>(text, Integer.valueOf(ContextCompat.getColor(context, R.color.colorTextCaptionPrimary)));
        }
        String text = pair.component1();
        int color = pair.component2().intValue();
        SpannableString stringBuilder = new SpannableString(text);
        // The span covers the whole text, so all of it takes the chosen color.
        stringBuilder.setSpan(new ForegroundColorSpan(color), 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(stringBuilder);
    }

    public static void setFlipperAdapter(AdapterViewFlipper flipper, final List<String> itemsList, final String stub, final int pageFromCalendar) {

        // a changed calendar page forces the adapter to refresh
        if (selectedPositions.size() == 0)
            selectedPositions.add(pageFromCalendar);
        else if (selectedPositions.size() == 1 && kotlin.collections.q_2.h0(selectedPositions) != pageFromCalendar) {
            // When the check passes, the stored page is replaced with the new one and isNextMonth
            // is set for the refresh at the end.
            selectedPositions.set(0, pageFromCalendar);
            isNextMonth = true;
        }

        ArrayList<String> filteredItemsList = new ArrayList<>();
        // Items are placed in a fresh list before filtering. A null itemsList leaves
        // filteredItemsList empty.
        List<String> copyList = itemsList != null ? kotlin.collections.q_2.q0(itemsList) : null;
        if (copyList != null) {
            filteredItemsList.addAll(copyList);
        }

        List destination = new ArrayList();
        for (Object element : filteredItemsList) {
            CharSequence it = (CharSequence) element;
            if (!com.facebook.appevents.ml.e_2.c(it, "")) {
                destination.add(element);
            }
        }

        // If no items remain, the stub becomes the only item, or the adapter gets an empty list
        // when stub is null.
        if (destination.isEmpty()) {
            if (stub != null) {
                destination = ExtensionUtils.singletonList2(stub);
            } else {
                destination = EmptyList.INSTANCE;
            }
        }
        Context context = flipper.getContext();
        FlipperImageAdapter adapter = new FlipperImageAdapter(destination, context);

        flipper.setAdapter(adapter);


        // The flag is cleared right after the refresh, so only the first bind after a page change
        // notifies the adapter.
        if (isNextMonth) {
            adapter.notifyDataSetChanged();
            isNextMonth = false;
        }
    }

}
