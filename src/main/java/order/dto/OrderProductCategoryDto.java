/*
 * Gson fills id and name from the JSON keys "id" and "name"; the class has no constructor or
 * setters. equals checks id first and then name through e_2.c.
 */
package order.dto;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class OrderProductCategoryDto {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OrderProductCategoryDto)) {
            return false;
        } else {
            OrderProductCategoryDto otherDto = (OrderProductCategoryDto)other;
            if (this.id != otherDto.id) {
                return false;
            } else {
                return e_2.c(this.name, otherDto.name);
            }
        }
    }

    /**
     * Requires name to be non-null, because a null name makes name.hashCode() throw
     * NullPointerException. With id 3 and name "a" (hash 97), the result is 3*31+97 = 190.
     */
    @Override
    public int hashCode() {
        int result = this.id;
        result = result * 31 + this.name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "OrderProductCategoryDto(id=" + this.id + ", name=" + this.name + ")";
    }
}
