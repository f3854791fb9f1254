/*
 * Binds a RankStatsUiModel to a rank-progress screen: a rank icon, a title and extra text, eight
 * numeric progress rows, a total row and an extra row, each row being a container, a ProgressBar
 * and a label. setVariable (bit 0x1) and invalidateAll (bit 0x2) mark work in dirtyFlags.
 * executeBindings takes and clears those bits under the lock; if either was set, it reads the
 * model once and writes every view. Along the way it ORs branch bits into its local flags, and 0x4
 * and 0x80, both meaning "not available", later steer the rank icon and the total row. Rows one to
 * five and eight go through shared c1_2 helpers, while rows six, seven and extra are converted
 * inline from Boolean, Number and String values.
 */
package binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import adapters.TextBindingAdapter;
import app.jobs.ExtensionUtils;
import kotlin.Pair;
import rank.RankStatsUiModel;
import androidx.appcompat.content.res.AppCompatResources;
import stats.ProgressValue;
import stats.StatsGroups;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.binding.ImageBindings;

public class RankStatsBinding extends ContentBaseBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x2.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayoutCompat rowOne;
    @NonNull
    public final ProgressBar progressOne;
    @NonNull
    public final MaterialTextView labelOne;
    @NonNull
    public final LinearLayoutCompat rowTwo;
    @NonNull
    public final ProgressBar progressTwo;
    @NonNull
    public final MaterialTextView labelTwo;
    @NonNull
    public final LinearLayoutCompat rowThree;
    @NonNull
    public final ProgressBar progressThree;
    @NonNull
    public final MaterialTextView labelThree;
    @NonNull
    public final LinearLayoutCompat rowFour;
    @NonNull
    public final ProgressBar progressFour;
    @NonNull
    public final MaterialTextView labelFour;
    @NonNull
    public final LinearLayoutCompat rowFive;
    @NonNull
    public final ProgressBar progressFive;
    @NonNull
    public final MaterialTextView labelFive;
    @NonNull
    public final LinearLayoutCompat rowSix;
    @NonNull
    public final ProgressBar progressSix;
    @NonNull
    public final MaterialTextView labelSix;
    @NonNull
    public final LinearLayoutCompat rowSeven;
    @NonNull
    public final ProgressBar progressSeven;
    @NonNull
    public final MaterialTextView labelSeven;
    @NonNull
    public final LinearLayoutCompat rowEight;
    @NonNull
    public final ProgressBar progressEight;
    @NonNull
    public final MaterialTextView labelEight;
    @NonNull
    public final MaterialTextView totalLabel;
    @NonNull
    public final LinearLayoutCompat totalRow;
    @NonNull
    public final LinearLayoutCompat extraRow;
    @NonNull
    public final ProgressBar extraProgress;
    @NonNull
    public final MaterialTextView extraLabel;

    public RankStatsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 34 slots with no id map. Slot 0 is the NestedScrollView and 1 to 4 go
        // to the base class. Slots 5 to 9 are the total label, total row and the extra row's
        // container, bar and label. Slots 10 to 33 hold rows one to eight as row, progress, label
        // triples.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, null));
    }

    private RankStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four base-class views are passed positionally, so their order must match
        // ContentBaseBinding's constructor. A localFieldCount of 0 means no observable fields are
        // registered.
        super(bindingComponent, root, 0
              , (AppCompatImageView) bindings[4]
              , (MaterialTextView) bindings[2]
              , (AppCompatImageView) bindings[1]
              , (MaterialTextView) bindings[3]
        );
        // container and extraView are cast to AppCompatImageView and MaterialTextView wherever
        // this class uses them.
        this.imageView.setTag(null);
        this.textView.setTag(null);
        ((AppCompatImageView) this.container).setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.rowOne = (LinearLayoutCompat) bindings[10];
        this.rowOne.setTag(null);
        this.progressOne = (ProgressBar) bindings[11];
        this.progressOne.setTag(null);
        this.labelOne = (MaterialTextView) bindings[12];
        this.labelOne.setTag(null);
        this.rowTwo = (LinearLayoutCompat) bindings[13];
        this.rowTwo.setTag(null);
        this.progressTwo = (ProgressBar) bindings[14];
        this.progressTwo.setTag(null);
        this.labelTwo = (MaterialTextView) bindings[15];
        this.labelTwo.setTag(null);
        this.rowThree = (LinearLayoutCompat) bindings[16];
        this.rowThree.setTag(null);
        this.progressThree = (ProgressBar) bindings[17];
        this.progressThree.setTag(null);
        this.labelThree = (MaterialTextView) bindings[18];
        this.labelThree.setTag(null);
        this.rowFour = (LinearLayoutCompat) bindings[19];
        this.rowFour.setTag(null);
        this.progressFour = (ProgressBar) bindings[20];
        this.progressFour.setTag(null);
        this.labelFour = (MaterialTextView) bindings[21];
        this.labelFour.setTag(null);
        this.rowFive = (LinearLayoutCompat) bindings[22];
        this.rowFive.setTag(null);
        this.progressFive = (ProgressBar) bindings[23];
        this.progressFive.setTag(null);
        this.labelFive = (MaterialTextView) bindings[24];
        this.labelFive.setTag(null);
        this.rowSix = (LinearLayoutCompat) bindings[25];
        this.rowSix.setTag(null);
        this.progressSix = (ProgressBar) bindings[26];
        this.progressSix.setTag(null);
        this.labelSix = (MaterialTextView) bindings[27];
        this.labelSix.setTag(null);
        this.rowSeven = (LinearLayoutCompat) bindings[28];
        this.rowSeven.setTag(null);
        this.progressSeven = (ProgressBar) bindings[29];
        this.progressSeven.setTag(null);
        this.labelSeven = (MaterialTextView) bindings[30];
        this.labelSeven.setTag(null);
        this.rowEight = (LinearLayoutCompat) bindings[31];
        this.rowEight.setTag(null);
        this.progressEight = (ProgressBar) bindings[32];
        this.progressEight.setTag(null);
        this.labelEight = (MaterialTextView) bindings[33];
        this.labelEight.setTag(null);
        this.totalLabel = (MaterialTextView) bindings[5];
        this.totalLabel.setTag(null);
        this.totalRow = (LinearLayoutCompat) bindings[6];
        this.totalRow.setTag(null);
        this.extraRow = (LinearLayoutCompat) bindings[7];
        this.extraRow.setTag(null);
        this.extraProgress = (ProgressBar) bindings[8];
        this.extraProgress.setTag(null);
        this.extraLabel = (MaterialTextView) bindings[9];
        this.extraLabel.setTag(null);
        ((MaterialTextView) this.extraView).setTag(null);
        // Registers this binding on the root view; invalidateAll then queues the first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, every report returns false and leaves the flags untouched.
        switch (localFieldId) {
            case 0 :{
                return false;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setVariable arriving mid-pass sets
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The cast throws ClassCastException if the base field holds another type. A null model is
        // allowed and leaves every value at its default below.
        RankStatsUiModel viewModel = (RankStatsUiModel) this.viewModel;
        long dirtyViewModel = dirtyFlags & 0x3L;
        java.lang.String viewModelTitle = null;
        StatsGroups groups = null;
        boolean viewModelIsAvailable = false;
        boolean viewModelIsNotAvailable = false;
        ProgressValue groupsRowSix = null;
        ProgressValue groupsRowSeven = null;
        ProgressValue groupsExtraRow = null;
        int totalLabelVisibility = 0;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelExtraText = null;
        int textViewVisibility = 0;
        int extraViewVisibility = 0;
        ProgressValue<Long, Long> groupsRowOne = null;
        ProgressValue<Long, Long> groupsRowTwo = null;
        ProgressValue<Long, Long> groupsRowThree = null;
        ProgressValue<Long, Long> groupsRowFour = null;
        ProgressValue<Long, Long> groupsRowFive = null;
        ProgressValue<Long, Long> groupsRowEight = null;

        // Runs for a new model (0x1) or a full refresh (0x2). With a null model, the title, image
        // URL and extra text stay null and isAvailable stays false.
        if (dirtyViewModel != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title();
                    // read viewModel.groups
                    groups = viewModel.groups();
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl();
                    // read viewModel.isAvailable
                    viewModelIsAvailable = viewModel.isAvailable();
                    // read viewModel.extraText
                    viewModelExtraText = viewModel.extraText();
                }
            if (dirtyViewModel != 0) {
                long availableFlags;
                long availableFlags2;
                // An available rank adds 0x8 and 0x8000 to the local flags; otherwise 0x4 and
                // 0x4000 are added. Of these, only 0x4 is read again, when the rank icon is
                // chosen.
                if (viewModelIsAvailable) {
                        availableFlags = dirtyFlags | 0x8L;
                        availableFlags2 = 0x8000L;
                }
                else {
                        availableFlags = dirtyFlags | 0x4L;
                        availableFlags2 = 0x4000L;
                }
                dirtyFlags = availableFlags | availableFlags2;
            }

                // TextUtils.isEmpty treats null and "" alike, so a missing title hides totalLabel
                // just as an empty one does.
                boolean viewModelIsTitleEmpty = TextUtils.isEmpty(viewModelTitle);
                // read !viewModel.isAvailable
                viewModelIsNotAvailable = !viewModelIsAvailable;
                // read viewModel.isAvailable ? View.VISIBLE : View.GONE
                textViewVisibility = viewModelIsAvailable ? View.VISIBLE : View.GONE;
                boolean viewModelIsExtraEmpty = TextUtils.isEmpty(viewModelExtraText);
            // An unavailable rank sets 0x80, which later lets the total row be shown.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsNotAvailable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // With null groups every row value stays null. That hides rows six, seven and extra
            // and sets their bars and labels to 0/0.
            if (groups != null) {
                // read viewModel.groups.rowSix
                groupsRowSix = groups.rowSix();
                // read viewModel.groups.rowEight
                groupsRowEight = groups.rowEight();
                // read viewModel.groups.rowThree
                groupsRowThree = groups.rowThree();
                // read viewModel.groups.rowOne
                groupsRowOne = groups.rowOne();
                // read viewModel.groups.rowSeven
                groupsRowSeven = groups.rowSeven();
                // read viewModel.groups.extraRow
                groupsExtraRow = groups.extraRow();
                // read viewModel.groups.rowFive
                groupsRowFive = groups.rowFive();
                // read viewModel.groups.rowTwo
                groupsRowTwo = groups.rowTwo();
                // read viewModel.groups.rowFour
                groupsRowFour = groups.rowFour();
            }
                boolean viewModelHasTitle = !viewModelIsTitleEmpty;
                boolean viewModelHasExtraText = !viewModelIsExtraEmpty;
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= viewModelHasTitle ? 0x800L : 0x400L;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= viewModelHasExtraText ? 0x20L : 0x10L;
                }
                // For example, a title of "Gold" gives VISIBLE and a null or "" title gives GONE;
                // the extra text drives extraView the same way.
                totalLabelVisibility = viewModelHasTitle ? View.VISIBLE : View.GONE;
                extraViewVisibility = viewModelHasExtraText ? View.VISIBLE : View.GONE;
        }
        // the rank icon falls back to the model's own flag when the rank is not available
        boolean rankIconAvailable;
        if ((0x4L & dirtyFlags) != 0 && viewModel != null) {
            rankIconAvailable = viewModel.reached;
        }
        else {
            rankIconAvailable = false;
        }
        boolean totalRowShown;
        // The total row can show only when 0x80 is set and groups is non-null. For example,
        // isAvailable false with groups present shows it, while isAvailable true or null groups
        // hides it.
        if ((0x80L & dirtyFlags) != 0 && groups != null) {
            totalRowShown = true;
        }
        else {
            totalRowShown = false;
        }
        // Outside a 0x1 or 0x2 pass, rankIcon stays null and totalRowVisibility stays 0, but no
        // view is written then either.
        long dirtyIcon = dirtyFlags & 0x3L;
        Drawable rankIcon;
        int totalRowVisibility;
        if (dirtyIcon != 0) {
            // Together with the 0x4 branch above, the available icon is chosen when isAvailable is
            // true, or when it is false and reached is true. With isAvailable false and reached
            // false, or with a null model, the icon is ic_rank_not_available.
            if (viewModelIsAvailable) {
                rankIconAvailable = true;
            }
            if (!viewModelIsNotAvailable) {
                totalRowShown = false;
            }
            if (dirtyIcon != 0) {
                dirtyFlags |= rankIconAvailable ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= totalRowShown ? 0x2000L : 0x1000L;
            }
            Context context;
            int rankIconRes;
            if (rankIconAvailable) {
                context = this.imageView.getContext();
                rankIconRes = R.drawable.ic_rank_available;
            }
            else {
                context = this.imageView.getContext();
                rankIconRes = R.drawable.ic_rank_not_available;
            }
            rankIcon = AppCompatResources.getDrawable(context, rankIconRes);
            totalRowVisibility = totalRowShown ? View.VISIBLE : View.GONE;
        }
        else {
            rankIcon = null;
            totalRowVisibility = 0;
        }

        // All views are written together whenever 0x1 or 0x2 was set; there is no finer per-field
        // update.
        if ((dirtyFlags & 0x3L) != 0) {

                this.imageView.setImageDrawable(rankIcon);
                // textView is shown only while isAvailable is true.
                this.textView.setVisibility(textViewVisibility);
                ImageBindings.setImage((AppCompatImageView) this.container, viewModelImageUrl);
                // Each of rows one to five and eight passes its container, bar and label, with the
                // same ProgressValue, to three c1_2 helpers, one call per view.
                com.google.android.play.core.assetpacks.c1_2.m0(this.rowOne, groupsRowOne);
                com.google.android.play.core.assetpacks.c1_2.o0(this.progressOne, groupsRowOne);
                com.google.android.play.core.assetpacks.c1_2.n0(this.labelOne, groupsRowOne);
                com.google.android.play.core.assetpacks.c1_2.m0(this.rowTwo, groupsRowTwo);
                com.google.android.play.core.assetpacks.c1_2.o0(this.progressTwo, groupsRowTwo);
                com.google.android.play.core.assetpacks.c1_2.n0(this.labelTwo, groupsRowTwo);
                com.google.android.play.core.assetpacks.c1_2.m0(this.rowThree, groupsRowThree);
                com.google.android.play.core.assetpacks.c1_2.o0(this.progressThree, groupsRowThree);
                com.google.android.play.core.assetpacks.c1_2.n0(this.labelThree, groupsRowThree);
                com.google.android.play.core.assetpacks.c1_2.m0(this.rowFour, groupsRowFour);
                com.google.android.play.core.assetpacks.c1_2.o0(this.progressFour, groupsRowFour);
                com.google.android.play.core.assetpacks.c1_2.n0(this.labelFour, groupsRowFour);
                com.google.android.play.core.assetpacks.c1_2.m0(this.rowFive, groupsRowFive);
                com.google.android.play.core.assetpacks.c1_2.o0(this.progressFive, groupsRowFive);
                com.google.android.play.core.assetpacks.c1_2.n0(this.labelFive, groupsRowFive);

                // row six holds boolean values shown as 0 or 1
                this.rowSix.setVisibility((groupsRowSix != null ? groupsRowSix.max() : null) == null ? View.GONE : View.VISIBLE);
                // A present group maps current true to 1 and false to 0, over a fixed max of 1.
                // current must be a non-null Boolean here, because it is unboxed.
                Pair rowSixProgress;
                if (groupsRowSix == null) {
                    rowSixProgress = new Pair<>(0, 0);
                }
                else {
                    rowSixProgress = new Pair<>(((Boolean) groupsRowSix.current()).booleanValue() ? 1 : 0, 1);
                }
                int rowSixCurrent = ((Number) rowSixProgress.component1()).intValue();
                // setMax comes before setProgress because ProgressBar clamps progress to the
                // current max; in the reverse order, a value above the old max would be cut down.
                this.progressSix.setMax(((Number) rowSixProgress.component2()).intValue());
                this.progressSix.setProgress(rowSixCurrent);
                // The label reads max on its own: Boolean.TRUE gives 1 and anything else 0. So
                // current false with max true shows "0/1" on a bar at 0 of 1.
                this.labelSix.setText(groupsRowSix == null ? "0/0"
                        : (((Boolean) groupsRowSix.current()).booleanValue() ? 1 : 0) + "/" + (Boolean.TRUE.equals(groupsRowSix.max()) ? 1 : 0));

                // Row seven is shown only when its max is non-null. For example, current 3 and max
                // 10 give a bar at 3 of 10 and the label "3/10"; a null max hides the row and
                // zeroes the bar.
                this.rowSeven.setVisibility((groupsRowSeven != null ? groupsRowSeven.max() : null) == null ? View.GONE : View.VISIBLE);
                Pair rowSevenProgress;
                if (groupsRowSeven == null || groupsRowSeven.max() == null) {
                    rowSevenProgress = new Pair<>(0, 0);
                }
                else {
                    // current and max are cast to Number and read with intValue, so both must be
                    // non-null numbers. A Long above Integer.MAX_VALUE wraps when narrowed.
                    rowSevenProgress = new Pair<>(groupsRowSeven.current(), groupsRowSeven.max());
                }
                int rowSevenCurrent = ((Number) rowSevenProgress.component1()).intValue();
                this.progressSeven.setMax(((Number) rowSevenProgress.component2()).intValue());
                this.progressSeven.setProgress(rowSevenCurrent);
                java.lang.String rowSevenText;
                if (groupsRowSeven == null) {
                    rowSevenText = "0/0";
                }
                else {
                    // The label concatenates the raw values, so they appear in their toString form
                    // rather than as the truncated ints used by the bar.
                    rowSevenText = groupsRowSeven.current() + "/" + groupsRowSeven.max();
                }
                this.labelSeven.setText(rowSevenText);

                com.google.android.play.core.assetpacks.c1_2.m0(this.rowEight, groupsRowEight);
                com.google.android.play.core.assetpacks.c1_2.o0(this.progressEight, groupsRowEight);
                com.google.android.play.core.assetpacks.c1_2.n0(this.labelEight, groupsRowEight);
            // The title is set even when totalLabel is hidden; its visibility is applied
            // separately on the next line.
            TextBindingAdapter.setText(this.totalLabel, viewModelTitle);
            this.totalLabel.setVisibility(totalLabelVisibility);
            // totalRowVisibility was decided above from the rank's availability and the presence
            // of groups.
            this.totalRow.setVisibility(totalRowVisibility);

                // the extra row holds its values as strings
                this.extraRow.setVisibility((groupsExtraRow != null ? groupsExtraRow.max() : null) == null ? View.GONE : View.VISIBLE);
                Pair extraRowProgress;
                if (groupsExtraRow == null) {
                    extraRowProgress = new Pair<>(0, 0);
                }
                else {
                    // Both strings go through ExtensionUtils.toInt, once for the bar and again for
                    // the label. If toInt yields 2 and 5, the bar sits at 2 of 5 and the label
                    // reads "2/5".
                    extraRowProgress = new Pair<>(ExtensionUtils.toInt((String) groupsExtraRow.current()), ExtensionUtils.toInt((String) groupsExtraRow.max()));
                }
                int extraRowCurrent = ((Number) extraRowProgress.component1()).intValue();
                this.extraProgress.setMax(((Number) extraRowProgress.component2()).intValue());
                this.extraProgress.setProgress(extraRowCurrent);
                this.extraLabel.setText(groupsExtraRow == null ? "0/0"
                        : ExtensionUtils.toInt((String) groupsExtraRow.current()) + "/" + ExtensionUtils.toInt((String) groupsExtraRow.max()));
            // extraView is shown only when the extra text is non-empty.
            TextBindingAdapter.setText((MaterialTextView) this.extraView, viewModelExtraText);
            ((MaterialTextView) this.extraView).setVisibility(extraViewVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x2, which alone passes every 0x3 test in executeBindings.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, until the next executeBindings clears them.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int viewId, Object variable) {
          boolean variableSet = true;
        // Variable id 4 stores the model and sets 0x1. Any type other than RankStatsUiModel throws
        // ClassCastException, and null is accepted. Other ids change nothing and return false.
        if (4 == viewId) {
            this.viewModel = (RankStatsUiModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
              variableSet = false;
        }
            return variableSet;
    }

}
