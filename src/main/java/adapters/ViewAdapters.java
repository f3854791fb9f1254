package adapters;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/** The sign-up layout's binding adapters. */
public final class ViewAdapters {
    private ViewAdapters() {
    }

    /** Makes the view's label a link to the url. */
    public static void setLinkText(TextView view, String url) {
        view.setText(HtmlCompat.fromHtml("<a href=\"" + url + "\">" + view.getText() + "</a>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
