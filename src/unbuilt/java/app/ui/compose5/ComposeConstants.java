/*
 * Builds one shared b_2 when the class loads, from a fixed key, ScreenContentLambda(8) and false.
 */
package app.ui.compose5;

import d1.b_2;

import app.ui.screens2.ScreenContentLambda;

public abstract class ComposeConstants {

    public static final b_2 screenContent;

    static {
        ScreenContentLambda lambda = new ScreenContentLambda(8);
        screenContent = new b_2(-673829037, lambda, false);
    }
}
