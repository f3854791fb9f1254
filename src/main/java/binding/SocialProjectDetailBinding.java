/*
 * Binds the social project detail screen to its view model through Android data binding. It turns
 * the view model's view state, bonuses or money mode and project details into visibilities, texts,
 * drawables and progress. Each observed source owns one dirty bit (view state 1, mode 2, details
 * 4, view model 8), and invalidateAll sets 16 for a full pass. onFieldChange and setVariable set
 * these bits; executeBindings snapshots and clears them, computes only the values whose masks
 * match, then writes them to the views. An included error page binding is kept in step, and its
 * retry clicks reach the view model as a load action.
 */
package binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import kotlin.NoWhenBranchMatchedException;

import adapters.TextBindingAdapter;
import callback.ClickListenerImpl;
import a0.ColorResolver;
import app.jobs.ExtensionUtils;
import socialproject.ProjectDetailsUi;
import androidx.appcompat.content.res.AppCompatResources;
import app.state.ProjectActionState;
import app.state.ViewState;
import app.helpers.AppUtils;
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM;
import ua.com.wl.presentation.views.binding.CharityBindings;
import ua.com.wl.presentation.views.binding.ImageBindings;

public class SocialProjectDetailBinding extends SocialProjectDetailBaseBinding implements ClickListenerImpl.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts BINDING_INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final AppCompatImageView coinsIcon;
    public final ErrorPageBinding errorPageStub;
    public final ProgressBar progressBar;
    public final MaterialTextView bonusesTitle;
    public final MaterialTextView consumersLabel;
    public final MaterialTextView sumLabel;
    public final View.OnClickListener clickListener;
    /**
     * Every read and write of this field happens under synchronized(this). Only the five low bits
     * are ever stored here; executeBindings ORs higher branch bits into its local copy only.
     */
    public long dirtyFlags;

    public SocialProjectDetailBinding(DataBindingComponent descendinInectorExtensions, View view) {
        // mapBindings walks the view tree into a 21-slot array, using BINDING_INCLUDES and
        // VIEWS_WITH_IDS to place each view; the private constructor then casts each slot to its
        // view type.
        this(descendinInectorExtensions, view, ViewDataBinding.mapBindings(descendinInectorExtensions, view, 21, BINDING_INCLUDES, VIEWS_WITH_IDS));
    }

    private SocialProjectDetailBinding(DataBindingComponent descendinInectorExtensions, View view, Object[] objArr) {
        // Slot 0 is the root SwipeRefreshLayout, and slots 17 to 20 come from VIEWS_WITH_IDS. The
        // 4 passed up is the number of local observable fields, matching ids 0 to 3 in
        // onFieldChange.
        super(descendinInectorExtensions, view, 4, (LottieAnimationView) objArr[20], (MaterialCardView) objArr[17], (MaterialCardView) objArr[19], (MaterialTextView) objArr[9], (RecyclerView) objArr[14], (MaterialTextView) objArr[6], (LinearProgressIndicator) objArr[11], (NestedScrollView) objArr[3], (SwipeRefreshLayout) objArr[0], (MaterialTextView) objArr[12], (MaterialTextView) objArr[13], (AppCompatImageView) objArr[4], (MaterialTextView) objArr[18], (MaterialButton) objArr[15]);
        // Marks every bit dirty until invalidateAll, at the end of this constructor, narrows the
        // value to 16.
        this.dirtyFlags = -1L;
        // Clearing these tags removes the layout markers that mapBindings used to locate each
        // view.
        this.bonusesText.setTag(null);
        this.recyclerView.setTag(null);
        ((FrameLayout) objArr[1]).setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[10];
        this.coinsIcon = appCompatImageView;
        appCompatImageView.setTag(null);
        ErrorPageBinding errorPageBinding = (ErrorPageBinding) objArr[16];
        this.errorPageStub = errorPageBinding;
        // Only a present error page binding is registered as a child, so it is rebound together
        // with this one.
        if (errorPageBinding != null) {
            setContainedBinding(errorPageBinding);
        }
        ProgressBar progressBar = (ProgressBar) objArr[2];
        this.progressBar = progressBar;
        progressBar.setTag(null);
        MaterialTextView materialTextView = (MaterialTextView) objArr[5];
        this.bonusesTitle = materialTextView;
        materialTextView.setTag(null);
        MaterialTextView materialTextView2 = (MaterialTextView) objArr[7];
        this.consumersLabel = materialTextView2;
        materialTextView2.setTag(null);
        MaterialTextView materialTextView3 = (MaterialTextView) objArr[8];
        this.sumLabel = materialTextView3;
        materialTextView3.setTag(null);
        this.nameText.setTag(null);
        this.progressIndicator.setTag(null);
        this.loadingView.setTag(null);
        this.refreshLayout.setTag(null);
        this.contentScroll.setTag(null);
        this.moneyText.setTag(null);
        this.iconView.setTag(null);
        this.coinsRow.setTag(null);
        // Registers this binding on the root view, so data binding lookups on that view return it.
        view.setTag(R.id.dataBinding, this);
        // A single listener with id 1 routes clicks to onClick; it is handed to the error page
        // during one-time setup.
        this.clickListener = new ClickListenerImpl(this, 1);
        // Leaves only bit 16 set, so the first executeBindings runs every section, including
        // one-time setup.
        invalidateAll();
    }

    @Override
    public final void onClick(int i, View view) {
        // The click id is not inspected: any click through this listener asks the view model to
        // load again. With no view model bound, the click does nothing.
        SocialProjectDetailFragmentVM socialProjectDetailFragmentVM = this.viewModel;
        if ((socialProjectDetailFragmentVM != null ? 1 : 0) != 0) {
            socialProjectDetailFragmentVM.actionState.setValue(ProjectActionState.Load.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change arriving while views are
        // being written sets a bit for a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SocialProjectDetailFragmentVM socialProjectDetailFragmentVM = this.viewModel;
        // This stays null unless details are recomputed in this pass; the progress check after the
        // block reads it.
        Long collected = null;
        ProjectDetailsUi project;
        Integer consumersQty;
        boolean refreshing;
        int contentVisibility;
        int bonusesTitleVisibility;
        int recyclerVisibility;
        String imageUrl;
        int active;
        String name;
        int progressBarVisibility;
        int collectedVisibility;
        boolean inBonuses;
        int errorVisibility;
        int progress;
        ViewState<kotlin.Unit> viewState;
        Drawable coinsDrawable;
        int buttonVisibility;
        Drawable moneyDrawable;
        computeValues:
        {
            // 0x1f covers all five stored bits. With none set, every value keeps the default from
            // the final else branch.
            if ((0x1fL & dirtyFlags) != 0L) {
                // 0x19 is view state, view model or full invalidation: the three events that can
                // change the state LiveData or its value.
                long stateDirty = dirtyFlags & 0x19L;
                if (stateDirty != 0L) {
                    LiveData<ViewState<kotlin.Unit>> viewStateData;
                    if (socialProjectDetailFragmentVM != null) {
                        viewStateData = socialProjectDetailFragmentVM.viewState;
                    } else {
                        viewStateData = null;
                    }
                    // Registering at local id 0 makes later changes to this LiveData arrive in
                    // onFieldChange as id 0, which sets bit 1.
                    updateLiveDataRegistration(0, viewStateData);
                    if (viewStateData != null) {
                        viewState = viewStateData.getValue();
                    } else {
                        viewState = null;
                    }
                    boolean error;
                    boolean loading;
                    boolean content;
                    if (viewState != null) {
                        refreshing = viewState.isRefreshing();
                        error = viewState.getFailed();
                        loading = viewState.getLoading();
                        content = viewState.getSucceeded();
                    } else {
                        // A null state counts as not refreshing, not failed, not loading and not
                        // succeeded, so the error page, progress bar and content all end up GONE.
                        refreshing = false;
                        error = false;
                        loading = false;
                        content = false;
                    }
                    if (stateDirty != 0L) {
                        // These high bits only record which branch was taken, in the local copy.
                        dirtyFlags |= error ? 16777216L : 8388608L;
                    }
                    if ((dirtyFlags & 0x19L) != 0L) {
                        dirtyFlags |= loading ? 67108864L : 33554432L;
                    }
                    if ((dirtyFlags & 0x19L) != 0L) {
                        dirtyFlags |= content ? 65536L : 32768L;
                    }
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    if (error) {
                        errorVisibility = 0;
                    } else {
                        errorVisibility = 8;
                    }
                    if (loading) {
                        progressBarVisibility = 0;
                    } else {
                        progressBarVisibility = 8;
                    }
                    if (!content) {
                        contentVisibility = 8;
                    } else {
                        contentVisibility = 0;
                    }
                } else {
                    // Without a state change these defaults are unused, because the state views
                    // are written only under the same 0x19 mask.
                    viewState = null;
                    refreshing = false;
                    errorVisibility = 0;
                    progressBarVisibility = 0;
                    contentVisibility = 0;
                }
                // 0x1e covers mode, details, view model and full invalidation, which are the
                // inputs to the sum texts, the drawables and the project fields.
                if ((dirtyFlags & 0x1eL) != 0L) {
                    LiveData bonusesModeData;
                    LiveData projectData;
                    if (socialProjectDetailFragmentVM != null) {
                        bonusesModeData = socialProjectDetailFragmentVM.showInBonuses;
                        projectData = socialProjectDetailFragmentVM.details;
                    } else {
                        projectData = null;
                        bonusesModeData = null;
                    }
                    // Ids 1 and 2 tie the mode to bit 2 and the details to bit 4 through
                    // onFieldChange.
                    updateLiveDataRegistration(1, bonusesModeData);
                    updateLiveDataRegistration(2, projectData);
                    Boolean bonusesMode = bonusesModeData != null ? (Boolean) bonusesModeData.getValue() : null;
                    if (projectData != null) {
                        project = (ProjectDetailsUi) projectData.getValue();
                    } else {
                        project = null;
                    }
                    // safeUnbox turns a null Boolean into false, so an unset mode is shown as
                    // money.
                    inBonuses = ViewDataBinding.safeUnbox(bonusesMode);
                    if ((dirtyFlags & 0x1aL) != 0L) {
                        long withDrawableFlag;
                        long drawableFlag;
                        if (inBonuses) {
                            withDrawableFlag = dirtyFlags | 0x100L;
                            drawableFlag = 1024L;
                        } else {
                            withDrawableFlag = dirtyFlags | 0x80L;
                            drawableFlag = 512L;
                        }
                        dirtyFlags = withDrawableFlag | drawableFlag;
                    }
                    // 0x1a is mode, view model or invalidation. Bonuses mode puts the small coins
                    // icon on both the coins icon and the money text; money mode puts the money
                    // icon on both.
                    if ((dirtyFlags & 0x1aL) != 0L) {
                        Context context = this.coinsIcon.getContext();
                        if (inBonuses) {
                            coinsDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_coins_small);
                        } else {
                            coinsDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_money);
                        }
                        if (inBonuses) {
                            moneyDrawable = AppCompatResources.getDrawable(this.moneyText.getContext(), R.drawable.ic_coins_small);
                        } else {
                            moneyDrawable = AppCompatResources.getDrawable(this.moneyText.getContext(), R.drawable.ic_money);
                        }
                    } else {
                        moneyDrawable = null;
                        coinsDrawable = null;
                    }
                    // 0x1c is details, view model or invalidation; every value derived from the
                    // project itself is computed in this branch.
                    long projectDirty = dirtyFlags & 0x1cL;
                    if (projectDirty != 0L) {
                        String description;
                        CharityStatusEnum charityStatusEnum;
                        if (project != null) {
                            name = project.getName();
                            // Rounds to a whole percent step for the indicator; for example, 42.6
                            // becomes 43.
                            progress = Math.round(project.getProgress());
                            collected = project.getCollectedBonuses();
                            consumersQty = project.getConsumersQty();
                            charityStatusEnum = project.getStatus();
                            description = project.getDescription();
                            imageUrl = project.getImageUrl();
                        } else {
                            // With no project, name, count and image are null and progress is 0,
                            // so the text and image are cleared and the bar is empty.
                            charityStatusEnum = null;
                            name = null;
                            consumersQty = null;
                            description = null;
                            imageUrl = null;
                            progress = 0;
                        }
                        int collectedMissing;
                        if (collected == null) {
                            collectedMissing = 1;
                        } else {
                            collectedMissing = 0;
                        }
                        // Only ACTIVE counts as active; any other status, or none at all, is
                        // treated as inactive.
                        if (charityStatusEnum == CharityStatusEnum.ACTIVE) {
                            active = 1;
                        } else {
                            active = 0;
                        }
                        // TextUtils.isEmpty is true for both null and "".
                        boolean empty = TextUtils.isEmpty(description);
                        if (projectDirty != 0L) {
                            dirtyFlags |= collectedMissing != 0 ? 1048576L : 524288L;
                        }
                        if ((dirtyFlags & 0x1cL) != 0L) {
                            long withActiveFlags;
                            long activeFlag;
                            if (active != 0) {
                                withActiveFlags = dirtyFlags | 0x40L | 0x40000L;
                                activeFlag = 4194304L;
                            } else {
                                withActiveFlags = dirtyFlags | 0x20L | 0x20000L;
                                activeFlag = 2097152L;
                            }
                            dirtyFlags = withActiveFlags | activeFlag;
                        }
                        // 4 is View.INVISIBLE: with no collected bonuses, the collected views keep
                        // their space but are hidden.
                        collectedVisibility = collectedMissing != 0 ? 4 : 0;
                        // An active project shows the coins row and hides the bonuses title; an
                        // inactive one does the reverse.
                        if (active != 0) {
                            buttonVisibility = 0;
                        } else {
                            buttonVisibility = 8;
                        }
                        bonusesTitleVisibility = active != 0 ? 8 : 0;
                        boolean hasDescription = !empty;
                        if ((dirtyFlags & 0x1cL) != 0L) {
                            dirtyFlags |= hasDescription ? 4096L : 2048L;
                        }
                        // The recycler view is shown only when the description is non-empty.
                        recyclerVisibility = hasDescription ? 0 : 8;
                        // Leaving the block here skips the defaults below, so the project values
                        // just computed are the ones later written to the views.
                        break computeValues;
                    }
                } else {
                    project = null;
                    moneyDrawable = null;
                    coinsDrawable = null;
                    inBonuses = false;
                }
                // These defaults are reached only when the details mask 0x1c is clean, and in that
                // case the project views are not written at all.
                name = null;
                imageUrl = null;
                consumersQty = null;
                recyclerVisibility = 0;
                progress = 0;
                collectedVisibility = 0;
                bonusesTitleVisibility = 0;
                active = 0;
                buttonVisibility = 0;
            } else {
                project = null;
                name = null;
                imageUrl = null;
                viewState = null;
                moneyDrawable = null;
                coinsDrawable = null;
                consumersQty = null;
                recyclerVisibility = 0;
                progress = 0;
                collectedVisibility = 0;
                bonusesTitleVisibility = 0;
                active = 0;
                inBonuses = false;
                buttonVisibility = 0;
                refreshing = false;
                contentVisibility = 0;
                progressBarVisibility = 0;
                errorVisibility = 0;
            }
        }
        // The progress indicator is shown only for an active project that has a collected amount.
        int showProgress;
        // Bit 0x40000 is set above only for an active project. For example, an ACTIVE project with
        // 120 collected bonuses gives showProgress 1 and a VISIBLE indicator; with collected null,
        // the indicator stays GONE.
        if ((dirtyFlags & 0x40000L) != 0L && collected != null) {
            showProgress = 1;
        } else {
            showProgress = 0;
        }
        // The indicator visibility is written only under 0x1c, so it is computed only then.
        long progressDirty = dirtyFlags & 0x1cL;
        int progressVisibility;
        if (progressDirty != 0L) {
            if (active == 0) {
                showProgress = 0;
            }
            if (progressDirty != 0L) {
                dirtyFlags |= showProgress != 0 ? 16384L : 8192L;
            }
            if (showProgress == 0) {
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
        }
        // Both sum texts are recomputed when the mode or the project changes. With no project,
        // they keep their current text.
        if ((dirtyFlags & 0x1eL) != 0L) {
            TextView textView = this.bonusesText;
            if (project != null) {
                String text;
                if (inBonuses) {
                    // Bonuses mode formats the goal bonuses through formatAmount into the bonuses
                    // string.
                    text = textView.getContext()
                            .getString(R.string.social_projects_sum_in_bonuses,
                            CharityBindings.formatAmount(String.valueOf(project.getGoalBonuses())));
                } else {
                    if (inBonuses) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Context context = textView.getContext();
                    Object[] args = new Object[1];
                    // A missing money goal is formatted from an empty string rather than from
                    // null.
                    String goalMoney = project.getGoalMoney();
                    args[0] = CharityBindings.formatAmount(goalMoney == null ? "" : goalMoney);
                    text = context.getString(R.string.social_projects_sum_in_money, args);
                }
                textView.setText(text);
            }
            TextView textView2 = this.moneyText;
            if (project != null) {
                String text;
                // The collected text uses the same two string resources, with collected bonuses or
                // collected money as the argument.
                if (inBonuses) {
                    text = textView2.getContext()
                            .getString(R.string.social_projects_sum_in_bonuses,
                            String.valueOf(project.getCollectedBonuses()));
                } else {
                    if (inBonuses) {
                        throw new NoWhenBranchMatchedException();
                    }
                    text = textView2.getContext()
                            .getString(R.string.social_projects_sum_in_money, project.getCollectedMoney());
                }
                textView2.setText(text);
            }
        }
        // The project-derived views are written together, so name, image, counts and visibilities
        // all come from the same snapshot of details.
        if ((0x1cL & dirtyFlags) != 0L) {
            this.recyclerView.setVisibility(recyclerVisibility);
            this.bonusesTitle.setVisibility(bonusesTitleVisibility);
            TextView consumersLabel = this.consumersLabel;
            // With no consumer count, the label keeps its previous text.
            if (consumersQty != null) {
                consumersLabel.setText(consumersLabel.getContext()
                        .getString(R.string.social_projects_consumers_qty, consumersQty));
            }
            // bindSum receives the whole project, which may be null here.
            CharityBindings.bindSum(this.sumLabel, project);
            TextBindingAdapter.setText(this.nameText, name);
            this.progressIndicator.setProgress(progress);
            this.progressIndicator.setVisibility(progressVisibility);
            this.contentScroll.setVisibility(collectedVisibility);
            this.moneyText.setVisibility(collectedVisibility);
            ImageBindings.setImage(this.iconView, imageUrl);
            this.coinsRow.setVisibility(buttonVisibility);
        }
        // Bit 16 is set only by invalidateAll, so this block is one-time setup. It runs on the
        // first pass and on later full invalidations, but not on ordinary data changes.
        if ((0x10L & dirtyFlags) != 0L) {
            View background = this.recyclerView;
            Context context = background.getContext();
            // The recycler background tint and the indicator track color are both derived from
            // colorBranded with the factor 0.1F.
            int tint = com.facebook.appevents.ml.e_2.a(ColorResolver.getColor(context, R.color.colorBranded), 0.1F);
            // Requires the recycler view to have a background in the layout, because
            // getBackground() is used directly.
            background.getBackground().setTint(tint);
            ExtensionUtils.setHasFixedSize(this.recyclerView, true);
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.getContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            ExtensionUtils.setNestedScrollingEnabled(this.recyclerView, false);
            // Wires the error page's retry action to onClick through the shared listener.
            this.errorPageStub.setClickListener(this.clickListener);
            LinearProgressIndicator indicator = this.progressIndicator;
            Context context2 = indicator.getContext();
            indicator.setTrackColor(com.facebook.appevents.ml.e_2.a(ColorResolver.getColor(context2,
                    R.color.colorBranded), 0.1F));
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.coinsIcon.setImageDrawable(coinsDrawable);
            MaterialTextView moneyText = this.moneyText;
            if (moneyDrawable != null) {
                // setCompoundDrawablesRelative draws with the drawable's current bounds, so the
                // bounds are set to the intrinsic size first.
                moneyDrawable.setBounds(0, 0, moneyDrawable.getIntrinsicWidth(), moneyDrawable.getIntrinsicHeight());
            }
            // Only the start drawable is replaced; the top, end and bottom drawables are read back
            // and kept.
            Drawable[] compoundDrawablesRelative = moneyText.getCompoundDrawablesRelative();
            moneyText.setCompoundDrawablesRelative(moneyDrawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                    compoundDrawablesRelative[3]);
        }
        // The error page receives the raw state and its visibility, the progress bar follows
        // loading, loadingView follows success, and the refresh indicator mirrors isRefreshing.
        if ((dirtyFlags & 0x19L) != 0L) {
            this.errorPageStub.setViewState(viewState);
            this.errorPageStub.setErrorVisibility(errorVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.loadingView.setVisibility(contentVisibility);
            this.refreshLayout.setRefreshing(refreshing);
        }
        // Runs on every pass so the included error page applies its own pending changes in the
        // same frame.
        this.errorPageStub.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.dirtyFlags != 0;
        }
        // Pending work in the included error page also counts as pending here.
        return z || this.errorPageStub.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 rather than ORing loses nothing, since 16 is part of every mask in
            // executeBindings and forces a full pass.
            this.dirtyFlags = 16L;
        }
        // The child is invalidated too, so both bindings rebind together.
        this.errorPageStub.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local id 0 is the view state, 1 the mode, 2 the details and 3 the view model; they map
        // to bits 1, 2, 4 and 8.
        boolean z = true;
        if (i == 0) {
            // Only a field id of 0, meaning the whole object changed, marks the bit. Any other
            // property id returns false and schedules nothing.
            if (i2 != 0) {
                z = false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
            }
            return z;
        } else if (i == 1) {
            if (i2 != 0) {
                z = false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
            }
            return z;
        } else if (i == 2) {
            if (i2 != 0) {
                z = false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
            }
            return z;
        } else if (i != 3) {
            // Unknown local ids are ignored.
            return false;
        } else {
            if (i2 != 0) {
                z = false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
            }
            return z;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 8 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (8 != i) {
            return false;
        }
        // Registered as observable under local id 3, so its own change notifications arrive in
        // onFieldChange and set bit 8. An object of another type fails at the cast.
        updateRegistration(3, (SocialProjectDetailFragmentVM) obj);
        this.viewModel = (SocialProjectDetailFragmentVM) obj;
        synchronized (this) {
            // Bit 8 lies in every data mask but not in 0x10, so swapping view models rebinds all
            // data without repeating one-time setup.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lVar) {
        super.setLifecycleOwner(lVar);
        // The included error page gets the same lifecycle owner, so its LiveData observers follow
        // the same lifecycle.
        this.errorPageStub.setLifecycleOwner(lVar);
    }

    static {
        // The 21 slots match the count passed to mapBindings in the public constructor.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(21);
        BINDING_INCLUDES = includes;
        // The FrameLayout at slot 1 contains the include of layout_stub_error_page; its binding is
        // stored at slot 16 and becomes errorPageStub.
        includes.setIncludes(1, new String[]{"layout_stub_error_page"}, new int[]{16}, new int[]{R.layout.layout_stub_error_page});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // These views are located by id rather than by tag. Slots 17 to 20 are cast in the private
        // constructor to the two card views, the title text and the Lottie view passed to the base
        // class.
        sparseIntArray.put(R.id.card_view, 17);
        sparseIntArray.put(R.id.title_collected, 18);
        sparseIntArray.put(R.id.change_display_btn, 19);
        sparseIntArray.put(R.id.anim_view, 20);
    }
}
