/*
 * Supplies a text-button style whose background is always the raised surface colour and whose
 * foreground depends on kind, with both read once from the theme tokens during composition. Only
 * the constructor uses kind, because every getter's switch returns the same field on each path.
 * isEnabled is always true.
 */
package compose.style;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.theme11.ThemeKeys;
import app.ui.button.TextButtonStyle;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

public final class VariantStyle implements TextButtonStyle {

    /**
     * Both constructor branches set spec, always to StyleSpec.instance, because a final field must
     * be assigned on every path.
     */
    public final StyleSpec spec;
    public final long primaryColor;
    public final long secondaryColor;
    public final boolean enabled = true;
    public final int kind;

    public VariantStyle(Composer composer, int kind) {
        this.kind = kind;
        // Kind 1 takes the foreground from the content primary colour; every other kind, including
        // 0, takes it from e_2.g.
        switch (this.kind) {
            case 1: {
                this.spec = StyleSpec.instance;
                StaticProvidableCompositionLocal TOKENS = ThemeKeys.TOKENS;
                ((ThemeTokens) composer.consume(TOKENS)).getClass();
                // This value is read only after getClass has checked, one line earlier, that the
                // consumed tokens are not null.
                this.primaryColor = ThemeTokens.currentElevations(composer).getSurface().raised(composer);
                ((ThemeTokens) composer.consume(TOKENS)).getClass();
                this.secondaryColor = ThemeTokens.currentElevations(composer).getContent().primary(composer);
                break;
            }
            default: {
                this.spec = StyleSpec.instance;
                StaticProvidableCompositionLocal TOKENS = ThemeKeys.TOKENS;
                ((ThemeTokens) composer.consume(TOKENS)).getClass();
                this.primaryColor = ThemeTokens.currentElevations(composer).getSurface().raised(composer);
                this.secondaryColor = e_2.g((ThemeTokens) composer.consume(TOKENS), composer, composer);
                break;
            }
        }
    }

    @Override
    public final StyleSpec getSpec() {
        switch (this.kind) {
            case 0: {
                return this.spec;
            }
        }
        return this.spec;
    }

    @Override
    public final long getBackgroundColor() {
        switch (this.kind) {
            case 0: {
                return this.primaryColor;
            }
        }
        return this.primaryColor;
    }

    @Override
    public final long getForegroundColor() {
        switch (this.kind) {
            case 0: {
                return this.secondaryColor;
            }
        }
        return this.secondaryColor;
    }

    @Override
    public final boolean isEnabled() {
        switch (this.kind) {
            case 0: {
                return this.enabled;
            }
        }
        return this.enabled;
    }
}
