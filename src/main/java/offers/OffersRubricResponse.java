/*
 * Represents one offer rubric read by Gson, with value equality over all five fields. Only id and
 * name have getters. thumbImage, isWeight and weightUnit show up only in equals, hashCode and
 * toString.
 */
package offers;

import androidx.activity.result.d;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class OffersRubricResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("thumb_image")
    private String thumbImage;

    @SerializedName("is_weight")
    private Boolean isWeight;

    @SerializedName("weight_unit")
    private Float weightUnit;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OffersRubricResponse)) {
            return false;
        }
        OffersRubricResponse other = (OffersRubricResponse) o;
        // id is a primitive int, so it is compared with != directly.
        if (id != other.id) {
            return false;
        }
        if (!e_2.c(name, other.name)) {
            return false;
        }
        if (!e_2.c(thumbImage, other.thumbImage)) {
            return false;
        }
        if (!e_2.c(isWeight, other.isWeight)) {
            return false;
        }
        if (!e_2.c(weightUnit, other.weightUnit)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The chain starts from id times 31. Null values in the later fields count as 0, and
        // weightUnit is added last without a multiply.
        int result = this.id * 31;
        result = d.a(name, result, 31);
        String thumbImage = this.thumbImage;
        result = (result + (thumbImage == null ? 0 : thumbImage.hashCode())) * 31;
        Boolean isWeight = this.isWeight;
        result = (result + (isWeight == null ? 0 : isWeight.hashCode())) * 31;
        Float weightUnit = this.weightUnit;
        return result + (weightUnit != null ? weightUnit.hashCode() : 0);
    }

    @Override
    public String toString() {
        // thumbImage is printed under the label imageUrl.
        return android.support.v4.media.d.i("OffersRubricResponse(id=", id, ", name=", name, ", imageUrl=").append(thumbImage)
                .append(", isWeight=").append(isWeight).append(", weightUnit=").append(weightUnit).append(")").toString();
    }

}
