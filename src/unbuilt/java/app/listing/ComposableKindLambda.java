/*
 * Composable callback that renders one of three targets by kind: ProductCarouselItem for 0,
 * StyledContainerContent for 1, and PainterImage for any other value. The general constructor
 * takes kind as its last argument; the PainterSource constructor fixes it to 2. The meanings of
 * number and flags swap between the first two kinds and the image case.
 */
package app.listing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.colors.ColorPalette;
import app.di.modules.CmsViewModelsProvider;
import app.image2.ImageComposables;
import app.image2.ImageOptions;
import app.productlisting.CmsProductListingRowState;
import app.visibility.GiftCardStyledComponents;
import errors.CmsComponentErrorHandler;
import painting.PainterSource;
import shapes.ShapeHolder;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableKindLambda implements Function2 {
    public final int kind;
    public final Object first;
    /**
     * For kinds 0 and 1 a content argument; for kind 2 the changed flags.
     */
    public final int number;
    public final Object second;
    public final Object third;
    /**
     * For kinds 0 and 1 the changed flags; for kind 2 an extra int passed through unchanged.
     */
    public final int flags;

    /**
     * Callers pick kind via the last argument. Any value other than 0 or 1 falls to the image
     * branch, which casts first to PainterSource.
     */
    public ComposableKindLambda(Object obj, int i, Object obj2, Object obj3, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.number = i;
        this.second = obj2;
        this.third = obj3;
        this.flags = i2;
    }

    /**
     * Image overload: number takes the changed flags and flags takes the trailing int, the reverse
     * of the general constructor.
     */
    public ComposableKindLambda(PainterSource painterSource, Modifier modifier, ImageOptions imageOptions, int i, int i2) {
        this.kind = 2;
        this.first = painterSource;
        this.second = modifier;
        this.third = imageOptions;
        this.number = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch checks only the Integer argument's type and forwards the Composer.
        switch (this.kind) {
            case 0:
                CmsProductListingRowState cmsProductListingRowState = (CmsProductListingRowState) this.first;
                CmsViewModelsProvider cmsViewModelsProvider = (CmsViewModelsProvider) this.second;
                CmsComponentErrorHandler cmsComponentErrorHandler = (CmsComponentErrorHandler) this.third;
                ((Integer) obj2).intValue();
                // Kind 0 casts second and third to CMS types, and ORs flags with 1 before
                // updateChangedFlags.
                ProductListingComposables.ProductCarouselItem(cmsProductListingRowState, this.number, cmsViewModelsProvider, cmsComponentErrorHandler, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // Kind 1 uses the same slots for a palette, Modifier and shape holder.
                GiftCardStyledComponents.StyledContainerContent((ColorPalette) this.first, this.number, (Modifier) this.second, (ShapeHolder) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // Here number | 1 is the changed value, while flags is passed as the last argument
                // without change.
                ImageComposables.PainterImage((PainterSource) this.first, (Modifier) this.second, (ImageOptions) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
