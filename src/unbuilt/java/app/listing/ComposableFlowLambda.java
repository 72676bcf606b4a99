/*
 * Composable callback that dispatches on kind. Kind 0 renders ProductListingScreen and kind 1
 * renders bannerContent, each with the values captured by its constructor. Fields are shared
 * between kinds with different types, so each branch casts them back to what its constructor
 * stored. The number field means different things per kind.
 */
package app.listing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.banner2.BannerContentSlots;
import app.banner2.BannerData;
import app.banner2.BannerKt;
import app.di.modules.CmsViewModelsProvider;
import app.productlisting.ProductListingScreenState;
import errors.CmsComponentErrorHandler;
import favorites.FavoriteStateHolder;
import lambdas.AnyFunction;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableFlowLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * For kind 0 this is the int passed to ProductListingScreen. For kind 1 it is the caller's
     * changed flags.
     */
    public final int number;
    public final Object fourth;
    public final Object fifth;
    public final Function0 action;
    /**
     * Holds a Function1 for kind 0 and a Function0 for kind 1. invoke casts it to the matching
     * type.
     */
    public final AnyFunction handler;
    public final Object sixth;

    /**
     * Kind 0: stores screen inputs. The changed flags used later are always updateChangedFlags(1),
     * since number here is a screen argument.
     */
    public ComposableFlowLambda(FavoriteStateHolder favoriteStateHolder, ProductListingScreenState productListingScreenState, ProductListingViewModel productListingViewModel, int i, CmsViewModelsProvider cmsViewModelsProvider, CmsComponentErrorHandler cmsComponentErrorHandler, Function0 function0, Function1 function1, Modifier modifier, int i2) {
        this.kind = 0;
        this.first = favoriteStateHolder;
        this.second = productListingScreenState;
        this.third = productListingViewModel;
        this.number = i;
        this.fourth = cmsViewModelsProvider;
        this.fifth = cmsComponentErrorHandler;
        this.action = function0;
        this.handler = function1;
        this.sixth = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast to check its type in both branches. The Composer is
        // forwarded as the rendering context.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Argument order follows the kind-0 constructor, with handler cast to Function1
                // and sixth to Modifier.
                ProductListingComposables.ProductListingScreen((FavoriteStateHolder) this.first, (ProductListingScreenState) this.second, (ProductListingViewModel) this.third, this.number, (CmsViewModelsProvider) this.fourth, (CmsComponentErrorHandler) this.fifth, this.action, (Function1) this.handler, (Modifier) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // Kind 1 passes number | 1 as flags. For example, number 4 gives 5. third through
                // fifth and handler are cast to Function0 and sixth to Function2.
                BannerKt.bannerContent((BannerContentSlots) this.first, (BannerData) this.second, this.action, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.handler, (Function2) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1: stores banner slots, data, six callbacks and the changed flags in number.
     */
    public ComposableFlowLambda(BannerContentSlots bannerContentSlots, BannerData bannerData, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function2 function2, int i) {
        this.kind = 1;
        this.first = bannerContentSlots;
        this.second = bannerData;
        this.action = function0;
        this.third = function02;
        this.fourth = function03;
        this.fifth = function04;
        this.handler = function05;
        this.sixth = function2;
        this.number = i;
    }
}
