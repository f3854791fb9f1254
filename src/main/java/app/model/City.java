/*
 * Value type for a city with id, name and a native flag. The constructor passes name to e_2.i
 * before storing it. Equality and hashing cover all three fields.
 */
package app.model;

import com.facebook.appevents.ml.e_2;

public final class City {
    public final int id;
    public final String name;
    public final boolean isNative;

    public City(int id, String name, boolean isNative) {
        e_2.i(name, "name");
        this.id = id;
        this.name = name;
        this.isNative = isNative;
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public boolean isNative() { return isNative; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof City)) return false;
        City city = (City) other;
        if (this.id != city.id) return false;
        if (!e_2.c(this.name, city.name)) return false;
        if (this.isNative != city.isNative) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.id;
        int result = androidx.activity.result.d.a(this.name, hash * 31, 31);
        // The flag is the last term: true adds 1, false adds 0.
        int nativeHash = this.isNative ? 1 : 0;
        return result + nativeHash;
    }

    @Override
    public String toString() {
        int i = this.id;
        String str = this.name;
        boolean z = this.isNative;
        return "City(id=" + i + ", name=" + str + ", isNative=" + z + ")";
    }
}
