/*
 * Builds a text style once from composer lookups and serves the stored values through the provider
 * getters, with kind choosing one of six construction recipes. Every recipe sets the same
 * alignment tokens (DENSE, COMPACT, STANDARD), reads ascent the same way and fixes lineHeightRatio
 * at 0.75. The recipes differ in where the baseline and font size come from and in how the eight
 * metric slots are filled. Kinds 2 to 5 use ProductPageDefaults.DEFAULT_SIZE and the theme radius,
 * while kind 1 and the default use StyleDefaults.DEFAULT_SIZE (170) and a direct float lookup.
 * Because the getters only return fields, kind has no effect after construction.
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
import app.productpage.ProductPageDefaults;
import colors.ColorTokens;

public final class TextStyle implements ComposeStyleProvider {

    /**
     * Selects the constructor recipe: kinds 1 to 5 each have their own branch, and 0, negatives
     * and anything above 5 take the default.
     */
    public final int kind;
    /**
     * Returned by getLayout() as a TextMeasurer; DENSE in every branch.
     */
    public final DimensionTokens horizontalAlign;
    /**
     * Returned by getHorizontalAlign(); COMPACT in every branch.
     */
    public final DimensionTokens verticalAlign;
    /**
     * Returned by getVerticalAlign(); STANDARD in every branch.
     */
    public final DimensionTokens fillMode;
    public final float lineHeightRatio;
    public final float ascent;
    /**
     * 170 for kind 1 and the default, ProductPageDefaults.DEFAULT_SIZE for kinds 2 to 5;
     * getStyleSpan() wraps it in a new Dimension.
     */
    public final float baseline;
    /**
     * Either a direct float lookup (kind 1 and the default) or the current theme radius value
     * (kinds 2 to 5).
     */
    public final float fontSize;
    /**
     * Four slots, each holding a scaled lookup, a nested resolved value or D =
     * ColorTokens.DEFAULT_VALUE, depending on kind.
     */
    public final TextMetrics primaryMetrics;
    public final TextMetrics secondaryMetrics;

    /**
     * Each case body is braced, so locals such as f1 or f3 are scoped to their branch and can
     * reuse names across cases. Several calls (theme, typography, surface, resolve) return values
     * that are discarded, so only their effects, if any, matter; each branch makes them in its own
     * fixed order.
     */
    public TextStyle(o_2 composer, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                StyleDefaults def1 = StyleDefaults.DEFAULT;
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
                float f1 = ColorTokens.DEFAULT_VALUE;
                // Kind 1 primary metrics are (D, s1, D, D), where D is ColorTokens.DEFAULT_VALUE:
                // only the second slot is a scaled lookup, because f2 copies the default held in
                // f1.
                float s1 = StyleValues.getScaledFloat(composer, composer, composer);
                StyleValues.resolveNestedValue(composer, composer, composer, composer, composer).resolve(composer);
                float f2 = f1;
                this.primaryMetrics = new TextMetrics(f1, s1, f2, f2);
                // Reassigning f1 does not alter primaryMetrics, which already holds the earlier
                // float. Secondary becomes (D, n1, D, n2) from two nested lookups, with f2 still
                // holding D.
                f1 = StyleValues.resolveNestedValue(composer, composer, composer, composer, composer).getValue(composer);
                float f3 = StyleValues.resolveNestedValue(composer, composer, composer, composer, composer).getValue(composer);
                this.secondaryMetrics = new TextMetrics(f2, f1, f2, f3);
                break;
            }
            case 2: {
                ProductPageDefaults def2 = ProductPageDefaults.DEFAULT;
                this.horizontalAlign = DimensionTokens.DENSE;
                this.verticalAlign = DimensionTokens.COMPACT;
                this.fillMode = DimensionTokens.STANDARD;
                this.ascent = StyleValues.getFloatValue(composer, composer);
                this.baseline = ProductPageDefaults.DEFAULT_SIZE;
                ComposeHelper.currentAppTheme(composer);
                ThemeTokens.currentTypography(composer).describeContents();
                this.lineHeightRatio = 0.75F;
                ComposeHelper.currentAppTheme(composer);
                // Kinds 2 to 5 read the font size from the theme radius instead of
                // StyleValues.getFloatValue.
                this.fontSize = ThemeTokens.currentRadius(composer).getValue();
                StyleValues.applyToSurface(composer, composer, composer);
                float f3 = ColorTokens.DEFAULT_VALUE;
                StyleValues.resolveNestedValue(composer, composer, composer, composer, composer).resolve(composer);
                ComposeHelper.currentAppTheme(composer);
                ThemeTokens.currentColorScheme(composer).apply().resolve(composer);
                // No lookup result reaches the metrics in kind 2: f4 copies the default in f3, so
                // primary and secondary are both (D, D, D, D).
                float f4 = f3;
                this.primaryMetrics = new TextMetrics(f3, f4, f4, f4);
                StyleValues.resolveNestedValue(composer, composer, composer, composer, composer).resolve(composer);
                ComposeHelper.currentAppTheme(composer);
                ThemeTokens.currentColorScheme(composer).apply().resolve(composer);
                StyleValues.applyToSurface(composer, composer, composer);
                this.secondaryMetrics = new TextMetrics(f4, f4, f4, f4);
                break;
            }
            case 3: {
                ProductPageDefaults def3 = ProductPageDefaults.DEFAULT;
                this.horizontalAlign = DimensionTokens.DENSE;
                this.verticalAlign = DimensionTokens.COMPACT;
                this.fillMode = DimensionTokens.STANDARD;
                this.ascent = StyleValues.getFloatValue(composer, composer);
                this.baseline = ProductPageDefaults.DEFAULT_SIZE;
                ComposeHelper.currentAppTheme(composer);
                ThemeTokens.currentTypography(composer).describeContents();
                this.lineHeightRatio = 0.75F;
                ComposeHelper.currentAppTheme(composer);
                this.fontSize = ThemeTokens.currentRadius(composer).getValue();
                // Kind 3 primary metrics are (s3, s4, D, D), built from two scaled lookups.
                float s3 = StyleValues.getScaledFloat(composer, composer, composer);
                float s4 = StyleValues.getScaledFloat(composer, composer, composer);
                StyleValues.applyToSurface(composer, composer, composer);
                float f5 = ColorTokens.DEFAULT_VALUE;
                StyleValues.applyToSurface(composer, composer, composer);
                this.primaryMetrics = new TextMetrics(s3, s4, f5, f5);
                // s3 and s4 are reused for fresh lookups. primaryMetrics keeps the earlier values
                // because floats are copied, and secondary is four new scaled values (s3, s4, s5,
                // s6).
                s3 = StyleValues.getScaledFloat(composer, composer, composer);
                s4 = StyleValues.getScaledFloat(composer, composer, composer);
                float s5 = StyleValues.getScaledFloat(composer, composer, composer);
                float s6 = StyleValues.getScaledFloat(composer, composer, composer);
                this.secondaryMetrics = new TextMetrics(s3, s4, s5, s6);
                break;
            }
            case 4: {
                ProductPageDefaults def4 = ProductPageDefaults.DEFAULT;
                this.horizontalAlign = DimensionTokens.DENSE;
                this.verticalAlign = DimensionTokens.COMPACT;
                this.fillMode = DimensionTokens.STANDARD;
                this.ascent = StyleValues.getFloatValue(composer, composer);
                this.baseline = ProductPageDefaults.DEFAULT_SIZE;
                ComposeHelper.currentAppTheme(composer);
                ThemeTokens.currentTypography(composer).describeContents();
                this.lineHeightRatio = 0.75F;
                ComposeHelper.currentAppTheme(composer);
                this.fontSize = ThemeTokens.currentRadius(composer).getValue();
                // Kind 4 primary metrics are (s7, D, D, D): one scaled lookup followed by the
                // default three times.
                float s7 = StyleValues.getScaledFloat(composer, composer, composer);
                StyleValues.applyToSurface(composer, composer, composer);
                float f6 = ColorTokens.DEFAULT_VALUE;
                StyleValues.resolveNestedValue(composer, composer, composer, composer, composer).resolve(composer);
                float f7 = f6;
                this.primaryMetrics = new TextMetrics(s7, f6, f7, f7);
                // The new values in s7 and f6 leave primaryMetrics unchanged. f7 still holds D, so
                // secondary is (new s7, D, n, D), where n is a nested lookup.
                s7 = StyleValues.getScaledFloat(composer, composer, composer);
                f6 = StyleValues.resolveNestedValue(composer, composer, composer, composer, composer).getValue(composer);
                StyleValues.applyToSurface(composer, composer, composer);
                this.secondaryMetrics = new TextMetrics(s7, f7, f6, f7);
                break;
            }
            case 5: {
                ProductPageDefaults def5 = ProductPageDefaults.DEFAULT;
                this.horizontalAlign = DimensionTokens.DENSE;
                this.verticalAlign = DimensionTokens.COMPACT;
                this.fillMode = DimensionTokens.STANDARD;
                this.ascent = StyleValues.getFloatValue(composer, composer);
                this.baseline = ProductPageDefaults.DEFAULT_SIZE;
                ComposeHelper.currentAppTheme(composer);
                ThemeTokens.currentTypography(composer).describeContents();
                this.lineHeightRatio = 0.75F;
                ComposeHelper.currentAppTheme(composer);
                this.fontSize = ThemeTokens.currentRadius(composer).getValue();
                StyleValues.applyToSurface(composer, composer, composer);
                float f1 = ColorTokens.DEFAULT_VALUE;
                // Kind 5 repeats kind 1's metric pattern, primary (D, f8, D, D) and secondary (D,
                // n1, D, n2), but with the product-page baseline and the radius font size.
                float f8 = StyleValues.getScaledFloat(composer, composer, composer);
                StyleValues.resolveNestedValue(composer, composer, composer, composer, composer).resolve(composer);
                float f9 = f1;
                this.primaryMetrics = new TextMetrics(f1, f8, f9, f9);
                f1 = StyleValues.resolveNestedValue(composer, composer, composer, composer, composer).getValue(composer);
                float f10 = StyleValues.resolveNestedValue(composer, composer, composer, composer, composer).getValue(composer);
                this.secondaryMetrics = new TextMetrics(f9, f1, f9, f10);
                break;
            }
            default: {
                StyleDefaults def = StyleDefaults.DEFAULT;
                this.horizontalAlign = DimensionTokens.DENSE;
                this.verticalAlign = DimensionTokens.COMPACT;
                this.fillMode = DimensionTokens.STANDARD;
                this.ascent = StyleValues.getFloatValue(composer, composer);
                this.baseline = StyleDefaults.DEFAULT_SIZE;
                ComposeHelper.currentAppTheme(composer);
                ThemeTokens.currentTypography(composer).describeContents();
                this.lineHeightRatio = 0.75F;
                // The default branch, used for kind 0 and any unlisted kind, lays out its metrics
                // like kind 3 but keeps the StyleDefaults baseline and a direct font-size lookup.
                this.fontSize = StyleValues.getFloatValue(composer, composer);
                float f2 = StyleValues.getScaledFloat(composer, composer, composer);
                float f3 = StyleValues.getScaledFloat(composer, composer, composer);
                StyleValues.applyToSurface(composer, composer, composer);
                float f1 = ColorTokens.DEFAULT_VALUE;
                StyleValues.applyToSurface(composer, composer, composer);
                // Primary metrics are (f2, f3, D, D).
                this.primaryMetrics = new TextMetrics(f2, f3, f1, f1);
                // All four locals are overwritten with new scaled lookups, giving secondary (f1,
                // f2, f3, f4); the primaryMetrics already built is unaffected.
                f1 = StyleValues.getScaledFloat(composer, composer, composer);
                f2 = StyleValues.getScaledFloat(composer, composer, composer);
                f3 = StyleValues.getScaledFloat(composer, composer, composer);
                float f4 = StyleValues.getScaledFloat(composer, composer, composer);
                this.secondaryMetrics = new TextMetrics(f1, f2, f3, f4);
                break;
            }
        }
    }

    /**
     * All six arms return fontSize, so kind does not affect the result here; per-kind differences
     * come only from the constructor.
     */
    @Override
    public final float getFontSize() {
        switch (kind) {
            case 0:
                return fontSize;
            case 1:
                return fontSize;
            case 2:
                return fontSize;
            case 3:
                return fontSize;
            case 4:
                return fontSize;
            default:
                return fontSize;
        }
    }

    /**
     * Returns the stored object itself, so every call yields the same TextMetrics instance.
     */
    @Override
    public final TextMetrics getPrimaryMetrics() {
        switch (kind) {
            case 0:
                return primaryMetrics;
            case 1:
                return primaryMetrics;
            case 2:
                return primaryMetrics;
            case 3:
                return primaryMetrics;
            case 4:
                return primaryMetrics;
            default:
                return primaryMetrics;
        }
    }

    /**
     * Allocates a new Dimension from baseline on every call, so callers get distinct objects; kind
     * 1, for example, gives Dimension(170).
     */
    @Override
    public final Dimension getStyleSpan() {
        switch (kind) {
            case 0:
                return new Dimension(this.baseline);
            case 1:
                return new Dimension(this.baseline);
            case 2:
                return new Dimension(this.baseline);
            case 3:
                return new Dimension(this.baseline);
            case 4:
                return new Dimension(this.baseline);
            default:
                return new Dimension(this.baseline);
        }
    }

    /**
     * Every arm returns horizontalAlign (DENSE), typed as the TextMeasurer interface.
     */
    @Override
    public final TextMeasurer getLayout() {
        switch (kind) {
            case 0:
                return horizontalAlign;
            case 1:
                return horizontalAlign;
            case 2:
                return horizontalAlign;
            case 3:
                return horizontalAlign;
            case 4:
                return horizontalAlign;
            default:
                return horizontalAlign;
        }
    }

    /**
     * Returns the same stored instance for every kind, built by whichever constructor branch kind
     * selected.
     */
    @Override
    public final TextMetrics getSecondaryMetrics() {
        switch (kind) {
            case 0:
                return secondaryMetrics;
            case 1:
                return secondaryMetrics;
            case 2:
                return secondaryMetrics;
            case 3:
                return secondaryMetrics;
            case 4:
                return secondaryMetrics;
            default:
                return secondaryMetrics;
        }
    }

    /**
     * Every kind returns the ascent read through StyleValues.getFloatValue at construction.
     */
    @Override
    public final float getAscent() {
        switch (kind) {
            case 0:
                return this.ascent;
            case 1:
                return this.ascent;
            case 2:
                return this.ascent;
            case 3:
                return this.ascent;
            case 4:
                return this.ascent;
            default:
                return this.ascent;
        }
    }

    /**
     * Returns the verticalAlign field, which is COMPACT for every kind.
     */
    @Override
    public final DimensionTokens getHorizontalAlign() {
        switch (kind) {
            case 0:
                return verticalAlign;
            case 1:
                return verticalAlign;
            case 2:
                return verticalAlign;
            case 3:
                return verticalAlign;
            case 4:
                return verticalAlign;
            default:
                return verticalAlign;
        }
    }

    /**
     * Returns the fillMode field, which is STANDARD for every kind.
     */
    @Override
    public final DimensionTokens getVerticalAlign() {
        switch (kind) {
            case 0:
                return fillMode;
            case 1:
                return fillMode;
            case 2:
                return fillMode;
            case 3:
                return fillMode;
            case 4:
                return fillMode;
            default:
                return fillMode;
        }
    }

    /**
     * Always 0.75, because every constructor branch assigns that constant.
     */
    @Override
    public final float getLineHeightRatio() {
        switch (kind) {
            case 0:
                return lineHeightRatio;
            case 1:
                return lineHeightRatio;
            case 2:
                return lineHeightRatio;
            case 3:
                return lineHeightRatio;
            case 4:
                return lineHeightRatio;
            default:
                return lineHeightRatio;
        }
    }
}
