package app.colors2;

import androidx.compose.runtime.Composer;

/**
 * Color provider interface.
 */
public interface ContentStyle {
    /**
     * Checked, unchecked and disabled states each have separate thumb and track colors.
     */
    long getCheckedThumbColor(Composer $composer);

    long getUncheckedThumbColor(Composer $composer);

    long getCheckedTrackColor(Composer $composer);

    long getUncheckedTrackColor(Composer $composer);

    long getDisabledThumbColor(Composer $composer);

    long getDisabledTrackColor(Composer $composer);

    /**
     * Represents color properties for elevation variants.
     */
    ElevationVariant getThumbColors();

    /**
     * A single border color. getBorderColors returns the start and end pair.
     */
    long getBorderColor(Composer $composer);

    /**
     * Represents color properties for elevation variants.
     */
    ElevationVariant getBorderColors();

    long getFocusedColor(Composer $composer);

    long getHoverColor(Composer $composer);

    /**
     * Represents color properties for size variants.
     */
    SizeVariant getTrackColors();

}
