/*
 * Immutable value holding a city's id, name and selection flag for the filter list, with equality
 * over all three fields.
 */
package ua.com.wl.presentation.screens.establishments.filter;

import com.facebook.appevents.ml.e_2;

public final class CityFilterWrapper {

    public final int id;
    public final String name;
    public final boolean selected;

    public CityFilterWrapper(int id, String name, boolean selected) {
        // name is required, and hashCode calls name.hashCode() without a null check.
        e_2.i(name, "name");
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CityFilterWrapper)) {
            return false;
        }
        CityFilterWrapper other = (CityFilterWrapper) object;
        if (id != other.id) {
            return false;
        }
        if (!e_2.c(name, other.name)) {
            return false;
        }
        // Selection is part of equality, so the same city selected and unselected gives two
        // unequal wrappers.
        if (selected != other.selected) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with 31 as the multiplier; for example, id 2, name hash h and selected
        // true give 31*(62+h)+1.
        return (31 * ((31 * id) + name.hashCode())) +
              (selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CityFilterWrapper(id=" + id + ", name=" + name + ", isSelected=" + selected + ")";
    }

}
