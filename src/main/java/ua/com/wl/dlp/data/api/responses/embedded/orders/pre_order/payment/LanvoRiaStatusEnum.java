package ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.payment;

/** The server's values for this field (JSON = constant name). */
public enum LanvoRiaStatusEnum {
    NOT_PAID, PAID
}
