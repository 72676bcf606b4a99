/*
 * Holds one ShapeHolder, built once at class initialization around a ComposableBody and shared by
 * every reader of lambda.
 */
package app.cmspage;

import androidx.compose.runtime.ComposableBody;
import app.ui.shape.ShapeHolder;

public abstract class ComposableSingletons {
    public static final ShapeHolder lambda;

    static {
        ComposableBody body = new ComposableBody(4);
        lambda = new ShapeHolder(1538384187, body, false);
    }
}
