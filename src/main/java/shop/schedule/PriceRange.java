/*
 * Pair of price bounds kept as strings; the constructor takes min before max.
 */
package shop.schedule;

public final class PriceRange {
    public final String max;

    public final String min;

    public PriceRange(String min, String max) {
        this.min = min;
        this.max = max;
    }
}
