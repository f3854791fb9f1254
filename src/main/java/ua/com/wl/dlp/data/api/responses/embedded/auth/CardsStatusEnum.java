package ua.com.wl.dlp.data.api.responses.embedded.auth;

/** The server's values for this field (JSON = constant name). */
public enum CardsStatusEnum {
    ACTIVE, INACTIVE, BLOCKED
}
