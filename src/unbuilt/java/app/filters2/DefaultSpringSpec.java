/*
 * Builds one static ShapeHolder named defaultSpring, once at class initialization, from a
 * ScreenContentLambda and fixed arguments.
 */
package app.filters2;

import app.ui.screens2.ScreenContentLambda;
import composable.ShapeHolder;

public abstract class DefaultSpringSpec {

    public static final ShapeHolder defaultSpring;

    static {
        ScreenContentLambda screenContentLambda = new ScreenContentLambda(27);
        defaultSpring = new ShapeHolder(-1104720384, screenContentLambda, false);
    }
}
