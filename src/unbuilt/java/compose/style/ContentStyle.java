package compose.style;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l3_2;

import app.theme11.ThemeKeys;
import app.ui.button.LoadingButtonStyle;
import app.ui.scroll.ObjectUtils;
import app.ui.tokens.ThemeTokens;

/**
 * A style that always reports itself as disabled, and reads its colours once at construction.
 */
public final class ContentStyle implements LoadingButtonStyle {

    public final StyleSpec spec = StyleSpec.instance;
    public final long backgroundColor;
    public final float elevation;
    public final long accentColor;

    public ContentStyle(Composer composer) {
        l3_2 TOKENS = ThemeKeys.TOKENS;
        ThemeTokens themeTokens = (ThemeTokens) ((ComposerImpl) composer).k(TOKENS);
        themeTokens.getClass();
        // The background comes from the base surface colour.
        this.backgroundColor = ThemeTokens.currentElevations(composer).getSurface().base(composer);
        ((ThemeTokens) ((ComposerImpl) composer).k(TOKENS)).getClass();
        // The "low" gradient value is returned as the elevation.
        this.elevation = ThemeTokens.currentGradients(composer).getLow();
        // This value is what getAccentColor returns.
        this.accentColor = ObjectUtils.subtleColor((ThemeTokens) ((ComposerImpl) composer).k(TOKENS), composer, composer);
    }

    @Override
    public final StyleSpec getSpec() {
        return spec;
    }

    @Override
    public final long getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final float getElevation() {
        return elevation;
    }

    @Override
    public final long getAccentColor() {
        return accentColor;
    }
}
