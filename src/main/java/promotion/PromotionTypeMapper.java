/*
 * Maps an API PromotionTypeEnum to the PromotionType constant of the same name, and null to null;
 * an unmatched name makes valueOf throw IllegalArgumentException.
 */
package promotion;

import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;

public final class PromotionTypeMapper {

    public static final PromotionType toPromotionType(PromotionTypeEnum typeApi) {
        return typeApi == null ? null : PromotionType.valueOf(typeApi.name());
    }

}
