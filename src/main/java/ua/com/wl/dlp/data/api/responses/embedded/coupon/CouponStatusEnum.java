package ua.com.wl.dlp.data.api.responses.embedded.coupon;

/** The server's values for this field (JSON = constant name). */
public enum CouponStatusEnum {
    ACTIVE, USED, EXPIRED
}
