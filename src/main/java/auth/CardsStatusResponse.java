/*
 * Wraps a single card status value that Gson reads from either card_status or cards_status, the
 * alternate name letting both spellings fill the same field.
 */
package auth;

import ua.com.wl.dlp.data.api.responses.embedded.auth.CardsStatusEnum;

import com.google.gson.annotations.SerializedName;

public final class CardsStatusResponse {

    @SerializedName(value = "card_status", alternate = "cards_status")
    private CardsStatusEnum cardsStatus;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CardsStatusResponse)) return false;
        CardsStatusResponse tmp = (CardsStatusResponse) other;
        // Enum constants exist once each, so comparing by identity is enough here.
        if (this.cardsStatus != tmp.cardsStatus) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.cardsStatus.hashCode();
    }

    @Override
    public String toString() {
        return "CardsStatusResponse(cardsStatus=" + this.cardsStatus + ")";
    }

}
