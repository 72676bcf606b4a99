/*
 * Holds one shared d1.b_2 instance, built once when the class loads from a fixed key and an n3_2
 * lambda.
 */
package app.sheet;

import androidx.compose.runtime.n3_2;
import app.ui.screens2.ScreenContentLambda;

public abstract class SheetComposables {
    public static final d1.b_2 sheetContent = new d1.b_2(1151281481, new n3_2(19), false);

    static {
        new d1.b_2(999311840, new ScreenContentLambda(6), false);
    }
}
