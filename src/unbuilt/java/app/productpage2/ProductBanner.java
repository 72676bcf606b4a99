/*
 * Compose function that draws the product page's multi-offer banner as a card with a localized
 * description and a themed banner image. It opens a restart group, decides from the flag word
 * whether to draw or skip, and then registers a ProductBannerUpdate so the scope can be re-run.
 * The caller's modifier is not applied. The card always gets the default companion modifier.
 */
package app.productpage2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.valvotra.thesign.resources.Image;

import pl.jaltavik.eobuwieapp.R;

import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

import carddefaults.OnboardingDefaults;
import carddefaults.OnboardingDefaultsProvider;

import app.onboarding.CardComponents;
import app.onboarding.ThemeDefaults;

import strings.StringResources;

import theme.ThemeKeys;

import images.ImageCatalog;

import banner.ProductBannerUpdate;

public abstract class ProductBanner {
    public static final void renderBanner(Modifier modifier, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1368984935);
        // OR-ing in 6 forces bit 2 on, so (i1 & 3) != 2 depends only on bit 1 of i. Example: i = 0
        // gives i1 = 6 and a false first argument, while i = 1 gives i1 = 7 and a true one.
        int i1 = i | 6;
        if (composerImpl.shouldExecute((i1 & 3) != 2, i1 & 1)) {
            ((OnboardingDefaultsProvider) composerImpl.consume(ThemeDefaults.LocalDefaults)).getClass();
            // The OnboardingDefaults creation is wrapped in its own replace group with a fixed
            // key, keeping its composer reads in a stable group.
            composerImpl.startReplaceGroup(1946028576);
            OnboardingDefaults onboardingDefaults = new OnboardingDefaults(composerImpl);
            composerImpl.endReplaceGroup();
            String description = StringResources.stringResource(composerImpl, R.string.product_page_screen_multi_offer_banner_description);
            Image.ResourceImage bannerImage = ((ImageCatalog) composerImpl.consume(ThemeKeys.imagesLocal)).getBannerImage();
            ModifierCompanion defaultModifier = ModifierCompanion.INSTANCE;
            // The image goes as the fourth argument. The three nulls and the constants 4480 and
            // 112 are passed as they stand.
            CardComponents.CardWithImage(onboardingDefaults, description, defaultModifier, bannerImage, null, null, null, composerImpl, 4480, 112);
            // Reassigning modifier means the update scope below captures the default modifier, not
            // the one the caller passed in.
            modifier = defaultModifier;
        } else {
            // On the skip path nothing is drawn, and the caller's modifier stays in place for the
            // update scope.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // endRestartGroup can return null. Only a non-null scope gets the update object, which
        // carries the original i, not i1.
        if (scope != null) {
            scope.updateScope(new ProductBannerUpdate(modifier, i, 4));
        }
    }
}
