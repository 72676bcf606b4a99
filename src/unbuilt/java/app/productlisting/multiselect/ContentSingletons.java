/*
 * Holds one ShapeHolder, created once in the static initializer from a ScreenContentLambda built
 * with 3, a fixed int and false.
 */
package app.productlisting.multiselect;

import app.ui.screens2.ScreenContentLambda;

import composable.ShapeHolder;

public abstract class ContentSingletons {

    public static final ShapeHolder CONTENT;

    static {
        ScreenContentLambda screenContentLambda = new ScreenContentLambda(3);
        CONTENT = new ShapeHolder(729309297, screenContentLambda, false);
    }
}
