/*
 * Four-argument function object whose behavior is fixed by kind at construction. Kind 0 builds a
 * LayoutDirectionState from a coroutine context, a Context, a ProductDataSource and a
 * CityComponentType; every other kind runs composable code that reads design tokens from the
 * composer and returns a ComposeStyleProvider. Arguments arrive as Object and are cast per branch,
 * so wrong types throw ClassCastException.
 */
package app.ui.common;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.functions.QuadFunction;
import app.text.CityComponentType;
import app.ui.productcard.ComposePaintHolder;
import app.ui.productcard.ComposeStyleProvider;
import app.theme.Paddings;
import app.theme.styles.AdditionalPriceDataViewEntity;
import app.productpage.ProductPageContentKt;
import app.ui.tokens2.DesignTokens;
import app.ui.tokens2.TokenSet;
import common.AppUtils;

import kotlin.coroutines.CoroutineContext;

public final class SessionFactory implements QuadFunction {
    public final int kind;

    public SessionFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            case 0:
                // The casts follow the LayoutDirectionState constructor order; passing the
                // arguments in another order fails on the first mismatched cast.
                CoroutineContext coroutineContext = (CoroutineContext) first;
                Context context = (Context) second;
                ProductDataSource productDataSource = (ProductDataSource) third;
                CityComponentType cityComponentType = (CityComponentType) fourth;
                return new LayoutDirectionState(coroutineContext, context, productDataSource, cityComponentType);
            // Every kind other than 0 lands here. The first two arguments are unboxed ints and the
            // third must be a Composer. The fourth is only dereferenced, so a null throws
            // NullPointerException.
            default:
                int firstValue = (Integer) first;
                int secondValue = (Integer) second;
                Composer composer = (Composer) third;
                ((Integer) fourth).getClass();
                Composer composerImpl = composer;
                // The replace group opened here is closed just before returning; both calls must
                // stay paired on this path, or the composer's group structure is left unbalanced.
                composerImpl.startReplaceGroup(-613421070);
                ((DesignTokens) (TokenSet) composerImpl.consume(ComposePaintHolder.localTokens)).getClass();
                AdditionalPriceDataViewEntity typography = DesignTokens.typography;
                Paddings.INSTANCE.getClass();
                ComposeStyleProvider styleProvider = ProductPageContentKt.createIconForType(typography, AppUtils.resolveCornerPosition(firstValue, secondValue), composer);
                composerImpl.endReplaceGroup();
                return styleProvider;
        }
    }
}
