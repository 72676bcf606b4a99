/*
 * Creates one shared ShapeHolder at class load, built from a fixed key, ModuleLambda 6 and false.
 */
package app.home;

import app.callbacks.ModuleLambda;

import shapes.ShapeHolder;

public abstract class HomeLoadingStyles {
    public static final ShapeHolder loadingStyle;

    static {
        ShapeHolder shapeHolder = new ShapeHolder(597731356, new ModuleLambda(6), false);
        loadingStyle = shapeHolder;
    }
}
