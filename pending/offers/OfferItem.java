package offers;

import java.util.List;

import app.dto.common.DatesRangeDto;
import app.dto.item.ItemDto;
import app.dto.permissions.PermissionsDto;
import app.dto.promotion.PromotionDto;
import app.dto.shop.Shop;
import app.serialization.SerializedKey;
import lombok.AccessLevel;
import lombok.Getter;

/**
 * Lombok generates a getter for every field except shops.
 */
@Getter
public class OfferItem {
    /**
     * идентификатор
     */
    @SerializedKey("id")
    private int id;

    @SerializedKey("name")
    private String name;

    @SerializedKey("short_description")
    private String shortDescription;

    /**
     * головне зображення
     */
    @SerializedKey("image")
    private String image;

    /**
     * Потенційний результат
     */
    @SerializedKey("outcome")
    private String outcome;

    /**
     * Мініатюра
     */
    @SerializedKey("thumb_image")
    private String thumbImage;

    /**
     * Новинка
     */
    @SerializedKey("is_new")
    private boolean isNew;

    /**
     * Присутній у улюблених?
     */
    @SerializedKey("in_favorite")
    private boolean inFavorite;

    /**
     * Приховати ціну
     */
    @SerializedKey("hide_price")
    private boolean hidePrice;

    /**
     * Both dates are kept as raw strings and are not parsed here.
     */
    @SerializedKey("publication_start_date")
    private String publicationStartDate;

    @SerializedKey("publication_end_date")
    private String publicationEndDate;

    /**
     * Вказує чи є позиція ваговою
     */
    @SerializedKey("is_weight")
    private Boolean isWeight;

    /**
     * Одиниця ваги
     */
    @SerializedKey("weight_unit")
    private Float weightUnit;

    @SerializedKey("item")
    private ItemDto item;

    /**
     * Акційний об'єкт
     */
    @SerializedKey("promotion")
    private PromotionDto promotion;

    /**
     * Дата початку та закінчення новинки
     */
    @SerializedKey("novelty_date_range")
    private DatesRangeDto noveltyDateRange;

    /**
     * Настройки прав для пропозиції
     */
    @SerializedKey("permissions")
    private PermissionsDto permissions;

    /**
     * No getter is generated. Because the field is private, subclasses cannot read shops either.
     */
    @Getter(AccessLevel.NONE)
    @SerializedKey("shops")
    private List<Shop> shops;


}
