package adapters;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import ua.com.wl.dongustavo.R;

/** The sign-up layout's binding adapters. */
public final class ViewAdapters {
    private ViewAdapters() {
    }

    /** Makes the view's label a link to the url. */
    public static void setLinkText(TextView view, String url) {
        view.setText(HtmlCompat.fromHtml("<a href=\"" + url + "\">" + view.getText() + "</a>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** The resend link: enabled, or showing the seconds left until it is. */
    public static void setEnabledText(TextView view, boolean enabled, String secondsLeft) {
        view.setEnabled(enabled);
        view.setText(enabled || secondsLeft == null
                ? HtmlCompat.fromHtml(view.getContext().getString(R.string.sign_in_tip_resend_sms_code), HtmlCompat.FROM_HTML_MODE_LEGACY)
                : view.getContext().getString(R.string.sign_in_tip_resend_sms_code_interval, secondsLeft));
    }
}
