/*
 * Style set that maps each role to a shared ControlStyle variant: primary 0, secondary 1, control
 * 2, tertiary 3, accent 4, status 5.
 */
package control.style;

import stylespec.AccentStyle;
import stylespec.ControlStyleSpec;
import stylespec.PrimaryStyle;
import stylespec.SecondaryStyle;
import stylespec.StatusStyle;
import stylespec.StyleSet;
import stylespec.TertiaryStyle;

public final class ControlStyles implements StyleSet {
    public static final ControlStyles INSTANCE = new ControlStyles();

    @Override
    public final SecondaryStyle getSecondary() {
        // Returns the same static instance on every call, so repeated calls yield identical
        // objects.
        return ControlStyle.VARIANT_ONE;
    }

    @Override
    public final TertiaryStyle getTertiary() {
        return ControlStyle.VARIANT_THREE;
    }

    @Override
    public final PrimaryStyle getPrimary() {
        return ControlStyle.VARIANT_ZERO;
    }

    @Override
    public final ControlStyleSpec getControl() {
        return ControlStyle.VARIANT_TWO;
    }

    @Override
    public final StatusStyle getStatus() {
        return ControlStyle.VARIANT_FIVE;
    }

    @Override
    public final AccentStyle getAccent() {
        // Variants 3, 4 and 5 all reach ControlStyle's default branches, so tertiary, accent and
        // status behave the same.
        return ControlStyle.VARIANT_FOUR;
    }
}
