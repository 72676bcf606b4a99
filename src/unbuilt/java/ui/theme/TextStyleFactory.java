/*
 * Holds provider tokens and four colors captured once, at construction, from the composition's
 * theme tokens. The constructor consumes ThemeKeys.themeTokens four times, passes each read
 * through e_2.g and stores the results. Only the choice of provider tokens depends on the variant.
 * The getters return these stored values without touching a composer, so the colors reflect the
 * theme at construction time, not at later calls. The stored variant is read again only to pick
 * the cast in getProviderTokens.
 */
package ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.appsflyer.internal.e_2;

import app.theme11.ThemeKeys;
import app.ui.provider.DefaultProviderTokens;
import app.ui.tokens.ThemeTokens;

import pricing.ProviderTokens;
import pricing.ShapeGroup;

/**
 * Variant 1 uses DefaultProviderTokens and any other variant uses ShapeSpecA. Both variants
 * compute their colors the same way.
 */
public final class TextStyleFactory implements ShapeGroup {
    public final ProviderTokens providerTokens;
    public final long colorPrimary;
    public final long colorSecondary;
    public final long colorTertiary;
    public final long colorQuaternary;
    public final int variant;

    public TextStyleFactory(Composer composer, int variantne) {
        // This is stored before the switch so the getters can branch on it later. Variant 0 and
        // any value other than 1 take the default branch.
        this.variant = variantne;
        // Both branches read four colors from the same e_2.g call; only the provider tokens
        // differ.
        switch(variantne) {
            case 1: {
            // These are variant 1's tokens. getProviderTokens returns them through its default
            // case.
            this.providerTokens = DefaultProviderTokens.INSTANCE;
            StaticProvidableCompositionLocal themeTokens = ThemeKeys.themeTokens;
            Composer composerImpl = composer;
            // Each of the four assignments consumes the local afresh rather than reusing one
            // ThemeTokens read.
            this.colorPrimary = e_2.g((
                    (ThemeTokens)composerImpl.consume(themeTokens)), composer, composer);
            this.colorSecondary = e_2.g((
            (ThemeTokens)composerImpl.consume(themeTokens)), composer, composer);
            this.colorTertiary = e_2.g((
            (ThemeTokens)composerImpl.consume(themeTokens)), composer, composer);
            this.colorQuaternary = e_2.g((
            (ThemeTokens)composerImpl.consume(themeTokens)), composer, composer);

            // Without this break, control would fall into the default branch. That branch assigns
            // the final fields again, which Java rejects at compile time.
            break;
            }
            default: {
                // This branch serves variant 0 and any value other than 1.
                this.providerTokens = ShapeSpecA.instance;
                StaticProvidableCompositionLocal themeTokens = ThemeKeys.themeTokens;
                Composer composerImpl = composer;
                this.colorPrimary = e_2.g((
                        (ThemeTokens)composerImpl.consume(themeTokens)), composer, composer);
                this.colorSecondary = e_2.g((
                        (ThemeTokens)composerImpl.consume(themeTokens)), composer, composer);
                this.colorTertiary = e_2.g((
                        (ThemeTokens)composerImpl.consume(themeTokens)), composer, composer);
                this.colorQuaternary = e_2.g((
                        (ThemeTokens)composerImpl.consume(themeTokens)), composer, composer);
            }
        }

    }

    @Override
    public ProviderTokens getProviderTokens() {
        // Callers must pass variant 0 or 1. For any other value the constructor stores ShapeSpecA,
        // and the cast below throws ClassCastException.
        switch(this.variant) {
            case 0:
                // Example: variant 0 stored ShapeSpecA in the constructor's default branch, so
                // this cast matches.
                return (ShapeSpecA)this.providerTokens;
            default:
                // Variant 1 reaches this case, and its constructor stored DefaultProviderTokens.
                return (DefaultProviderTokens)this.providerTokens;
        }
    }

    @Override
    public long getQuaternaryColor() {
        // Every case returns the same field, as in each color getter, so the variant never changes
        // the color.
        switch(this.variant) {
            case 0:
                // The constructor assigns this field once, so repeated calls return the same
                // value.
                return this.colorQuaternary;
            case 1:
                return this.colorQuaternary;
            default:
                return this.colorQuaternary;
        }
    }

    @Override
    public long getSecondaryColor() {
        switch(this.variant) {
            case 0:
                // This is the second of the four colors the constructor read, in assignment order.
                return this.colorSecondary;
            case 1:
                return this.colorSecondary;
            default:
                return this.colorSecondary;
        }
    }

    @Override
    public long getTertiaryColor() {
        switch(this.variant) {
            case 0:
                return this.colorTertiary;
            case 1:
                return this.colorTertiary;
            default:
                return this.colorTertiary;
        }
    }

    @Override
    public long getPrimaryColor() {
        switch(this.variant) {
            case 0:
                // This is the first of the four colors the constructor read, taken before the
                // secondary, tertiary and quaternary ones.
                return this.colorPrimary;
            case 1:
                return this.colorPrimary;
            default:
                return this.colorPrimary;
        }
    }

}
