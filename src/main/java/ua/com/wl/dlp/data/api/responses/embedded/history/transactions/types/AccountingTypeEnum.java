package ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types;

/** The server's values for whether a transaction added or took bonuses (JSON = constant name). */
public enum AccountingTypeEnum {
    ACCRUAL, WRITE_OFF
}
