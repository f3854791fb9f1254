/*
 * Static helpers that turn charity project data and participation amounts into view state: text,
 * visibility, enabled flag, colour, elevation and click handling. Each method writes straight into
 * the view passed in and keeps nothing between calls, so they can run in any order.
 */
package ua.com.wl.presentation.views.binding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import charity.CharityProject;
import app.dto.common.DatesRangeDto;
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;
import ua.com.wl.utils.DateUtilsKt;
import ua.com.wl.utils.TextFormatter;

public final class CharityBindings {

    @SuppressLint("SimpleDateFormat")
    public static final void setCharityStatusText(final MaterialTextView textView, final CharityProject charityProject) {
        // A null project or missing dates hide the label with INVISIBLE, which keeps its layout
        // space.
        DatesRangeDto dates = charityProject == null ? null : charityProject.getDates();
        String upper = dates == null ? null : dates.getUpper();
        if (upper == null) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);

            // The current time and the end date are both brought to the "yyyy-MM-dd HH:mm" pattern
            // before the day difference is taken, so seconds play no part.
            String dateNow = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            String dateFuture = TextFormatter.formatDateWithPattern("yyyy-MM-dd HH:mm", upper);
            long difference = DateUtilsKt.getDateDifference("yyyy-MM-dd HH:mm", dateNow, dateFuture, false, 8).days;
            // Only ACTIVE projects show the day count. Any other status shows the completed text,
            // even when the end date is still ahead.
            textView.setText(charityProject.getStatus() == CharityStatusEnum.ACTIVE
                    ? textView.getContext().getString(R.string.social_projects_days_to_completion, difference)
                    : textView.getContext().getString(R.string.social_projects_completed));
        }
    }

    public static final void bindParticipateButton(final MaterialButton materialButton, final ToParticipateInSocialProjectFragment fragment,
                                                   final long participateAmount, final long participateLimit, final long amountBonuses) {
        // Without a fragment the button stays exactly as it was, including its old click listener.
        if (fragment == null) return;
        // The button is enabled when the bonus balance covers the amount. With amount 300, a
        // balance of 500 enables it and a balance of 200 disables it.
        boolean enabled = (int) amountBonuses >= participateAmount;
        materialButton.setEnabled(enabled);
        int colorRes;
        Context context = materialButton.getContext();

        if (enabled) {
            // Among enabled buttons, the branded colour marks the amount equal to the limit. Every
            // other enabled amount gets the primary caption colour.
            enabled = participateLimit == participateAmount;
            if (enabled) {
                colorRes = R.color.colorBranded;
            } else {
                if (enabled) {
                    throw new NoWhenBranchMatchedException();
                }
                colorRes = R.color.colorButtonTextCaptionPrimaryEnabled;
            }
        } else {
            if (enabled) {
                throw new NoWhenBranchMatchedException();
            }
            colorRes = R.color.colorButtonTextCaptionSecondaryDisabled;
        }

        materialButton.setTextColor(kotlin.reflect.p_2.s(context, colorRes));
        // Elevation rises to 6 only for the amount equal to the limit, whether or not the button
        // is enabled.
        materialButton.setElevation(participateLimit == participateAmount ? 6F : 0F);
        materialButton.setOnClickListener(new ParticipateClickListener2(fragment, participateAmount));
    }

    // French digit grouping, with '.' in place of ','
    public static final String formatAmount(final String number) {
        // Input goes through Double.parseDouble, so a non-numeric string throws
        // NumberFormatException. For example, 1234.5 comes out as 1 234.5, with the locale's
        // space-like grouping character.
        String str = NumberFormat.getNumberInstance(Locale.FRANCE).format(Double.parseDouble(number));
        return StringsKt.replace(str, ',', '.', false);
    }

    /** The share of a project's goal already collected, as a whole percent; nothing changes without a project. */
    public static void bindSum(final MaterialTextView label, final socialproject.ProjectDetailsUi project) {
        if (project != null) label.setText(label.getContext().getString(R.string.format_double_non_decimals_with_percent, project.getProgress()));
    }
}
