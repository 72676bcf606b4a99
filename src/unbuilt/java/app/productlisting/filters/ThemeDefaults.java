/*
 * Holds one shared ShapeHolder, built once at class initialization around ScreenContentLambda kind
 * 7.
 */
package app.productlisting.filters;

import app.lambdas.ShapeHolder;
import app.ui.screens2.ScreenContentLambda;

public abstract class ThemeDefaults {

    public static final ShapeHolder DEFAULT_SHAPE = new ShapeHolder(2085448461, new ScreenContentLambda(7), false);
}
