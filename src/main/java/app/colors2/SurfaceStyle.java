/*
 * Groups the colors of a selectable surface. Selection, activity, badge, divider, highlight,
 * overlay and disabled colors come from getters that read through a Composer. Scroll and indicator
 * colors come as SpacingVariant objects, each holding a thumb tint and a track tint.
 */
package app.colors2;

import androidx.compose.runtime.Composer;

/**
 * Color provider interface for surface components.
 */
public interface SurfaceStyle {
    long getSelectedColor(Composer $composer);

    long getUnselectedColor(Composer $composer);

    long getActiveColor(Composer $composer);

    long getInactiveColor(Composer $composer);

    long getBadgeColor(Composer $composer);

    long getDividerColor(Composer $composer);

    SpacingVariant getScrollColors();

    long getHighlightColor(Composer $composer);

    SpacingVariant getIndicatorColors();

    long getOverlayColor(Composer $composer);

    long getDisabledColor(Composer $composer);

}
