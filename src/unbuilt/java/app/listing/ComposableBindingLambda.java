/*
 * Composable callback taking a Composer and an Integer. When invoked, it calls
 * ProductListingComposables.DefaultProductListingRow with the row state, flag and five callbacks
 * captured at construction, and returns Unit.
 */
package app.listing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.productlisting.DefaultProductListingRowState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captured values are final, so every invocation renders the row with exactly the arguments given
 * to the constructor.
 */
public final class ComposableBindingLambda implements Function2 {
    public final DefaultProductListingRowState state;
    public final boolean flag;
    public final Function1 itemAction;
    public final Function2 pairAction;
    public final Function0 startAction;
    public final Function0 endAction;
    public final Function1 extraAction;

    public ComposableBindingLambda(DefaultProductListingRowState defaultProductListingRowState, boolean z, Function1 function1, Function2 function2, Function0 function0, Function0 function02, Function1 function12, int i) {
        this.state = defaultProductListingRowState;
        this.flag = z;
        this.itemAction = function1;
        this.pairAction = function2;
        this.startAction = function0;
        this.endAction = function02;
        this.extraAction = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type throws ClassCastException here.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Function1 function1 = this.extraAction;
        // The changed flags come from updateChangedFlags(1) on every call, independent of the
        // second argument.
        ProductListingComposables.DefaultProductListingRow(this.state, this.flag, this.itemAction, this.pairAction, this.startAction, this.endAction, function1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
