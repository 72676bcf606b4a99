/*
 * Holds the default Klarna environment, region and theme, fixed once in the static initializer to
 * the demo environment, the EU region and the light theme.
 */
package app.osm;

import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.KlarnaTheme;

public abstract class KlarnaDefaults {

    public static final KlarnaEnvironment defaultEnvironment;
    public static final KlarnaRegion defaultRegion;
    public static final KlarnaTheme defaultTheme;

    static {
        defaultEnvironment = KlarnaEnvironment.DEMO;
        defaultRegion = KlarnaRegion.EU;
        defaultTheme = KlarnaTheme.LIGHT;
    }
}
