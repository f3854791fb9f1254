/*
 * Turns a pre-order's status into its label text and its status icon. Both methods read the status
 * from the given order and choose one resource per enum constant through a switch. They differ
 * only in what happens when no case matches.
 */
package ua.com.wl.presentation.views.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import preorder.PreOrderDto;
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.PreOrderStatusEnum;
import ua.com.wl.dongustavo.R;

public final class PreOrderBindings {

    public static final void setStatusText(final AppCompatTextView view, final PreOrderDto preOrder) {
        // A null order, a null status or a status outside the six cases leaves str null, so the
        // view's text is cleared rather than kept.
        String str = null;
        PreOrderStatusEnum status = preOrder == null ? null : preOrder.getStatus();
        if (status != null) {
            // Each of the six handled statuses has its own string; no statuses share a label.
            switch (status) {
                case OPENED:
                    str = view.getContext().getString(R.string.pre_order_text_status_opened);
                    break;
                case CONFIRMED:
                    str = view.getContext().getString(R.string.pre_order_text_status_confirmed);
                    break;
                case PROCESSED:
                    str = view.getContext().getString(R.string.pre_order_text_status_processed);
                    break;
                case IN_DELIVERY:
                    str = view.getContext().getString(R.string.pre_order_text_status_in_delivery);
                    break;
                case CLOSED:
                    str = view.getContext().getString(R.string.pre_order_text_status_closed);
                    break;
                case REJECTED:
                    str = view.getContext().getString(R.string.pre_order_text_status_rejected);
                    break;
            }
        }
        view.setText(str);
    }

    public static final void setStatusIcon(final AppCompatImageView view, final PreOrderDto preOrder) {
        // Android resource ids are never 0, so 0 here means no status matched.
        int id = 0;
        PreOrderStatusEnum status = preOrder == null ? null : preOrder.getStatus();
        if (status != null) {
            // These are the same six cases as the text binding, so a handled status gets both a
            // label and an icon.
            switch (status) {
                case OPENED:
                    id = R.drawable.ic_pre_order_status_opened;
                    break;
                case CONFIRMED:
                    id = R.drawable.ic_pre_order_status_confirmed;
                    break;
                case PROCESSED:
                    id = R.drawable.ic_pre_order_status_processed;
                    break;
                case IN_DELIVERY:
                    id = R.drawable.ic_pre_order_status_in_delivery;
                    break;
                case CLOSED:
                    id = R.drawable.ic_pre_order_status_closed;
                    break;
                case REJECTED:
                    id = R.drawable.ic_pre_order_status_rejected;
                    break;
            }
        }
        // Unknown or missing status leaves the current image untouched
        if (id != 0) view.setImageResource(id);
    }
}
