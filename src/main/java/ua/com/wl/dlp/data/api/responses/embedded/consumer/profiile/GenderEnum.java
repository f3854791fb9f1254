package ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile;

/** The server's values for this field (JSON = constant name). */
public enum GenderEnum {
    MALE, FEMALE
}
