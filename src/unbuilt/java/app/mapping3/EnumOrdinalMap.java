/*
 * Fills ordinalMap once, during class loading. Ordinal 6 takes case 3, so ordinals 2 to 5 shift up
 * to cases 4 to 7, while 0, 1, 7 and 8 map to 1, 2, 8 and 9.
 */
package app.mapping3;

import enums.EnumSupport;

// Maps each enum ordinal to the case number used when switching over it.
public abstract class EnumOrdinalMap {
    public static final int[] ordinalMap;

    static {
        // The length comes from EnumSupport.values(9); indexes 0 to 8 are written, so at least
        // nine entries are required, and any extra slots stay 0.
        int[] mapping = new int[EnumSupport.values(9).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // For example, ordinal 6 reads back as 3, not 7.
            mapping[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        ordinalMap = mapping;
    }
}
