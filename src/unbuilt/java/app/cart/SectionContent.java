/*
 * Composable lambda that draws one section from a stored CmsComponentState and callback. The
 * screen function it calls is chosen by the kind set at construction. Every branch passes the same
 * constant through c0_2.F as its changed flags.
 */
package app.cart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.carousel.CmsComponentState;
import app.favorites.FavoritesScreen;
import app.productpage.ProductPageContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final int kind;
    public final Function1 onDismiss;
    public final CmsComponentState state;

    /**
     * kind is not range-checked; values above 3, and negative ones, take the default branch.
     */
    public SectionContent(CmsComponentState cmsComponentState, Function1 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.state = cmsComponentState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Kinds 0 and 1 both draw the cart unavailable items, 2 draws the favorites details
        // section, and 3 and any other value draw the product page CMS section.
        switch (this.kind) {
            case 0:
                CartScreenKt.CartUnavailableItems(this.state, this.onDismiss, composer, c0_2.F(9));
                return Unit.INSTANCE;
            case 1:
                CartScreenKt.CartUnavailableItems(this.state, this.onDismiss, composer, c0_2.F(9));
                return Unit.INSTANCE;
            case 2:
                FavoritesScreen.DetailsSection(this.state, this.onDismiss, composer, c0_2.F(9));
                return Unit.INSTANCE;
            case 3:
                ProductPageContentKt.CmsSection(this.state, this.onDismiss, composer, c0_2.F(9));
                return Unit.INSTANCE;
            default:
                ProductPageContentKt.CmsSection(this.state, this.onDismiss, composer, c0_2.F(9));
                return Unit.INSTANCE;
        }
    }
}
