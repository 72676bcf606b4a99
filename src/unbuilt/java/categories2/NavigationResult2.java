/*
 * Holds one ShapeHolder, created when the class loads, wrapping ScreenContentLambda(15) with a
 * fixed integer key and false.
 */
package categories2;

import app.composable.ShapeHolder;
import app.ui.screens2.ScreenContentLambda;

public abstract class NavigationResult2 {
    public static final ShapeHolder content;

    static {
        ScreenContentLambda screenContent = new ScreenContentLambda(15);
        content = new ShapeHolder(-145224722, screenContent, false);
    }
}
