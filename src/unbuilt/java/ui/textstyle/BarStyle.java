/*
 * Bar layout parameters for MeasureParams. The constructor chooses among four theme lookups by
 * variantId (1, 2, 3, and default for anything else), evaluates each value once through the given
 * Composer and stores it in a final field. Every getter then returns a stored field whatever the
 * variant, because all of its switch branches are identical. Getter names do not follow field
 * names: for example, getDurationMillis returns textColor. ComponentFactory.resolveStyle passes 0
 * to 3, so its ids 1, 2, 3 and the rest land in this class's default, case 1, case 2 and case 3.
 */
package ui.textstyle;

import androidx.compose.runtime.Composer;

import app.analytics4.ComposeHelper;

import app.ui.layout.MeasureParams;

import app.ui.tokens.ThemeTokens;

import scheme.ColorScheme;

import com.appsflyer.internal.e_2;

import styling.HashCombiner;

import androidx.compose.ui.text.TextStyle;

import colortokens.ColorTokens;

public final class BarStyle implements MeasureParams {

    public final int variantId;

    /**
     * Always ComponentFactory.VARIANT_0, whose resolveStyle falls to its default branch and builds
     * a BarStyle with id 3.
     */
    public final ComponentFactory factory;
    /**
     * Always "." in every branch; returned by getTitle.
     */
    public final String separator;
    /**
     * From e_2.e in cases 1 to 3 and from the primary content elevation in default; returned by
     * getDurationMillis.
     */
    public final long textColor;
    /**
     * HashCombiner.defaultWidth in every branch; returned by getHeight.
     */
    public final float spacing;
    /**
     * 2 in case 1 and default, HashCombiner.defaultWidth in cases 2 and 3; returned by
     * getPaddingEnd.
     */
    public final float leading;
    /**
     * ColorTokens.SPACING in every branch; returned by getSpacing.
     */
    public final float padding;
    /**
     * NaN in every branch. NaN compares unequal to everything, itself included, so callers must
     * test it with Float.isNaN rather than ==.
     */
    public final float minWidth;
    /**
     * The theme's small gradient in case 1 and default, 20 in case 2 and 18 in case 3; returned by
     * getPaddingStart.
     */
    public final float lineHeight;
    /**
     * HashCombiner.defaultColor in every branch; returned by getTimeoutMillis.
     */
    public final long iconColor;
    /**
     * HashCombiner.defaultColor in every branch; returned by getDelayMillis.
     */
    public final long labelColor;
    /**
     * The header style in case 1 and default, field j of e_2.l's result in case 2, and
     * secondaryStyle in case 3; returned by getColor.
     */
    public final TextStyle textStyle;

    public BarStyle(Composer c, int variantId) {
        this.variantId = variantId;
        // Any id other than 1, 2 or 3, including the 0 that ComponentFactory passes for its id 1,
        // takes default.
        switch (variantId) {
            // Case 1 matches default except that textColor comes from e_2.e.
            case 1:
                factory = ComponentFactory.VARIANT_0;
                this.separator = ".";
                this.textColor = e_2.e(c, c, c);
                this.spacing = HashCombiner.defaultWidth(c, c);
                this.leading = 2;
                // The return value is dropped; padding then reads the static SPACING rather than
                // anything from that result.
                HashCombiner.tokens(c, c, c);
                this.padding = ColorTokens.SPACING;
                this.minWidth = Float.NaN;
                // The theme(c) result is dropped after getClass(), which throws
                // NullPointerException if it is null, before the gradient tokens are read.
                ComposeHelper.theme(c).getClass();
                this.lineHeight = ThemeTokens.currentGradients(c).small();
                this.iconColor = HashCombiner.defaultColor(c, c, c);
                this.labelColor = HashCombiner.defaultColor(c, c, c);
                ComposeHelper.theme(c).getClass();
                // The cast throws ClassCastException if the header's style holds another type.
                this.textStyle = (TextStyle) ThemeTokens.currentOpacity(c).getHeader().style;
                break;
            case 2:
                factory = ComponentFactory.VARIANT_0;
                this.separator = ".";
                this.textColor = e_2.e(c, c, c);
                this.spacing = HashCombiner.defaultWidth(c, c);
                this.leading = HashCombiner.defaultWidth(c, c);
                HashCombiner.tokens(c, c, c);
                this.padding = ColorTokens.SPACING;
                this.minWidth = Float.NaN;
                // Fixed heights are used here and in case 3 (20 and 18), where case 1 and default
                // read the theme's small gradient.
                this.lineHeight = 20;
                this.iconColor = HashCombiner.defaultColor(c, c, c);
                this.labelColor = HashCombiner.defaultColor(c, c, c);
                // Casts field j of e_2.l's result to TextStyle; throws ClassCastException if it
                // holds another type.
                this.textStyle = (TextStyle) e_2.l(c, c).j;
                break;
            case 3:
                factory = ComponentFactory.VARIANT_0;
                this.separator = ".";
                this.textColor = e_2.e(c, c, c);
                this.spacing = HashCombiner.defaultWidth(c, c);
                this.leading = HashCombiner.defaultWidth(c, c);
                HashCombiner.tokens(c, c, c);
                this.padding = ColorTokens.SPACING;
                this.minWidth = Float.NaN;
                this.lineHeight = 18;
                this.iconColor = HashCombiner.defaultColor(c, c, c);
                this.labelColor = HashCombiner.defaultColor(c, c, c);
                // Case 3 differs from case 2 only in lineHeight 18 and this secondaryStyle.
                this.textStyle = ((ColorScheme) e_2.l(c, c).b).secondaryStyle;
                break;
            default:
                factory = ComponentFactory.VARIANT_0;
                this.separator = ".";
                ComposeHelper.theme(c).getClass();
                // Only default reads textColor from the primary content color; it is last, so it
                // needs no break.
                this.textColor = ThemeTokens.currentElevations(c).getContent().primary(c);
                this.spacing = HashCombiner.defaultWidth(c, c);
                this.leading = 2;
                HashCombiner.tokens(c, c, c);
                this.padding = ColorTokens.SPACING;
                this.minWidth = Float.NaN;
                ComposeHelper.theme(c).getClass();
                this.lineHeight = ThemeTokens.currentGradients(c).small();
                this.iconColor = HashCombiner.defaultColor(c, c, c);
                this.labelColor = HashCombiner.defaultColor(c, c, c);
                ComposeHelper.theme(c).getClass();
                this.textStyle = (TextStyle) ThemeTokens.currentOpacity(c).getHeader().style;
        }
    }

    @Override
    public final ComponentFactory getFontFamily() {
        // All branches return factory, as in every getter below, so variantId has no effect after
        // construction.
        switch (variantId) {
            case 0:
                return this.factory;
            case 1:
                return this.factory;
            case 2:
                return this.factory;
            default:
                return this.factory;
        }
    }

    @Override
    public final long getDurationMillis() {
        // Returns textColor.
        switch (variantId) {
            case 0:
                return this.textColor;
            case 1:
                return this.textColor;
            case 2:
                return this.textColor;
            default:
                return this.textColor;
        }
    }

    /**
     * Returns the "." separator.
     */
    @Override
    public final String getTitle() {
        switch (variantId) {
            case 0:
                return this.separator;
            case 1:
                return this.separator;
            case 2:
                return this.separator;
            default:
                return this.separator;
        }
    }

    /**
     * Returns minWidth, which is NaN for every variant.
     */
    @Override
    public final float getWidth() {
        switch (variantId) {
            case 0:
                return this.minWidth;
            case 1:
                return this.minWidth;
            case 2:
                return this.minWidth;
            default:
                return this.minWidth;
        }
    }

    /**
     * Returns labelColor.
     */
    @Override
    public final long getDelayMillis() {
        switch (variantId) {
            case 0:
                return this.labelColor;
            case 1:
                return this.labelColor;
            case 2:
                return this.labelColor;
            default:
                return this.labelColor;
        }
    }

    /**
     * Returns textStyle.
     */
    @Override
    public final TextStyle getColor() {
        switch (variantId) {
            case 0:
                return this.textStyle;
            case 1:
                return this.textStyle;
            case 2:
                return this.textStyle;
            default:
                return this.textStyle;
        }
    }

    /**
     * Returns spacing.
     */
    @Override
    public final float getHeight() {
        switch (variantId) {
            case 0:
                return this.spacing;
            case 1:
                return this.spacing;
            case 2:
                return this.spacing;
            default:
                return this.spacing;
        }
    }

    /**
     * Returns lineHeight.
     */
    @Override
    public final float getPaddingStart() {
        switch (variantId) {
            case 0:
                return this.lineHeight;
            case 1:
                return this.lineHeight;
            case 2:
                return this.lineHeight;
            default:
                return this.lineHeight;
        }
    }

    /**
     * Returns leading.
     */
    @Override
    public final float getPaddingEnd() {
        switch (variantId) {
            case 0:
                return this.leading;
            case 1:
                return this.leading;
            case 2:
                return this.leading;
            default:
                return this.leading;
        }
    }

    /**
     * Returns iconColor.
     */
    @Override
    public final long getTimeoutMillis() {
        switch (variantId) {
            case 0:
                return this.iconColor;
            case 1:
                return this.iconColor;
            case 2:
                return this.iconColor;
            default:
                return this.iconColor;
        }
    }

    /**
     * Returns padding.
     */
    @Override
    public final float getSpacing() {
        switch (variantId) {
            case 0:
                return this.padding;
            case 1:
                return this.padding;
            case 2:
                return this.padding;
            default:
                return this.padding;
        }
    }
}
