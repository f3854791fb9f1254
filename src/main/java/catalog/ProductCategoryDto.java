/*
 * Gson-mapped product category holding an id, a parent id and a name, with equality, hashing and a
 * string form built from all three fields.
 */
package catalog;

import androidx.activity.result.d;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class ProductCategoryDto {

    @SerializedName("id")
    private int id;
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("name")
    private String name;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getParentId() {
        return this.parentId;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ProductCategoryDto)) {
            return false;
        } else {
            ProductCategoryDto that = (ProductCategoryDto)other;
            if(this.id != that.id) {
                return false;
            } else if(this.parentId != that.parentId) {
                return false;
            } else if(!e_2.c(this.name, that.name)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds fields in the order id, parentId, name with multiplier 31; for example id 2 and
        // parentId 1 give 2*31+1 = 63, then 63*31 plus the name's hash. name.hashCode() is called
        // directly, so a null name makes this throw NullPointerException.
        int result = this.id;
        result = result * 31 + this.parentId;
        return result * 31 + this.name.hashCode();
    }

    @Override
    public String toString() {
        int id = this.id;
        int parentId = this.parentId;
        String name = this.name;
        return android.support.v4.media.d.f(d.l("ProductCategoryDto(id=", id, ", parentId=", parentId, ", name="), name, ")");
    }
}
