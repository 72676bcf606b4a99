/*
 * Detail-row display parameters built once during composition. The constructor reads radius,
 * gradient, color-scheme and elevation tokens through the given Composer and stores them in final
 * fields. Every getter returns one stored field whatever its switch branch. Case 1 and default
 * differ in only two places: case 1 takes textColor from e_2.e and uses the active control color
 * for both end colors, while default reads the primary content color and the inactive control
 * color. ComponentFactory ids 1 and 2 build it with 0 and 1.
 */
package ui.textstyle;

import androidx.compose.runtime.Composer;

import app.analytics4.ComposeHelper;

import app.ui.layout.DisplayParams;

import app.ui.tokens.ThemeTokens;

import scheme.ColorScheme;

import com.appsflyer.internal.e_2;

import androidx.compose.ui.text.TextStyle;

public final class DetailStyle implements DisplayParams {

    public final int variantId;

    /**
     * Always ComponentFactory.VARIANT_0, which resolves to TitleStyle 1 and BarStyle 3; returned
     * by getFontFamily.
     */
    public final ComponentFactory factory;
    /**
     * Always ":" ; returned by getTitle.
     */
    public final String separator;
    /**
     * Always true and returned by isVisible, whereas TitleStyle returns false.
     */
    public final boolean visible;
    /**
     * Returned by getDurationMillis.
     */
    public final long textColor;
    /**
     * The regular radius; returned by getAlpha.
     */
    public final float startPadding;
    /**
     * The regular radius, the same value as startPadding; returned by getHeight.
     */
    public final float endPadding;
    /**
     * The large radius; returned by getPaddingEnd.
     */
    public final float topPadding;
    /**
     * primaryStyle from the ColorScheme in field b of e_2.l's result; returned by getBrush.
     */
    public final TextStyle textStyle;
    /**
     * The value of the color scheme's default entry; returned by getSpacing.
     */
    public final float bottomPadding;
    /**
     * The medium gradient; returned by getWidth.
     */
    public final float lineSpacing;
    /**
     * The medium gradient, the same value as lineSpacing; returned by getPaddingStart.
     */
    public final float lineHeight;
    /**
     * Returned by getTimeoutMillis.
     */
    public final long startColor;
    /**
     * Returned by getDelayMillis.
     */
    public final long endColor;
    /**
     * The header token's style cast to TextStyle; returned by getColor.
     */
    public final TextStyle headerStyle;

    public DetailStyle(Composer c, int variantId) {
        this.variantId = variantId;
        // Only 1 selects case 1; 0, passed for ComponentFactory id 1, and any other value use
        // default.
        switch (variantId) {
            case 1:
                factory = ComponentFactory.VARIANT_0;
                this.separator = ":";
                this.visible = true;
                this.textColor=(e_2.e(c, c, c));
                // Each theme(c) result is dropped after getClass(), which throws
                // NullPointerException if it is null, before the matching ThemeTokens read.
                ComposeHelper.theme(c).getClass();
                this.startPadding=(ThemeTokens.currentRadius(c).regular());
                ComposeHelper.theme(c).getClass();
                this.endPadding=(ThemeTokens.currentRadius(c).regular());
                ComposeHelper.theme(c).getClass();
                this.topPadding=(ThemeTokens.currentRadius(c).large());
                // The cast requires field b of e_2.l's result to be a ColorScheme, or it throws
                // ClassCastException.
                this.textStyle=(((ColorScheme) e_2.l(c, c).b).primaryStyle);
                ComposeHelper.theme(c).getClass();
                this.bottomPadding=(ThemeTokens.currentColorScheme(c).getDefault().value(c));
                ComposeHelper.theme(c).getClass();
                this.lineSpacing=(ThemeTokens.currentGradients(c).medium());
                ComposeHelper.theme(c).getClass();
                this.lineHeight=(ThemeTokens.currentGradients(c).medium());
                ComposeHelper.theme(c).getClass();
                // Start and end colors both read the active control color, so they are equal in
                // case 1; default uses the inactive color for both.
                this.startColor=(ThemeTokens.currentElevations(c).getControl().active(c));
                ComposeHelper.theme(c).getClass();
                this.endColor=(ThemeTokens.currentElevations(c).getControl().active(c));
                ComposeHelper.theme(c).getClass();
                this.headerStyle= (TextStyle) ThemeTokens.currentOpacity(c).getHeader().style;
                break;
            default:
                factory = ComponentFactory.VARIANT_0;
                this.separator = ":";
                this.visible = true;
                ComposeHelper.theme(c).getClass();
                this.textColor=(ThemeTokens.currentElevations(c).getContent().primary(c));
                ComposeHelper.theme(c).getClass();
                this.startPadding=(ThemeTokens.currentRadius(c).regular());
                ComposeHelper.theme(c).getClass();
                this.endPadding=(ThemeTokens.currentRadius(c).regular());
                ComposeHelper.theme(c).getClass();
                this.topPadding=(ThemeTokens.currentRadius(c).large());
                this.textStyle=(((ColorScheme) e_2.l(c, c).b).primaryStyle);
                ComposeHelper.theme(c).getClass();
                this.bottomPadding=(ThemeTokens.currentColorScheme(c).getDefault().value(c));
                ComposeHelper.theme(c).getClass();
                this.lineSpacing=(ThemeTokens.currentGradients(c).medium());
                ComposeHelper.theme(c).getClass();
                this.lineHeight=(ThemeTokens.currentGradients(c).medium());
                ComposeHelper.theme(c).getClass();
                this.startColor=(ThemeTokens.currentElevations(c).getControl().inactive(c));
                ComposeHelper.theme(c).getClass();
                this.endColor=(ThemeTokens.currentElevations(c).getControl().inactive(c));
                ComposeHelper.theme(c).getClass();
                this.headerStyle=(TextStyle) ThemeTokens.currentOpacity(c).getHeader().style;
                break;
        }
    }

    @Override
    public final ComponentFactory getFontFamily() {
        // Both branches return the same field here and in every getter below.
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
        switch (variantId) {
            case 0:
                return this.visible;
            default:
                return this.visible;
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
                return this.lineSpacing;
            default:
                return this.lineSpacing;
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
                return this.endPadding;
            default:
                return this.endPadding;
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
                return this.topPadding;
            default:
                return this.topPadding;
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
                return this.bottomPadding;
            default:
                return this.bottomPadding;
        }
    }
}
