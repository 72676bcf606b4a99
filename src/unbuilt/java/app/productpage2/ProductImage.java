/*
 * Compose function that draws an outlined toggle-style button whose icon depends on a boolean. It
 * computes change bits for its three parameters, then either skips or builds two tinted icons and
 * picks one. It wraps the optional Function1 in a remembered ToggleLambda and passes it on as the
 * click action. Unlike the sibling banner and CTA functions, it passes the caller's modifier
 * straight through and keeps it for the update scope.
 */
package app.productpage2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.valvotra.thesign.resources.Image;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import actions.ActionComposables;
import buttons.ButtonDefaultsKt;
import buttons.ButtonDefaultsProvider;
import buttontheme.ButtonThemeLocal;
import app.pullrefresh.ComposableLambda;
import graphics.OnPressBlock;
import images.ImageCatalog;
import app.slider.SliderStyle;
import theme.ThemeKeys;
import toggles.ToggleLambda;
import app.ui.tokens.ThemeTokens;
import androidx.compose.ui.Modifier;

public abstract class ProductImage {
    public static final void renderImage(boolean z, Function1 function1, Modifier modifier, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-80484846);
        int i1;
        // Each parameter has a 3-bit slot: z at bits 1–4 (mask 6), function1 at bits 16–32 (mask
        // 48), modifier at bits 128–256 (mask 384). A slot that is already set by the caller skips
        // the comparison, and otherwise the lower value means unchanged and the higher value means
        // changed.
        if ((i & 6) == 0) {
            i1 = (composerImpl.changed(z) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 48) == 0) {
            i1 |= composerImpl.changedInstance(function1) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i1 |= composerImpl.changed(modifier) ? 256 : 128;
        }
        // With 147 = 128|16|2|1, the first argument is false only when every slot reads unchanged
        // and bit 0 is clear. Example: i = 0 and nothing changed gives i1 = 146, which is false,
        // while a changed z gives 148, so 148 & 147 = 144, which is true.
        if (composerImpl.shouldExecute((i1 & 147) != 146, i1 & 1)) {
            Image.ResourceImage primaryImage = ((ImageCatalog) composerImpl.consume(ThemeKeys.imagesLocal)).getPrimaryImage();
            ((ThemeTokens) composerImpl.consume(ThemeKeys.themeTokensLocal)).getClass();
            // Both icons are tinted with the same elevation content color. That color is resolved
            // separately for each icon, through the same theme calls.
            long contentColor = ThemeTokens.getElevations(composerImpl).getContent().resolve(composerImpl);
            Image.ResourceImage withTint = Image.ResourceImage.withTint(primaryImage, new OnPressBlock(contentColor));
            Image.ResourceImage secondaryImage = ((ImageCatalog) composerImpl.consume(ThemeKeys.imagesLocal)).getSecondaryImage();
            ((ThemeTokens) composerImpl.consume(ThemeKeys.themeTokensLocal)).getClass();
            long contentColor2 = ThemeTokens.getElevations(composerImpl).getContent().resolve(composerImpl);
            Image.ResourceImage withTint2 = Image.ResourceImage.withTint(secondaryImage, new OnPressBlock(contentColor2));
            ((ButtonDefaultsKt) (ButtonDefaultsProvider) composerImpl.consume(ButtonThemeLocal.defaults)).getClass();
            ButtonDefaultsKt.outlinedButton.getClass();
            composerImpl.startReplaceGroup(1908469788);
            SliderStyle outline = new SliderStyle(composerImpl, 1);
            composerImpl.endReplaceGroup();
            Image.ResourceImage resourceImage;
            // true shows the tinted primary image, and false shows the tinted secondary one.
            if (z) {
                resourceImage = withTint;
            } else {
                resourceImage = withTint2;
            }
            Function0 onClick;
            // A null function1 leaves the button with no click action. The empty group, keyed one
            // below the non-null branch, keeps the group layout different for the two branches.
            if (function1 == null) {
                composerImpl.startReplaceGroup(-1131668050);
                composerImpl.endReplaceGroup();
                onClick = null;
            } else {
                composerImpl.startReplaceGroup(-1131668049);
                // The remembered wrapper is rebuilt when function1 changed (slot value 32) or z
                // changed (slot value 4). Example: i1 = 148 has i1 & 14 = 4, so a new ToggleLambda
                // replaces the stored one.
                boolean invalid = ((i1 & 112) == 32) | ((i1 & 14) == 4);
                Object rememberedValue = composerImpl.rememberedValue();
                // The first composition finds the Empty sentinel and always stores a wrapper, and
                // later passes reuse it unless it is invalid.
                if (invalid || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new ToggleLambda(function1, z, 1);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                onClick = (Function0) rememberedValue;
                composerImpl.endReplaceGroup();
            }
            // i1 & 896 keeps only the modifier's change bits. 64 is OR-ed in on top of them.
            ActionComposables.ActionButton(outline, resourceImage, modifier, onClick, composerImpl, (i1 & 896) | 64);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The update scope captures the original i and the caller's modifier, so a re-run sees
            // the same inputs.
            scope.updateScope(new ComposableLambda(z, function1, modifier, i, 3));
        }
    }
}
