/*
 * Models one offer as Gson reads it from JSON, with nested item, promotion, novelty date range and
 * permission objects. Lombok's class-level @Getter generates a getter for each field except shops.
 * ProductOffer adds its own fields on top of these.
 */
package offers;

import java.util.List;

import app.dto.common.DatesRangeDto;
import app.dto.item.ItemDto;
import app.dto.permissions.PermissionsDto;
import app.dto.promotion.PromotionDto;
import app.dto.shop.Shop;
import com.google.gson.annotations.SerializedName;
import lombok.AccessLevel;
import lombok.Getter;

/**
 * For primitive booleans Lombok drops the is prefix, giving isNew(), isInFavorite() and
 * isHidePrice(), while the Boolean isWeight gets getIsWeight(). Keys missing from the JSON leave
 * primitives at false or 0 and objects at null.
 */
@Getter
public class OfferItem {
    /**
     * идентификатор
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("short_description")
    private String shortDescription;

    /**
     * головне зображення
     */
    @SerializedName("image")
    private String image;

    /**
     * Потенційний результат
     */
    @SerializedName("outcome")
    private String outcome;

    /**
     * Мініатюра
     */
    @SerializedName("thumb_image")
    private String thumbImage;

    /**
     * Новинка
     */
    @SerializedName("is_new")
    private boolean isNew;

    /**
     * Присутній у улюблених?
     */
    @SerializedName("in_favorite")
    private boolean inFavorite;

    /**
     * Приховати ціну
     */
    @SerializedName("hide_price")
    private boolean hidePrice;

    /**
     * Publication dates stay as raw strings; nothing here parses or checks them.
     */
    @SerializedName("publication_start_date")
    private String publicationStartDate;

    @SerializedName("publication_end_date")
    private String publicationEndDate;

    /**
     * Вказує чи є позиція ваговою
     */
    @SerializedName("is_weight")
    private Boolean isWeight;

    /**
     * Одиниця ваги
     */
    @SerializedName("weight_unit")
    private Float weightUnit;

    @SerializedName("item")
    private ItemDto item;

    /**
     * Акційний об'єкт
     */
    @SerializedName("promotion")
    private PromotionDto promotion;

    /**
     * Дата початку та закінчення новинки
     */
    @SerializedName("novelty_date_range")
    private DatesRangeDto noveltyDateRange;

    /**
     * Настройки прав для пропозиції
     */
    @SerializedName("permissions")
    private PermissionsDto permissions;

    /**
     * Lombok makes no getter for this field, so shops cannot be read through this class's methods.
     */
    @Getter(AccessLevel.NONE)
    @SerializedName("shops")
    private List<Shop> shops;


}
