/*
 * Holds one shared static value built from DefaultLocalPolicy with argument 4.
 */
package app.fennotec;

import androidx.compose.runtime.l3_2;

import app.callbacks.DefaultLocalPolicy;

public abstract class AppearanceDefaults {

    public static final l3_2 DefaultLocal = new l3_2(new DefaultLocalPolicy(4));
}
