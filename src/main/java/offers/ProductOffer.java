/*
 * Extends an offer with product details: description, ingredients, a per-view amount kept as a
 * string, and two per-view flags. All of them are readable through Lombok getters alongside the
 * inherited ones.
 */
package offers;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;

@Getter
public final class ProductOffer extends OfferItem {

    @SerializedName("per_view_amount")
    private String perViewAmount;

    /**
     * Опис продукту
     */
    @SerializedName("description")
    private String description;

    /**
     * Інгредієнти продутку
     */
    @SerializedName("ingredients")
    private String ingredients;

    /**
     * Lombok names primitive boolean getters with is, giving isGivesBonusesPerView() and
     * isPayedPerView().
     */
    @SerializedName("gives_bonuses_per_view")
    private boolean givesBonusesPerView;

    @SerializedName("payed_per_view")
    private boolean payedPerView;

}
