/*
 * Snapshots border and state colours from the theme during composition and serves them as a
 * BorderGroup. The constructor reads every value once, in a fixed order; getters only return
 * stored fields. Several getter names differ from their field names: primary maps to borderStart,
 * secondary to focusColor, tertiary to pressedColor and quaternary to hoverColor. The idle,
 * active, hover-stroke and disabled colours are all read through the same elevation chain.
 */
package ui.theme;

import androidx.compose.runtime.Composer;

import com.appsflyer.internal.e_2;

import app.analytics4.ComposeHelper;
import app.ui.scroll.ObjectUtils;
import app.ui.tokens.ThemeTokens;

import pricing.BorderGroup;
import pricing.ProviderTokens;

public final class DefaultTextStyleValues implements BorderGroup {
    /**
     * Returned as ProviderTokens, so ShapeSpecA must implement that interface.
     */
    public final ShapeSpecA providerTokens = ShapeSpecA.instance;
    public final long borderStart;
    public final long borderEnd;
    public final float borderWidth;
    public final long focusColor;
    public final long pressedColor;
    public final long hoverColor;
    public final long idleColor;
    public final long activeColor;
    public final long hoverStrokeColor;
    public final long disabledColor;

    public DefaultTextStyleValues(Composer composer) {
        // The primary, focus, pressed and hover colours all come from the same e_2.e call.
        borderStart = e_2.e(composer, composer, composer);
        borderEnd = ObjectUtils.defaultColor(composer, composer, composer);
        // Throws NullPointerException if the theme resolves to null; the returned value is
        // otherwise discarded.
        ComposeHelper.readTheme(composer).getClass();
        // The border width comes from the theme's sizes rather than its colours.
        borderWidth = ThemeTokens.sizes(composer).getBorderWidth();
        focusColor = e_2.e(composer, composer, composer);
        pressedColor = e_2.e(composer, composer, composer);
        hoverColor = e_2.e(composer, composer, composer);

        ComposeHelper.readTheme(composer).getClass();
        // This chain is repeated for active, hover-stroke and disabled, so the four values match
        // for one theme state.
        idleColor = ThemeTokens.currentElevations(composer).getContent().getDefault().value(composer);

        ComposeHelper.readTheme(composer).getClass();
        activeColor = ThemeTokens.currentElevations(composer).getContent().getDefault().value(composer);

        ComposeHelper.readTheme(composer).getClass();
        hoverStrokeColor = ThemeTokens.currentElevations(composer).getContent().getDefault().value(composer);

        ComposeHelper.readTheme(composer).getClass();
        disabledColor = ThemeTokens.currentElevations(composer).getContent().getDefault().value(composer);
    }

    @Override
    public long getDisabledColor() {
        return disabledColor;
    }

    @Override
    public ProviderTokens getProviderTokens() {
        return providerTokens;
    }

    @Override
    public long getIdleColor() { return idleColor; }

    @Override
    public long getHoverStrokeColor() { return hoverStrokeColor; }

    /**
     * Returns hoverColor despite the getter's name.
     */
    @Override
    public long getQuaternaryColor() {
        return hoverColor;
    }

    /**
     * Returns focusColor despite the getter's name.
     */
    @Override
    public long getSecondaryColor() {
        return focusColor;
    }

    @Override
    public long getActiveColor() {
        return activeColor;
    }

    /**
     * Returns pressedColor despite the getter's name.
     */
    @Override
    public long getTertiaryColor() {
        return pressedColor;
    }

    @Override
    public float getBorderWidth() { return borderWidth; }

    @Override
    public long getPrimaryColor() { return borderStart; }

    @Override
    public long getBorderEnd() { return borderEnd; }
}
