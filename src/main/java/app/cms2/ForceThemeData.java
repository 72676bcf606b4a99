/*
 * Immutable pair of independent flags, one to force a light theme and one to force a dark theme,
 * with value-based equality, hashing and a readable string form.
 */
package app.cms2;

import java.io.Serializable;

public final class ForceThemeData implements Serializable {

    public final boolean shouldForceLightTheme;

    public final boolean shouldForceDarkTheme;

    public ForceThemeData(boolean shouldForceLightTheme, boolean shouldForceDarkTheme) {
        this.shouldForceLightTheme = shouldForceLightTheme;
        this.shouldForceDarkTheme = shouldForceDarkTheme;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForceThemeData)) {
            return false;
        }
        ForceThemeData forceThemeData = (ForceThemeData) obj;
        return this.shouldForceLightTheme == forceThemeData.shouldForceLightTheme && this.shouldForceDarkTheme == forceThemeData.shouldForceDarkTheme;
    }

    public int hashCode() {
        // Combines the flags as 31*h(light)+h(dark), so swapping them changes the hash; for
        // example light=true, dark=false gives 31*1231+1237 = 39398.
        return (Boolean.hashCode(this.shouldForceLightTheme) * 31) + Boolean.hashCode(this.shouldForceDarkTheme);
    }

    public String toString() {
        // The printed prefix is CmsForceThemeData rather than the class name.
        StringBuilder sb = new StringBuilder("CmsForceThemeData(shouldForceLightTheme=");
        sb.append(this.shouldForceLightTheme);
        sb.append(", shouldForceDarkTheme=");
        sb.append(this.shouldForceDarkTheme);
        sb.append(')');
        return sb.toString();
    }
}
