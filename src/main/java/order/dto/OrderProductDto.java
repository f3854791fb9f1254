/*
 * Maps one product object from JSON through Gson, reading its category from the "category" key as
 * a nested OrderProductCategoryDto. equals checks id, then name, price and photo, and returns the
 * e_2.c result on category.
 */
package order.dto;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class OrderProductDto {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * The price is kept as the raw JSON string; nothing in this class parses it as a number.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("photo")
    private String photo;

    @SerializedName("category")
    private OrderProductCategoryDto category;

    public final OrderProductCategoryDto getCategory() {
        return this.category;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPrice() {
        return this.price;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OrderProductDto)) {
            return false;
        } else {
            OrderProductDto otherDto = (OrderProductDto)other;
            if (this.id != otherDto.id) {
                return false;
            } else if (!e_2.c(this.name, otherDto.name)) {
                return false;
            } else if (!e_2.c(this.price, otherDto.price)) {
                return false;
            } else if (!e_2.c(this.photo, otherDto.photo)) {
                return false;
            } else {
                return e_2.c(this.category, otherDto.category);
            }
        }
    }

    /**
     * name, price and category must be non-null, because their hashCode is called directly; a null
     * photo only adds 0. Example: id 1 and name "a" (hash 97) give 1*31+97 = 128 before price is
     * folded in.
     */
    @Override
    public int hashCode() {
        int result = this.id;
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.price.hashCode();
        result = 31 * result + (this.photo == null ? 0 : this.photo.hashCode());
        result = 31 * result + this.category.hashCode();
        return result;
    }

    /**
     * Prints photo under the label imageUrl.
     */
    @Override
    public String toString() {
        String name = this.name;
        String price = this.price;
        String photo = this.photo;
        OrderProductCategoryDto category = this.category;
        return "OrderProductDto(id=" + this.id + ", name=" + name + ", price=" + price + ", imageUrl=" + photo + ", category=" + category + ")";
    }
}
