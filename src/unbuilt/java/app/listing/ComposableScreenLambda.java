/*
 * Composable callback with two targets chosen by kind. Kind 0 renders ProductListingContent from
 * listing state, view models and callbacks. Kind 1 renders renderGalleryContent from a card scope,
 * lists, strings and price data. number holds a listing argument in kind 0 but the changed flags
 * in kind 1.
 */
package app.listing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.di.modules.CmsViewModelsProvider;
import app.gallery.ui.GalleryViewsKt;
import app.productlisting.ProductListingScreenState;
import cards.CardScope;
import errors.CmsComponentErrorHandler;
import favorites.FavoriteStateHolder;
import pricing.PriceData;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Kind 0 forwards it as ProductListingContent's int argument. Kind 1 ORs it with 1 to form the
     * changed flags.
     */
    public final int number;

    /**
     * Kind 0: the changed flags used in invoke are always updateChangedFlags(1), because number
     * carries a screen argument here.
     */
    public ComposableScreenLambda(FavoriteStateHolder favoriteStateHolder, ProductListingScreenState productListingScreenState, ProductListingViewModel productListingViewModel, int i, CmsViewModelsProvider cmsViewModelsProvider, CmsComponentErrorHandler cmsComponentErrorHandler, Function0 function0, Function1 function1, int i2) {
        this.kind = 0;
        this.first = favoriteStateHolder;
        this.second = productListingScreenState;
        this.third = productListingViewModel;
        this.number = i;
        this.fourth = cmsViewModelsProvider;
        this.fifth = cmsComponentErrorHandler;
        this.sixth = function0;
        this.seventh = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches cast the Integer argument only to check it, then forward the Composer as
        // the rendering context.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // sixth and seventh are cast to Function0 and Function1, matching how this
                // constructor stored them.
                ProductListingComposables.ProductListingContent((FavoriteStateHolder) this.first, (ProductListingScreenState) this.second, (ProductListingViewModel) this.third, this.number, (CmsViewModelsProvider) this.fourth, (CmsComponentErrorHandler) this.fifth, (Function0) this.sixth, (Function1) this.seventh, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // Kind 1 casts second and sixth to List, third and fourth to String, and seventh
                // to Modifier. For example, number 2 gives changed flags 3.
                GalleryViewsKt.renderGalleryContent((CardScope) this.first, (List) this.second, (String) this.third, (String) this.fourth, (PriceData) this.fifth, (List) this.sixth, (Modifier) this.seventh, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1: gallery inputs in first through seventh, with the changed flags in number.
     */
    public ComposableScreenLambda(CardScope cardScope, List list, String str, String str2, PriceData priceData, List list2, Modifier modifier, int i) {
        this.kind = 1;
        this.first = cardScope;
        this.second = list;
        this.third = str;
        this.number = i;
        this.fourth = str2;
        this.fifth = priceData;
        this.sixth = list2;
        this.seventh = modifier;
    }
}
