/*
 * Draws a full-screen message for an unavailable product inside a restart group. It reads the
 * primary and secondary logos from the resource catalog provided through the composition, adds a
 * title and a description from string resources, and hands them to FullScreenMessage.
 */
package app.fentero;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n3_2;
import androidx.compose.runtime.ScopeUpdateScope;

import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.Label;

import app.resources2.ResourceCatalog;

import pl.jaltavik.eobuwieapp.R;

import app.analytics4.ComposeScopeHelpers;

import app.ui.fullscreenmessage.FullScreenMessageKt;

import app.pricedata.AdditionalPriceDataViewEntity;

public abstract class ProductUnavailableScreens {
    public static final void showProductUnavailable(Composer composer, final int i) {
        Composer composerImplH = composer;
        composerImplH.startRestartGroup(-820563044);
        // i serves both as the changed test and as the source of the low bit; for example i = 0
        // gives false and 0, while i = 3 gives true and 1.
        if (composerImplH.shouldExecute(i != 0, i & 1)) {
            Image.ResourceImage image = ((ResourceCatalog) composerImplH.consume(AdditionalPriceDataViewEntity.localResourceCatalog)).getPrimaryLogo();
            Image.ResourceImage image2 = ((ResourceCatalog) composerImplH.consume(AdditionalPriceDataViewEntity.localResourceCatalog)).getSecondaryLogo();
            FullScreenMessageKt.FullScreenMessage(image, image2, null,
                    Label.defaults.fromRes(R.string.product_page_in_store_availability_screen_product_unavailable_title),
                    ComposeScopeHelpers.stringRes(R.string.product_page_in_store_availability_screen_product_unavailable_description), null,
                    null, null, null, null, composerImplH, 72, 996);
        } else {
            composerImplH.skipToGroupEnd();
        }
        // Lets the recompose scope call this screen again
        ScopeUpdateScope scope = composerImplH.endRestartGroup();
        // endRestartGroup can return null, and then no update is registered.
        if (scope != null) {
            scope.updateScope(new n3_2(i, 26));
        }
    }
}
