/*
 * Title-row counterpart of DetailStyle with the same DisplayParams getters. isVisible is always
 * false, and most values come from HashCombiner defaults and e_2 rather than radius and control
 * tokens. The constructor picks case 1 or default, which covers any other variant, including the 0
 * that ComponentFactory id 3 passes. It evaluates each value once into final fields, and each
 * getter's branches return the same value. The branches differ only in bottomPadding (large
 * gradient or 18), lineHeight (18 or 20) and headerStyle (secondaryStyle or field j of e_2.l's
 * result).
 */
package ui.textstyle;

import androidx.compose.runtime.Composer;

import app.analytics4.ComposeHelper;

import app.ui.layout.DisplayParams;

import app.ui.tokens.ThemeTokens;

import scheme.ColorScheme;

import com.appsflyer.internal.e_2;

import styling.HashCombiner;

import androidx.compose.ui.text.TextStyle;

import colortokens.ColorTokens;

public final class TitleStyle implements DisplayParams {

    public final int variantId;

    /**
     * Always ComponentFactory.VARIANT_0; returned by getFontFamily.
     */
    public final ComponentFactory factory;
    /**
     * Always ":" ; returned by getTitle.
     */
    public final String separator;
    /**
     * From e_2.e in both branches; returned by getDurationMillis.
     */
    public final long textColor;
    /**
     * The regular radius; returned by getAlpha.
     */
    public final float startPadding;
    /**
     * HashCombiner.defaultWidth; returned by getHeight.
     */
    public final float topPadding;
    /**
     * HashCombiner.defaultWidth, the same source as topPadding; returned by getPaddingEnd.
     */
    public final float endPadding;
    /**
     * primaryStyle from the ColorScheme in field b of e_2.l's result; returned by getBrush.
     */
    public final TextStyle textStyle;
    /**
     * ColorTokens.SPACING; returned by getSpacing.
     */
    public final float lineSpacing;
    /**
     * Returned by getWidth.
     */
    public final float bottomPadding;
    /**
     * Returned by getPaddingStart.
     */
    public final float lineHeight;
    /**
     * HashCombiner.defaultColor; returned by getTimeoutMillis.
     */
    public final long startColor;
    /**
     * HashCombiner.defaultColor; returned by getDelayMillis.
     */
    public final long endColor;
    /**
     * Returned by getColor.
     */
    public final TextStyle headerStyle;

    public TitleStyle(Composer c, int variant) {
        this.variantId=variant;
        // Only 1 selects case 1; everything else takes default.
        switch (variantId) {
            case 1:
                factory = ComponentFactory.VARIANT_0;
                this.separator = ":";
                this.textColor=(e_2.e(c, c, c));
                ComposeHelper.theme(c).getClass();
                this.startPadding=(ThemeTokens.currentRadius(c).regular());
                this.topPadding=(HashCombiner.defaultWidth(c, c));
                this.endPadding=(HashCombiner.defaultWidth(c, c));
                this.textStyle=(((ColorScheme) e_2.l(c, c).b).primaryStyle);
                // The result is dropped; lineSpacing then takes the static ColorTokens.SPACING.
                HashCombiner.tokens(c, c, c);
                this.lineSpacing=(ColorTokens.SPACING);
                ComposeHelper.theme(c).getClass();
                this.bottomPadding=(ThemeTokens.currentGradients(c).large());
                this.lineHeight=(18);
                this.startColor=(HashCombiner.defaultColor(c, c, c));
                this.endColor=(HashCombiner.defaultColor(c, c, c));
                // The cast requires field b of e_2.l's result to be a ColorScheme, or it throws
                // ClassCastException.
                this.headerStyle=(((ColorScheme) e_2.l(c, c).b).secondaryStyle);
                break;
            default:
                factory = ComponentFactory.VARIANT_0;
                this.separator = ":";
                this.textColor=(e_2.e(c, c, c));
                ComposeHelper.theme(c).getClass();
                this.startPadding=(ThemeTokens.currentRadius(c).regular());
                this.topPadding=(HashCombiner.defaultWidth(c, c));
                this.endPadding=(HashCombiner.defaultWidth(c, c));
                this.textStyle=(((ColorScheme) e_2.l(c, c).b).primaryStyle);
                HashCombiner.tokens(c, c, c);
                this.lineSpacing=(ColorTokens.SPACING);
                // Fixed 18 and 20 here, where case 1 uses the large gradient and 18.
                this.bottomPadding=(18);
                this.lineHeight=(20);
                this.startColor=(HashCombiner.defaultColor(c, c, c));
                this.endColor=(HashCombiner.defaultColor(c, c, c));
                // Casts field j of e_2.l's result to TextStyle; throws ClassCastException if it
                // holds another type.
                this.headerStyle=(TextStyle) e_2.l(c, c).j;
        }
    }

    @Override
    public final ComponentFactory getFontFamily() {
        switch (variantId) {
            case 0:
                return this.factory;
            default:
                return this.factory;
        }
    }

    @Override
    public final float getAlpha() {
        switch (variantId) {
            case 0:
                return this.startPadding;
            default:
                return this.startPadding;
        }
    }

    @Override
    public final long getDurationMillis() {
        switch (variantId) {
            case 0:
                return this.textColor;
            default:
                return this.textColor;
        }
    }

    @Override
    public final boolean isVisible() {
        // Returns false on both branches, with no field behind it, unlike DetailStyle's visible.
        switch (variantId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final TextStyle getBrush() {
        switch (variantId) {
            case 0:
                return this.textStyle;
            default:
                return this.textStyle;
        }
    }

    @Override
    public final String getTitle() {
        switch (variantId) {
            case 0:
                return this.separator;
            default:
                return this.separator;
        }
    }

    @Override
    public final float getWidth() {
        switch (variantId) {
            case 0:
                return this.bottomPadding;
            default:
                return this.bottomPadding;
        }
    }

    @Override
    public final long getDelayMillis() {
        switch (variantId) {
            case 0:
                return this.endColor;
            default:
                return this.endColor;
        }
    }

    @Override
    public final TextStyle getColor() {
        switch (variantId) {
            case 0:
                return this.headerStyle;
            default:
                return this.headerStyle;
        }
    }

    @Override
    public final float getHeight() {
        switch (variantId) {
            case 0:
                return this.topPadding;
            default:
                return this.topPadding;
        }
    }

    @Override
    public final float getPaddingStart() {
        switch (variantId) {
            case 0:
                return this.lineHeight;
            default:
                return this.lineHeight;
        }
    }

    @Override
    public final float getPaddingEnd() {
        switch (variantId) {
            case 0:
                return this.endPadding;
            default:
                return this.endPadding;
        }
    }

    @Override
    public final long getTimeoutMillis() {
        switch (variantId) {
            case 0:
                return this.startColor;
            default:
                return this.startColor;
        }
    }

    @Override
    public final float getSpacing() {
        switch (variantId) {
            case 0:
                return this.lineSpacing;
            default:
                return this.lineSpacing;
        }
    }
}
