/*
 * Builds one shared ShapeHolder at class load from a fixed key, ScreenContentLambda 0 and false.
 */
package app.ui.screens2;

import shapes.ShapeHolder;

public abstract class ComposableStateHolder {
    public static final ShapeHolder defaultState;

    static {
        ShapeHolder shapeHolder = new ShapeHolder(617050320, new ScreenContentLambda(0), false);
        defaultState = shapeHolder;
    }
}
