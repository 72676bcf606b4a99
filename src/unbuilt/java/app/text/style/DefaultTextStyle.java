/*
 * Computes a text style's sizes, alignment tokens and two four-slot metrics once, at construction,
 * from lookups made through the composer, then serves them through the provider getters. The
 * integer kind picks one of two recipes. Kind 1 fills some metric slots from scaled and nested
 * lookups, while every other kind fills all eight slots with ColorTokens.DEFAULT_VALUE. The
 * getters only return stored fields, so nothing is recomputed later and the composer is not kept.
 */
package app.text.style;

import androidx.compose.runtime.o_2;

import units.Dimension;

import styling.StyleValues;

import app.ui.productcard.TextMeasurer;
import app.ui.productcard.ComposeStyleProvider;

import metrics.TextMetrics;

import app.ui.tokens2.DimensionTokens;
import app.ui.tokens.ThemeTokens;
import app.analytics4.ComposeHelper;
import colors.ColorTokens;

public final class DefaultTextStyle implements ComposeStyleProvider {

    /**
     * Chooses the constructor recipe: 1 is special, and 0 or any other value takes the default
     * branch. The getters ignore it because both of their arms return the same field.
     */
    public final int kind;
    /**
     * Returned by getLayout() as the TextMeasurer; always DENSE.
     */
    public final DimensionTokens horizontalAlign;
    public final DimensionTokens verticalAlign;
    public final DimensionTokens fillMode;
    public final float lineHeightRatio;
    public final float ascent;
    /**
     * Set to StyleDefaults.DEFAULT_SIZE (170) in both branches and wrapped by getStyleSpan().
     */
    public final float baseline;
    public final float fontSize;
    public final TextMetrics primaryMetrics;
    public final TextMetrics secondaryMetrics;

    /**
     * The two cases are not braced and so share one scope, which is why their locals carry
     * different names; any new local must avoid names already declared in the other branch. The
     * results of the theme, typography, surface and resolve calls are discarded, so only their
     * effects, if any, count.
     */
    public DefaultTextStyle(o_2 composer, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                StyleDefaults defaultRef = StyleDefaults.DEFAULT;
                this.horizontalAlign = DimensionTokens.DENSE;
                this.verticalAlign = DimensionTokens.COMPACT;
                this.fillMode = DimensionTokens.STANDARD;
                this.ascent = StyleValues.getFloatValue(composer, composer);
                this.baseline = StyleDefaults.DEFAULT_SIZE;
                ComposeHelper.currentAppTheme(composer);
                ThemeTokens.currentTypography(composer).describeContents();
                // Fixed at 0.75 in both branches, whatever the composer returns.
                this.lineHeightRatio = 0.75F;
                this.fontSize = StyleValues.getFloatValue(composer, composer);
                // Kind 1 primary metrics: the first slot is this scaled lookup and the other three
                // are D = ColorTokens.DEFAULT_VALUE, because f3 and f4 are plain copies of f2,
                // giving (f1, D, D, D).
                float f1 = StyleValues.getScaledFloat(composer, composer, composer);
                StyleValues.applyToSurface(composer, composer, composer);
                float f2 = ColorTokens.DEFAULT_VALUE;
                StyleValues.resolveNestedValue(composer, composer, composer, composer, composer).resolve(composer);
                float f3 = f2;
                float f4 = f3;
                this.primaryMetrics = new TextMetrics(f1, f2, f4, f3);
                // Secondary metrics become (f5, D, f6, D): a fresh scaled lookup, the default, a
                // nested resolved value, then the default again.
                float f5 = StyleValues.getScaledFloat(composer, composer, composer);
                float f6 = StyleValues.resolveNestedValue(composer, composer, composer, composer, composer).getValue(composer);
                StyleValues.applyToSurface(composer, composer, composer);
                this.secondaryMetrics = new TextMetrics(f5, f3, f6, f3);
                break;
            // No lookup result reaches the metrics here: f8 copies f7, so both metrics are (D, D,
            // D, D) with D = ColorTokens.DEFAULT_VALUE.
            default:
                StyleDefaults defaultRef2 = StyleDefaults.DEFAULT;
                this.horizontalAlign = DimensionTokens.DENSE;
                this.verticalAlign = DimensionTokens.COMPACT;
                this.fillMode = DimensionTokens.STANDARD;
                this.ascent = StyleValues.getFloatValue(composer, composer);
                this.baseline = StyleDefaults.DEFAULT_SIZE;
                ComposeHelper.currentAppTheme(composer);
                ThemeTokens.currentTypography(composer).describeContents();
                this.lineHeightRatio = 0.75F;
                this.fontSize = StyleValues.getFloatValue(composer, composer);
                StyleValues.applyToSurface(composer, composer, composer);
                float f7 = ColorTokens.DEFAULT_VALUE;
                StyleValues.resolveNestedValue(composer, composer, composer, composer, composer).resolve(composer);
                ComposeHelper.currentAppTheme(composer);
                ThemeTokens.currentColorScheme(composer).apply().resolve(composer);
                float f8 = f7;
                this.primaryMetrics = new TextMetrics(f7, f8, f8, f8);
                StyleValues.resolveNestedValue(composer, composer, composer, composer, composer).resolve(composer);
                ComposeHelper.currentAppTheme(composer);
                ThemeTokens.currentColorScheme(composer).apply().resolve(composer);
                StyleValues.applyToSurface(composer, composer, composer);
                this.secondaryMetrics = new TextMetrics(f8, f8, f8, f8);
                break;
        }
    }

    /**
     * Both arms return the same field, so every kind gets the value read at construction.
     */
    @Override
    public final float getFontSize() {
        switch (kind) {
            case 0:
                return fontSize;
            default:
                return fontSize;
        }
    }

    @Override
    public final TextMetrics getPrimaryMetrics() {
        switch (kind) {
            case 0:
                return primaryMetrics;
            default:
                return primaryMetrics;
        }
    }

    /**
     * Allocates a new Dimension from baseline on each call, 170 for every kind.
     */
    @Override
    public final Dimension getStyleSpan() {
        switch (kind) {
            case 0:
                return new Dimension(this.baseline);
            default:
                return new Dimension(this.baseline);
        }
    }

    /**
     * The DimensionTokens field is returned here as a TextMeasurer, so that type has to implement
     * the interface.
     */
    @Override
    public final TextMeasurer getLayout() {
        switch (kind) {
            case 0:
                return horizontalAlign;
            default:
                return horizontalAlign;
        }
    }

    @Override
    public final TextMetrics getSecondaryMetrics() {
        switch (kind) {
            case 0:
                return secondaryMetrics;
            default:
                return secondaryMetrics;
        }
    }

    @Override
    public final float getAscent() {
        switch (kind) {
            case 0:
                return this.ascent;
            default:
                return this.ascent;
        }
    }

    /**
     * Returns the verticalAlign field, which holds COMPACT.
     */
    @Override
    public final DimensionTokens getHorizontalAlign() {
        switch (kind) {
            case 0:
                return verticalAlign;
            default:
                return verticalAlign;
        }
    }

    /**
     * Returns the fillMode field, which holds STANDARD.
     */
    @Override
    public final DimensionTokens getVerticalAlign() {
        switch (kind) {
            case 0:
                return fillMode;
            default:
                return fillMode;
        }
    }

    @Override
    public final float getLineHeightRatio() {
        switch (kind) {
            case 0:
                return lineHeightRatio;
            default:
                return lineHeightRatio;
        }
    }
}
