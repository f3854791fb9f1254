package adapters;

import android.widget.TextView;

/** The layouts' text binding adapter. */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    /** Sets the text only when it differs, so a bound view keeps its cursor and spans. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text != null && text.toString().contentEquals(old))) return;
        view.setText(text);
    }
}
