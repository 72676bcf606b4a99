/*
 * Holds three text styles, filled in one of two ways. The composition constructor recolors the
 * current theme's header styles with one color derived from the theme tokens. The typography
 * constructor picks a set of styles by a case number. All three fields are final and are set once,
 * by whichever constructor runs.
 */
package app.textstyle;

import androidx.compose.runtime.Composer;

import com.appsflyer.internal.e_2;

import androidx.compose.ui.text.TextStyle;

import app.theme11.ThemeKeys;
import app.ui.tokens.ThemeTokens;

import typography2.DefaultBodyTypography;
import typography2.DefaultCaptionTypography;

public final class ColorScheme {
    public final TextStyle primaryStyle;
    public final TextStyle secondaryStyle;
    public final TextStyle tertiaryStyle;

    /**
     * Each style passes its header entry and the shared color to
     * TextStyle.a with the same trailing arguments.
     */
    public ColorScheme(Composer $composer) {
        Composer composerImpl = $composer;
        // The color is computed once and reused for all three styles, so they share the same color
        // even though the tokens are consumed again before each header read.
        long color = e_2.g((ThemeTokens) composerImpl.consume(ThemeKeys.localTokens), $composer, $composer);
        composerImpl.consume(ThemeKeys.localTokens);
        TextStyle h = ((TextStyle) (ThemeTokens.currentOpacity((Composer)$composer).getHeader().base));
        TextStyle.a(h, color, 0L, null, 0L, null, 0L, null, null, 16777214);
        composerImpl.consume(ThemeKeys.localTokens);
        this.primaryStyle = TextStyle.a(((TextStyle) (ThemeTokens.currentOpacity((Composer)$composer).getHeader().primary)), color, 0L, null, 0L, null, 0L, null, null, 16777214);
        composerImpl.consume(ThemeKeys.localTokens);
        this.secondaryStyle = TextStyle.a(((TextStyle) (ThemeTokens.currentOpacity((Composer)$composer).getHeader().secondary)), color, 0L, null, 0L, null, 0L, null, null, 16777214);
        composerImpl.consume(ThemeKeys.localTokens);
        this.tertiaryStyle = TextStyle.a((TextStyle) (ThemeTokens.currentOpacity((Composer)$composer).getHeader().tertiary), color, 0L, null, 0L, null, 0L, null, null, 16777214);
    }

    /**
     * Reads no composition state; the styles come straight from fields of the typography object.
     */
    public ColorScheme(DefaultBodyTypography typography, int _case) {
        // Case 2 takes the link styles (medium, small and small bold). Any other value, such as 0
        // or 1, takes the caption styles (caption, bold and underlined).
        switch (_case) {
            case 2:
                this.primaryStyle = (typography.linkTypography).linkMedium;
                this.secondaryStyle = (typography.linkTypography).linkSmall;
                TextStyle tertiaryStyle = (typography.linkTypography).linkSmallBold;
                this.tertiaryStyle = tertiaryStyle;
                break;
            default:
                DefaultCaptionTypography captions = typography.captionTypography;
                TextStyle caption = captions.caption;
                this.primaryStyle = caption;
                this.secondaryStyle = captions.captionBold;
                this.tertiaryStyle = captions.captionUnderlined;
        }
    }
}
