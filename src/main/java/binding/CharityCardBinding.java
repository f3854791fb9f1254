/*
 * Binds a charity project to a card layout. The constructor locates the card's views, and each
 * bind pass reads the project's title, status, percent funded and target sum to set texts, colors,
 * visibility and the progress wheel. setVariable and invalidateAll raise bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the instance lock, then
 * updates the views only when bit 0x1 or 0x2 was set. An ACTIVE status picks branded colors and
 * hides the collected text, and a missing target sum hides the percent text, wheel and subtitle.
 */
package binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import charity.CharityProject;
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.binding.CharityBindings;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

public class CharityCardBinding extends BaseProgressBinding {
  /**
   * Maps the layout ids of views that carry no binding tag to their slots in the 11-entry array
   * from mapBindings. Slots 8, 9 and 10 are filled this way; the lower slots come from tagged
   * views.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.card_thumb_image_view, 8);
    viewIds.put(R.id.thumb_image_view, 9);
    viewIds.put(R.id.collected_layout, 10);
  }

  public final MaterialTextView collectedText;

  public final MaterialTextView percentText;

  public final MaterialTextView sumText;

  /**
   * Bit 0x1 marks a new view model from setVariable and 0x2 a full invalidation. The constructor's
   * invalidateAll replaces the initial all-bits value with 0x2.
   */
  public long mDirtyFlags = -1L;

  public CharityCardBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once and returns the views indexed by slot, which the
    // private constructor then casts into fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
  }

  private CharityCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
                , (MaterialCardView) bindings[8]
                , (MaterialCardView) bindings[0]
                , (LinearLayoutCompat) bindings[10]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[1]
                , (ProgressWheel) bindings[2]
                , (MaterialTextView) bindings[6]
                , (AppCompatImageView) bindings[9]
        );
    // Clears the binding tag each located view carried, now that mapBindings has used it.
    this.messageView.setTag(null);
    this.cardView.setTag(null);
    this.percentText = (MaterialTextView) bindings[3];
    this.percentText.setTag(null);
    this.sumText = (MaterialTextView) bindings[5];
    this.sumText.setTag(null);
    this.collectedText = (MaterialTextView) bindings[7];
    this.collectedText.setTag(null);
    this.titleView.setTag(null);
    this.progressWheel.setTag(null);
    this.subtitleView.setTag(null);

    // Stores this binding on the root so later lookups from that view return it.
    root.setTag(R.id.dataBinding, this);
    // Queues the first bind; without it the views keep their layout defaults until a variable is
    // set.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock. A setVariable or invalidateAll that runs
    // during this pass then sets fresh bits and leads to another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    CharityProject viewModel = mViewModel;
    // Stays 0 when there is no view model, so the percent string is formatted from 0 and the wheel
    // is set to 0.
    float viewModelPercentFunded = 0f;
    // Non-zero when the view model was replaced (0x1) or everything was invalidated (0x2).
    long viewModelDirty = dirtyFlags & 0x3L;
    java.lang.String viewModelTitle;
    java.lang.String percentString;
    int sumTextColor;
    int percentTextColor;
    int collectedVisibility;
    int progressColor;
    int targetVisibility;

    if (viewModelDirty != 0) {
                CharityStatusEnum viewModelStatus;
                java.lang.Long viewModelTargetSum;
                if (viewModel != null) {
                    // read viewModel.percentFunded
                    viewModelPercentFunded = viewModel.getPercentFunded();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.targetSum
                    viewModelTargetSum = viewModel.getTargetSum();
                } else {
                    viewModelTitle = null;
                    viewModelStatus = null;
                    viewModelTargetSum = null;
                }

                // Formatted through the resource format with percentFunded boxed as a Float, so a
                // null view model still yields a string.
                percentString = percentText.getResources().getString(R.string.format_double_non_decimals_with_percent, Float.valueOf(viewModelPercentFunded));
                // read (viewModel.status) == (CharityStatusEnum.ACTIVE)
                boolean statusActive = viewModelStatus == CharityStatusEnum.ACTIVE;
                // read (viewModel.targetSum) == (null)
                boolean targetSumMissing = viewModelTargetSum == null;
            if(viewModelDirty != 0) {
                if(statusActive) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(targetSumMissing) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // With an ACTIVE status, sumText gets colorBranded, percentText gets
            // colorTextCaptionPrimary, collectedText is GONE and the wheel gets
            // colorProgressCircular. Any other status, including null, gives the secondary colors
            // and shows collectedText.
            sumTextColor = statusActive ? getColorFromResource(sumText, R.color.colorBranded)
                    : getColorFromResource(sumText, R.color.colorTextCaptionSecondary);
            percentTextColor = statusActive ? getColorFromResource(percentText, R.color.colorTextCaptionPrimary)
                    : getColorFromResource(percentText, R.color.colorTextViewLightSecondary);
            collectedVisibility = statusActive ? View.GONE : View.VISIBLE;
            progressColor = statusActive ? getColorFromResource(progressWheel, R.color.colorProgressCircular)
                    : getColorFromResource(progressWheel, R.color.colorProgressBarSecondary);
            // INVISIBLE rather than GONE keeps the space of the percent text, wheel and subtitle
            // when there is no target sum, so the card's layout does not shift.
            targetVisibility = targetSumMissing ? View.INVISIBLE : View.VISIBLE;
    } else {
        // These defaults only give the locals a value. The view updates below sit behind the same
        // 0x3 test, so they never reach the views.
        progressColor = 0;
        viewModelTitle = null;
        targetVisibility = 0;
        percentString = null;
        sumTextColor = 0;
        percentTextColor = 0;
        collectedVisibility = 0;
    }

        // All views are written in one block, so a new view model or a full invalidation refreshes
        // every one of them together.
        if((dirtyFlags & 0x3L) != 0) {
            this.percentText.setText(percentString);
            this.percentText.setTextColor(percentTextColor);
            this.percentText.setVisibility(targetVisibility);

            // percent badge background tinted by status
            TextView percentView = this.percentText;
            // Status is read again from the view model here. ACTIVE tints the badge from
            // colorBranded and anything else from colorProgressBarSecondary, with 0.1F passed
            // together with the resolved color.
            CharityStatusEnum percentStatus = viewModel != null ? viewModel.getStatus() : null;
            Context percentContext = percentView.getContext();
            int percentColorRes = percentStatus == CharityStatusEnum.ACTIVE
                    ? R.color.colorBranded : R.color.colorProgressBarSecondary;
            int percentBackground = com.facebook.appevents.ml.e_2.a(kotlin.reflect.p_2.s(percentContext, percentColorRes), 0.1F);
            // setTint acts on the background drawable itself, so the layout must give this view a
            // non-null background.
            percentView.getBackground().setTint(percentBackground);

            this.sumText.setTextColor(sumTextColor);
            TextView sumView = this.sumText;
            // Sum text is rewritten only when a view model exists, so after the model is cleared
            // the card keeps the previous sum.
            if (viewModel != null) {
                sumView.setText(sumView.getContext()
                        .getString(R.string.social_projects_sum_in_bonuses, String.valueOf(viewModel.getSum())));
            }
            this.collectedText.setVisibility(collectedVisibility);
            this.titleView.setText(viewModelTitle);
            this.progressWheel.setVisibility(targetVisibility);

            // remaining part of the wheel tinted by status
            ProgressWheel wheel = this.progressWheel;
            CharityStatusEnum wheelStatus = viewModel != null ? viewModel.getStatus() : null;
            Context wheelContext = wheel.getContext();
            int wheelColorRes = wheelStatus == CharityStatusEnum.ACTIVE
                    ? R.color.colorBranded : R.color.colorProgressBarSecondary;
            // Uses the same status-to-color rule as the percent badge, applied to the wheel's
            // remaining color.
            wheel.setRemainingColor(com.facebook.appevents.ml.e_2.a(kotlin.reflect.p_2.s(wheelContext, wheelColorRes), 0.1F));
            this.progressWheel.setProgressColor(progressColor);
            // The raw percentFunded value is passed, matching the number shown in the percent
            // text.
            this.progressWheel.setProgressValue(viewModelPercentFunded);

            this.subtitleView.setVisibility(targetVisibility);
            TextView targetView = this.subtitleView;
            // The target text can only be seen while the subtitle is visible, which requires a
            // non-null targetSum.
            if (viewModel != null) {
                targetView.setText(targetView.getContext()
                        .getString(R.string.social_projects_target, String.valueOf(viewModel.getTargetSum())));
            }
        }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 4 is accepted. The project is stored without being observed, so later
    // changes inside it show only after another setVariable or invalidateAll.
    if (4 == variableId) {
      this.mViewModel = (CharityProject) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Notifies observers of this binding that variable 4 changed; requestRebind then queues
      // executeBindings.
      notifyPropertyChanged(4);
      requestRebind();
    } else {
      // Any other id is reported as not handled, leaving the fields untouched.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, including the first pass queued by the constructor.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because a full pass already covers a pending 0x1 bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed and no field change ever marks the card
    // dirty.
    switch (localFieldId) {
        default:
            return false;
    }
  }

}
