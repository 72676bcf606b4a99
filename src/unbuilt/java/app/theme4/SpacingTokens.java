/*
 * Exposes a fixed set of spacing and radius values through the AdditionalPriceDataViewEntity
 * getters, copying each value from SpacingValues once during class initialization. All values are
 * static fields, so every instance, including INSTANCE, returns the same numbers for as long as
 * the class stays loaded.
 */
package app.theme4;

import app.theme.AdditionalPriceDataViewEntity;

import app.tokens.SpacingValues;

public final class SpacingTokens implements AdditionalPriceDataViewEntity {
    public static final float radiusLg;
    public static final float radiusMd;
    public static final float radiusSm;
    public static final float spacingLg;
    public static final float spacingMd;
    public static final float spacingSm;
    public static final float spacingXl;
    public static final float spacingXs;
    public static final float spacingXxl;
    public static final float spacingXxs;
    public static final float spacingXxxl;
    public static final SpacingTokens INSTANCE;

    /**
     * Each getter reads a static field through this, so the instance it is called on makes no
     * difference.
     */
    @Override
    public final float getRadiusLg() {
        return this.radiusLg;
    }

    @Override
    public final float getRadiusMd() {
        return this.radiusMd;
    }

    @Override
    public final float getRadiusSm() {
        return this.radiusSm;
    }

    @Override
    public final float getSpacingLg() {
        return this.spacingLg;
    }

    @Override
    public final float getSpacingMd() {
        return this.spacingMd;
    }

    @Override
    public final float getSpacingSm() {
        return this.spacingSm;
    }

    @Override
    public final float getSpacingXl() {
        return this.spacingXl;
    }

    @Override
    public final float getSpacingXs() {
        return this.spacingXs;
    }

    @Override
    public final float getSpacingXxl() {
        return this.spacingXxl;
    }

    @Override
    public final float getSpacingXxs() {
        return this.spacingXxs;
    }

    @Override
    public final float getSpacingXxxl() {
        return this.spacingXxxl;
    }

    static {
        // INSTANCE is created before the values are copied, so a getter called on it while this
        // block is still running would return 0f.
        INSTANCE = new SpacingTokens();
        // Each token mirrors the SpacingValues constant of the same name; these copies are fixed
        // at class load, so changes belong in SpacingValues.
        spacingXxs = SpacingValues.spacingXxs;
        spacingXs = SpacingValues.spacingXs;
        spacingSm = SpacingValues.spacingSm;
        spacingMd = SpacingValues.spacingMd;
        spacingLg = SpacingValues.spacingLg;
        spacingXl = SpacingValues.spacingXl;
        spacingXxl = SpacingValues.spacingXxl;
        spacingXxxl = SpacingValues.spacingXxxl;
        radiusSm = SpacingValues.radiusSm;
        radiusMd = SpacingValues.radiusMd;
        radiusLg = SpacingValues.radiusLg;
    }
}
