/*
 * Binds one row of a wallet transaction history: an operation icon, a time, an operation title, an
 * optional detail line and a signed bonus amount. Setting the item stores it, sets a dirty bit and
 * requests a rebind; executeBindings then reads the item once and fills every view from it. The
 * operation type's ordinal plus one selects both the icon and the title in two separate switches,
 * and the accounting type's ordinal plus one selects the sign put in front of the amount.
 */
package binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import wallet.WalletTransaction;
import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.AccountingTypeEnum;
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum;
import ua.com.wl.dongustavo.R;
import ua.com.wl.utils.TextFormatter;

public class TransactionHistoryItemBinding extends TransactionItemBindingBase {

    /**
     * Tells mapBindings to store the view with id bonuses_layout in slot 6, which the constructor
     * then hands to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bonuses_layout, 6);
    }

        @NonNull
    public final com.google.android.material.textview.MaterialTextView timeText;
        @NonNull
    public final com.google.android.material.textview.MaterialTextView operationText;
        @NonNull
    public final com.google.android.material.textview.MaterialTextView detailText;
        @NonNull
    public final com.google.android.material.textview.MaterialTextView amountText;

        /**
         * Bit 0x1 marks a new item and 0x2 a full refresh; the initial all-ones value keeps
         * hasPendingBindings true until the first pass clears it.
         */
        public long mDirtyFlags = -1L;

    /**
     * Read once per pass into a local, so each executeBindings works on a single item value.
     */
    public WalletTransaction mItem;

    public TransactionHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 the icon, 2 to 5 the time, operation, detail and
        // amount texts, and 6 the bonuses layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TransactionHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                );
        ((AppCompatImageView) this.imageView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timeText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.timeText.setTag(null);
        this.operationText = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.operationText.setTag(null);
        this.detailText = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.detailText.setTag(null);
        this.amountText = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.amountText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites earlier bits with the full-refresh bit, which the 0x3 mask in
                // executeBindings includes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable taken; the item is stored before its bit is set, so the pass
        // requested here reads the new item, and any other id returns false.
        if (4 == variableId) {
            this.mItem = (WalletTransaction) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, as the base was given a count of 0, so this always
        // reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock that setVariable uses means an item set
        // after the copy adds a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null, so a null item leaves them null and nothing is read from it.
        ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum itemDetailsOperation = null;
        WalletTransaction item = mItem;
        ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.AccountingTypeEnum itemAmountAccounting = null;
        java.lang.String itemAmountAccountingString = null;
        java.lang.Long itemAmount = null;

        // The operation type comes from item.getType(); a null item leaves it null.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read item.details


                    // read item.details.operation
                    itemDetailsOperation = (item != null) ? item.getType() : null;
        }

        // Same 0x3 mask, so either a new item or a full refresh redraws every view of the row.
        if ((dirtyFlags & 0x3L) != 0) {
                    // operation icon
                    AppCompatImageView iconView = (AppCompatImageView) this.imageView;
                    // A null type gives -1, otherwise ordinal plus one, so the first constant is
                    // case 1; this one value drives both switches below.
                    int operationCase = itemDetailsOperation == null ? -1
                            : itemDetailsOperation.ordinal() + 1;
                    // The bonus icon stays only for cases 4, 5 and 12 to 15; cases 16 and above
                    // and the null case -1 reach default and get the consumer icon. For example,
                    // ordinal 9 gives case 10 and the order icon.
                    int iconRes = R.drawable.ic_transactions_history_bonus;
                    switch (operationCase) {
                        case 1:
                            iconRes = R.drawable.ic_transactions_history_donat;
                            break;
                        case 2:
                            iconRes = R.drawable.ic_transactions_history_shop;
                            break;
                        case 3:
                            iconRes = R.drawable.ic_transactions_history_gift;
                            break;
                        case 4:
                        case 5:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            break;
                        case 6:
                        case 7:
                            iconRes = R.drawable.ic_transactions_history_article;
                            break;
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            iconRes = R.drawable.ic_transactions_history_order;
                            break;
                        default:
                            iconRes = R.drawable.ic_transactions_history_consumer;
                            break;
                    }
                    iconView.setImageResource(iconRes);

                    // read item.time
                    if (item != null) {
                        // Written only for a non-null item; with a null item the view keeps
                        // whatever time it showed before.
                        this.timeText.setText(TextFormatter.formatDateWithPattern("HH:mm", item.getCreatedAt()));
                    }

                    // operation title
                    Context context = this.operationText.getContext();
                    int operationTextRes;
                    // Cases 1 to 30 each have their own title; -1 and anything above 30 show the
                    // unknown title. Ordinal 9 gives case 10, the cancellation title, next to the
                    // order icon picked above.
                    switch (operationCase) {
                        case 1:
                            operationTextRes = R.string.transactions_history_text_operation_donation;
                            break;
                        case 2:
                            operationTextRes = R.string.transactions_history_text_operation_shop_reward;
                            break;
                        case 3:
                            operationTextRes = R.string.transactions_history_text_operation_birthday_reward;
                            break;
                        case 4:
                            operationTextRes = R.string.transactions_history_text_operation_offer_view;
                            break;
                        case 5:
                            operationTextRes = R.string.transactions_history_text_operation_offer_share;
                            break;
                        case 6:
                            operationTextRes = R.string.transactions_history_text_operation_article_view;
                            break;
                        case 7:
                            operationTextRes = R.string.transactions_history_text_operation_article_share;
                            break;
                        case 8:
                            operationTextRes = R.string.transactions_history_text_operation_cash_back;
                            break;
                        case 9:
                            operationTextRes = R.string.transactions_history_text_operation_payment;
                            break;
                        case 10:
                            operationTextRes = R.string.transactions_history_text_operation_cancellation;
                            break;
                        case 11:
                            operationTextRes = R.string.transactions_history_text_operation_cash_change;
                            break;
                        case 12:
                            operationTextRes = R.string.transactions_history_text_operation_system_gift;
                            break;
                        case 13:
                            operationTextRes = R.string.transactions_history_text_operation_ref_sys_leader;
                            break;
                        case 14:
                            operationTextRes = R.string.transactions_history_text_operation_ref_sys_follower;
                            break;
                        case 15:
                            operationTextRes = R.string.transactions_history_text_operation_ref_sys_shop_follower;
                            break;
                        case 16:
                            operationTextRes = R.string.transactions_history_text_operation_registration;
                            break;
                        case 17:
                            operationTextRes = R.string.transactions_history_text_operation_provide_first_name;
                            break;
                        case 18:
                            operationTextRes = R.string.transactions_history_text_operation_provide_patronymic;
                            break;
                        case 19:
                            operationTextRes = R.string.transactions_history_text_operation_provide_family_name;
                            break;
                        case 20:
                            operationTextRes = R.string.transactions_history_text_operation_provide_email;
                            break;
                        case 21:
                            operationTextRes = R.string.transactions_history_text_operation_provide_phone;
                            break;
                        case 22:
                            operationTextRes = R.string.transactions_history_text_operation_provide_address;
                            break;
                        case 23:
                            operationTextRes = R.string.transactions_history_text_operation_provide_birth_date;
                            break;
                        case 24:
                            operationTextRes = R.string.transactions_history_text_operation_provide_marital_status;
                            break;
                        case 25:
                            operationTextRes = R.string.transactions_history_text_operation_provide_gender;
                            break;
                        case 26:
                            operationTextRes = R.string.transactions_history_text_operation_ref_sys_regular_leader;
                            break;
                        case 27:
                            operationTextRes = R.string.transactions_history_text_operation_system_bonus;
                            break;
                        case 28:
                            operationTextRes = R.string.transactions_history_text_operation_refill;
                            break;
                        case 29:
                            operationTextRes = R.string.transactions_history_text_operation_withdrawn;
                            break;
                        case 30:
                            operationTextRes = R.string.transactions_history_text_operation_business_reward;
                            break;
                        default:
                            operationTextRes = R.string.transactions_history_text_operation_unknown;
                            break;
                    }
                    this.operationText.setText(context.getString(operationTextRes));

                    // operation details text, hidden when empty
                    Context detailContext = this.detailText.getContext();
                    // Recomputed from the same details, so detailCase always equals operationCase.
                    // The API gives each transaction a ready description (project, shop, article or order).
                    String detailString = (item != null) ? item.getDescription() : null;
                    // A null or empty description hides the line with GONE so it takes no space;
                    // the else branch sets VISIBLE again because an earlier pass may have hidden
                    // it.
                    if (detailString == null || detailString.length() == 0) {
                        this.detailText.setVisibility(View.GONE);
                    } else {
                        this.detailText.setText(detailString);
                        this.detailText.setVisibility(View.VISIBLE);
                    }

                    // amount with accounting sign
                    itemAmountAccounting = (item != null) ? item.getAccountingType() : null;
                    // -1 stands for a null accounting type, which gets no sign.
                    int accountingCase = -1;
                    if (itemAmountAccounting != null) {
                        accountingCase = itemAmountAccounting.ordinal() + 1;
                    }
                    // Case 1 gives a plus, case 2 a minus and anything else no sign. For ordinal 0
                    // and 150 bonuses the text becomes "+ 150"; with no sign it becomes " 150"
                    // with a leading space.
                    itemAmountAccountingString = accountingCase != 1 ? accountingCase != 2 ? "" : "-" : "+";
                    if (item != null) {
                        itemAmount = item.getBonuses();
                    }
                    // Java string concatenation writes a null amount, from a null item or null
                    // bonuses, as the word null.
                    this.amountText.setText(itemAmountAccountingString + " " + itemAmount);
        }
    }
}
