package ua.com.wl.dlp.data.api.responses.embedded.auth;

/** The server's values for this field (JSON = constant name). */
public enum AuthWayEnum {
    ALWAYS_SEND_SMS, PASSWORD;

    public final String getValue() {
        return name();
    }
}
