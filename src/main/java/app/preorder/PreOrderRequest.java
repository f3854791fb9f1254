/*
 * Carries the request body for placing a pre-order: shop id, readiness date and time strings, an
 * optional bonus payment and amount, a comment, extra params and the list of PreOrderItem lines,
 * each serialized under its SerializedName key. Every field is final and set once in the
 * constructor.
 */
package app.preorder;

import com.facebook.appevents.ml.e_2;

import java.util.ArrayList;
import java.util.List;

import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParams;

import com.google.gson.annotations.SerializedName;

public final class PreOrderRequest {
    @SerializedName("shop")
    private final int shop;
    @SerializedName("readiness_date")
    private final String readinessDate;
    @SerializedName("readiness_time")
    private final String readinessTime;
    @SerializedName("pay_with_bonuses")
    private final Boolean payWithBonuses;
    @SerializedName("count_of_bonuses")
    private final Long countOfBonuses;
    @SerializedName("comment")
    private final String comment;
    @SerializedName("info")
    private final PreOrderParams info;
    @SerializedName("receipt")
    private final List<PreOrderItem> receipt;

    /**
     * Only date, time and preOrderReceipt are passed to e_2.i; the other object parameters are
     * stored unchecked and may be null.
     */
    public PreOrderRequest(int shop, String date, String time, Boolean payWithBonuses, Long countOfBonuses, String comment, PreOrderParams preOrderParams, List<PreOrderItem> preOrderReceipt) {
        e_2.i(date, "date");
        e_2.i(time, "time");
        e_2.i(preOrderReceipt, "preOrderReceipt");
        this.shop = shop;
        this.readinessDate = date;
        this.readinessTime = time;
        this.payWithBonuses = payWithBonuses;
        this.countOfBonuses = countOfBonuses;
        this.comment = comment;
        this.info = preOrderParams;
        // The receipt list is stored as given, so changes the caller makes to it later show up in
        // this request.
        this.receipt = preOrderReceipt;
    }

    public static final class PreOrderRequestBuilder {
        public String comment;
        public PreOrderParams info;
        public int shop = -1;
        public String readinessDate = "";
        public String readinessTime = "";
        /**
         * The receipt list is created once and is final, so lines are added to it in place; shop
         * stays -1 and the date and time stay empty until they are assigned.
         */
        public final List<PreOrderItem> receipt = new ArrayList();
    }
}
