package app.elements;

import java.util.Objects;

/** The label of a linked pair, equal to another of the same value. */
public final class Marker {
    public final Object value;

    public Marker(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && Objects.equals(value, ((Marker) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
