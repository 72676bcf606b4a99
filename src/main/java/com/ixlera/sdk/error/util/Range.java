/*
 * Closed integer interval with both ends inclusive; the constructor rejects min above max, so
 * Range(5, 5) holds only 5.
 */
package com.ixlera.sdk.error.util;

public class Range {
    private final int max;
    private final int min;

    public Range(int min, int max) {
        if (min > max)
            throw new IllegalArgumentException("Bottom boundary can not be higher than upper boundary");

        this.min = min;
        this.max = max;

    }

    public boolean contains(int value) {
        return value >= this.min && value <= this.max;
    }
}
