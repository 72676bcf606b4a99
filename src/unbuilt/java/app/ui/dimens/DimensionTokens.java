/*
 * Serves a fixed set of dimension values through the DimensionScale getters. The values are copied
 * once from DimensionValues into static final fields when this class is initialized. After that
 * copy they are frozen for the life of the class. Instance getters and static field access
 * therefore give the same number. IndicatorModel consumes dimensions through this DimensionScale
 * interface.
 */
package app.ui.dimens;

import dimensions.DimensionScale;

import dimenvalues.DimensionValues;

public final class DimensionTokens implements DimensionScale {
    /**
     * INSTANCE is created before the static block below fills the fields. Getters read the fields
     * only when they are called, so they see the copied values once class initialization has
     * finished.
     */
    public static final DimensionTokens INSTANCE = new DimensionTokens();
    public static final float strokeWidthHairline;
    public static final float strokeWidthThin;
    public static final float strokeWidthThick;
    public static final float spaceXSmall;
    public static final float cornerRadiusSmall;
    public static final float spaceSmall;
    public static final float elevationHigh;
    public static final float spaceXLarge;
    public static final float iconSizeLarge;
    public static final float iconSizeSmall;
    public static final float spaceMedium;
    public static final float spaceMediumSmall;
    public static final float spaceLarge;
    public static final float elevationLow;

    static {
        float ignored = DimensionValues.strokeWidthHairline;
        // Each static field takes the DimensionValues field of the same name, one to one, with no
        // scaling or conversion.
        strokeWidthHairline = DimensionValues.strokeWidthHairline;
        strokeWidthThin = DimensionValues.strokeWidthThin;
        strokeWidthThick = DimensionValues.strokeWidthThick;
        spaceXSmall = DimensionValues.spaceXSmall;
        cornerRadiusSmall = DimensionValues.cornerRadiusSmall;
        spaceSmall = DimensionValues.spaceSmall;
        elevationHigh = DimensionValues.elevationHigh;
        spaceXLarge = DimensionValues.spaceXLarge;
        iconSizeLarge = DimensionValues.iconSizeLarge;
        iconSizeSmall = DimensionValues.iconSizeSmall;
        spaceMedium = DimensionValues.spaceMedium;
        spaceMediumSmall = DimensionValues.spaceMediumSmall;
        spaceLarge = DimensionValues.spaceLarge;
        float ignoredAgain = DimensionValues.strokeWidthHairline;
        elevationLow = DimensionValues.elevationLow;
    }

    /**
     * Each getter from here down returns the static field of the matching name, without
     * computation.
     */
    @Override
    public final float getCornerRadiusSmall() {
        return cornerRadiusSmall;
    }

    @Override
    public final float getElevationHigh() {
        return elevationHigh;
    }

    @Override
    public final float getElevationLow() {
        return elevationLow;
    }

    @Override
    public final float getIconSizeLarge() {
        return iconSizeLarge;
    }

    @Override
    public final float getIconSizeSmall() {
        return iconSizeSmall;
    }

    @Override
    public final float getSpaceLarge() {
        return spaceLarge;
    }

    @Override
    public final float getSpaceMedium() {
        return spaceMedium;
    }

    @Override
    public final float getSpaceMediumSmall() {
        return spaceMediumSmall;
    }

    @Override
    public final float getSpaceSmall() {
        return spaceSmall;
    }

    @Override
    public final float getSpaceXLarge() {
        return spaceXLarge;
    }

    @Override
    public final float getSpaceXSmall() {
        return spaceXSmall;
    }

    @Override
    public final float getStrokeWidthHairline() {
        return strokeWidthHairline;
    }

    @Override
    public final float getStrokeWidthThick() {
        return strokeWidthThick;
    }

    @Override
    public final float getStrokeWidthThin() {
        return strokeWidthThin;
    }
}
