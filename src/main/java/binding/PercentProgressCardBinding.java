/*
 * Binds a RubricProgressData variable to a progress card: title, percent, date range, and
 * style-driven background, type text and colours. setVariable with id 4 stores the data and sets
 * dirty bit 1; invalidateAll sets bit 2. executeBindings rewrites every bound view when either bit
 * is set. The percent string is parsed and formatted, and the period's date range supplies the
 * dates text and its visibility.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import periods.DateRange;
import periods.PercentAndDates;
import rubric.RubricProgressData;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.binding.PromotionBindings;

public class PercentProgressCardBinding extends PercentProgressBindingBase {
    /**
     * Only percent_layout is mapped by id, at slot 6; slots 0 to 5 come from the layout's binding
     * tags, so seven slots are requested.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.percent_layout, 6);
    }

    public PercentProgressCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private PercentProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (MaterialTextView) bindings[2], (View) bindings[5], (MaterialTextView) bindings[1], (MaterialTextView) bindings[4], (LinearLayoutCompat) bindings[6], (MaterialTextView) bindings[3]);
        this.cardView.setTag(null);
        this.datesTextView.setTag(null);
        this.backgroundView.setTag(null);
        this.titleTextView.setTag(null);
        this.typeTextView.setTag(null);
        this.percentTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit, apart from bit 1 set by setVariable; executeBindings
            // masks with 3 to catch either.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Null data is allowed; every value below then falls back to null and the style passed to
        // PromotionBindings is null.
        RubricProgressData progressData = (RubricProgressData) this.data;
        int dateRangeVisibility = 0;
        long dataFlags = dirtyFlags & 3L;
        String titleText;
        String progress;
        String dateRangeText;
        if (dataFlags != 0L) {
            String percentValue;
            PercentAndDates period;
            if (progressData != null) {
                percentValue = progressData.getPercent();
                titleText = progressData.getTitle();
                period = progressData.getPeriod();
            } else {
                percentValue = null;
                titleText = null;
                period = null;
            }
            // Percent should be a numeric string. Null data, a null percent or non-numeric text
            // leaves the percent text empty. For example, "12.5" gives 12.5, which format_string_percents
            // then formats.
            Float percent = null;
            if (percentValue != null) {
                try {
                    percent = Float.parseFloat(percentValue);
                } catch (NumberFormatException e) {
                    percent = null;
                }
            }
            DateRange dateRange;
            if (period != null) {
                dateRange = period.getDateRange();
            } else {
                dateRange = null;
            }
            // The parsed float is the single format argument, e.g. 12.5 for the percents string;
            // with no parsed value progress stays null.
            progress = percent != null ? this.percentTextView.getResources().getString(R.string.format_string_percents, percent) : null;
            boolean progressRangeVisible = dateRange != null;
            if (dataFlags != 0L) {
                dirtyFlags |= progressRangeVisible ? 8L : 4L;
            }
            String endDate;
            String startDate;
            if (dateRange != null) {
                endDate = dateRange.getEndDate();
                startDate = dateRange.getStartDate();
            } else {
                endDate = null;
                startDate = null;
            }
            // Without a date range the dates text becomes INVISIBLE, keeping its space in the card
            // rather than collapsing as GONE would.
            dateRangeVisibility = progressRangeVisible ? View.VISIBLE : View.INVISIBLE;
            // Formatted even without a range, with null start and end arguments; in that case
            // visibility is INVISIBLE, so the text is hidden.
            dateRangeText = this.datesTextView.getResources().getString(R.string.format_string_dates_range, startDate, endDate);
        } else {
            progress = null;
            dateRangeText = null;
            titleText = null;
        }
        // Same mask as dataFlags, so any data change or full invalidation rewrites all the bound
        // views together.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.datesTextView, dateRangeText);
            this.datesTextView.setVisibility(dateRangeVisibility);
            // The style, or null when data is null, drives the background, the type text and its
            // colour, and the percent colour through PromotionBindings.
            PromotionBindings.setPromotionTypeBackground(this.backgroundView, progressData != null ? progressData.getStyle() : null);
            TextViewBindingAdapter.setText(this.titleTextView, titleText);
            PromotionBindings.setPromotionTypeTextColor(this.typeTextView, progressData != null ? progressData.getStyle() : null);
            PromotionBindings.setPromotionTypeText(this.typeTextView, progressData != null ? progressData.getStyle() : null);
            TextViewBindingAdapter.setText(this.percentTextView, progress);
            PromotionBindings.setPromotionTypeTextColor(this.percentTextView, progressData != null ? progressData.getStyle() : null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted; any other id returns false without touching the stored
        // data.
        if (4 != variableId) {
            return false;
        }
        // A value of another type throws ClassCastException here, before any dirty bit is set.
        this.data = (RubricProgressData) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
