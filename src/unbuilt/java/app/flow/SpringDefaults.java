/*
 * Holds one static value, created once when the class is initialized.
 */
package app.flow;

import app.compose.ContentLambda;

public abstract class SpringDefaults {
    public static final d1.b_2 defaultSpring = new d1.b_2(376472498, new ContentLambda(2), false);
}
