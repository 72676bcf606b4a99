/*
 * Adapts three composables to a two-argument composable callback, reusing its untyped section,
 * state, handler and callback fields for two different argument sets. Indices 0 and 1 forward
 * search-screen arguments to the search screen, with or without effects. Index 2 forwards product
 * media arguments. Each run casts the fields back to the types its branch expects and passes
 * c0_2.F(1) in place of the incoming Integer.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.di.modules.CmsViewModelsProvider;
import app.offer.ProductPageScreenState;
import app.productpage2.ProductPageScreenKt;

import media.MediaLink;

import searchargs.SearchScreenArgs;

import cmserrors.CmsComponentErrorHandler;

import cmsscreen.CmsScreenState;

import yi0.d0_2;

public final class SectionScreenLambda implements Function2 {
    public final int switchIndex;
    /**
     * Holds the search arguments for indices 0 and 1 and a media link for index 2. The constructor
     * used and the index must agree for the casts in invoke to hold.
     */
    public final Object section;
    public final boolean isVisible;
    public final Object state;
    public final Object handler;
    public final Object callback;
    public final Function1 onAction;

    /**
     * Search constructor. The last int picks the index and should be 0 or 1, the two search
     * branches.
     */
    public SectionScreenLambda(SearchScreenArgs searchScreenArgs, boolean z, CmsScreenState cmsScreenState, CmsViewModelsProvider cmsViewModelsProvider, CmsComponentErrorHandler cmsComponentErrorHandler, Function1 function1, int i2, int i3) {
        this.switchIndex = i3;
        this.section = searchScreenArgs;
        this.isVisible = z;
        this.state = cmsScreenState;
        this.handler = cmsViewModelsProvider;
        this.callback = cmsComponentErrorHandler;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Index 0 calls SearchScreenWithEffects and index 1 calls SearchScreen, both with
                // identical arguments.
                SearchScreenComposables.SearchScreenWithEffects((SearchScreenArgs) this.section, this.isVisible, (CmsScreenState) this.state, (CmsViewModelsProvider) this.handler, (CmsComponentErrorHandler) this.callback, this.onAction, composer, c0_2.F(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchScreenComposables.SearchScreen((SearchScreenArgs) this.section, this.isVisible, (CmsScreenState) this.state, (CmsViewModelsProvider) this.handler, (CmsComponentErrorHandler) this.callback, this.onAction, composer2, c0_2.F(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The product branch takes isVisible first and passes the Function1 before the
                // Function0 held in callback, an order unlike the search branches.
                ProductPageScreenKt.ProductMediaContent(this.isVisible, (MediaLink) this.section, (ProductPageScreenState) this.state, (d0_2) this.handler, this.onAction, (Function0) this.callback, composer3, c0_2.F(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Product media constructor. It fixes index 2, stores the d0_2 value in handler and the
     * Function0 in callback.
     */
    public SectionScreenLambda(boolean z, MediaLink mediaLink, ProductPageScreenState productPageScreenState, d0_2 coroutineScope, Function1 function1, Function0 function0, int i2) {
        this.switchIndex = 2;
        this.isVisible = z;
        this.section = mediaLink;
        this.state = productPageScreenState;
        this.handler = coroutineScope;
        this.onAction = function1;
        this.callback = function0;
    }
}
