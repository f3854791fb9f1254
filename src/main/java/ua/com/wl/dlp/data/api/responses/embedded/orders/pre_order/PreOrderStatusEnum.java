package ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order;

/** The server's values for a pre-order's status (JSON = constant name). */
public enum PreOrderStatusEnum {
    OPENED, CONFIRMED, PROCESSED, IN_DELIVERY, CLOSED, REJECTED
}
