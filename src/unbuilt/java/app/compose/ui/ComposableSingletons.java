/*
 * Creates one shared lambdas.ShapeHolder at class initialization, wrapping
 * ComposeLambdaDispatch(14) with the constant 1115446563 and false.
 */
package app.compose.ui;

import app.pickuppoints.ComposeLambdaDispatch;

public abstract class ComposableSingletons {
    public static final lambdas.ShapeHolder composableLambda;

    static {
        ComposeLambdaDispatch dispatch = new ComposeLambdaDispatch(14);
        composableLambda = new lambdas.ShapeHolder(1115446563, dispatch, false);
    }
}
