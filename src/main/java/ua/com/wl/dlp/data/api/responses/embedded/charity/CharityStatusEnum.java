package ua.com.wl.dlp.data.api.responses.embedded.charity;

/** The server's values for a social project's status (JSON = constant name). */
public enum CharityStatusEnum {
    ACTIVE, FINISHED
}
