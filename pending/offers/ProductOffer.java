package offers;

import app.serialization.SerializedKey;
import lombok.Getter;

/**
 * Adds getters only for the fields declared here. Inherited fields use OfferItem's getters.
 */
@Getter
public final class ProductOffer extends OfferItem {

    /**
     * Kept as text, not a number.
     */
    @SerializedKey("per_view_amount")
    private String perViewAmount;

    /**
     * Опис продукту
     */
    @SerializedKey("description")
    private String description;

    /**
     * Інгредієнти продутку
     */
    @SerializedKey("ingredients")
    private String ingredients;

    @SerializedKey("gives_bonuses_per_view")
    private boolean givesBonusesPerView;

    @SerializedKey("payed_per_view")
    private boolean payedPerView;

}
