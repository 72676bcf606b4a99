/*
 * Holds two shared ShapeHolder values that are created once, when the class is initialised. Each
 * wraps a ScreenContentLambda: the header one is built with 13 and the footer one with 14.
 */
package app.favorites;

import app.ui.screens2.ScreenContentLambda;

import shape.ShapeHolder;

public abstract class ComposableSingletons {
    public static final ShapeHolder headerLambda;
    public static final ShapeHolder footerLambda;

    static {
        ScreenContentLambda headerContent = new ScreenContentLambda(13);
        ShapeHolder headerHolder = new ShapeHolder(1036995675, headerContent, false);
        headerLambda = headerHolder;
        ScreenContentLambda footerContent = new ScreenContentLambda(14);
        ShapeHolder footerHolder = new ShapeHolder(-1665608384, footerContent, false);
        footerLambda = footerHolder;
    }
}
