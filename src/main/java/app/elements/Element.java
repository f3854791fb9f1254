package app.elements;

import java.util.Objects;

/** A value in a linked pair, equal to another of the same value. */
public final class Element {
    public final Object value;

    public Element(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Element && Objects.equals(value, ((Element) o).value);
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
