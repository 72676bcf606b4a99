/*
 * Maps each KlarnaTheme ordinal to a case number, LIGHT 1, DARK 2, AUTOMATIC 3, with any other
 * theme left at 0.
 */
package app.osm;

import com.selviren.mobile.sdk.api.KlarnaTheme;

public abstract class ThemeSwitchMap {
    // maps a KlarnaTheme ordinal to its case index
    public static final int[] keyTheme;

    static {
        int[] newObjArray = new int[KlarnaTheme.values().length];
        // A constant missing from the enum at run time throws NoSuchFieldError and is skipped,
        // leaving its slot 0.
        try {
            newObjArray[KlarnaTheme.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            newObjArray[KlarnaTheme.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            newObjArray[KlarnaTheme.AUTOMATIC.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        keyTheme = newObjArray;
    }
}
