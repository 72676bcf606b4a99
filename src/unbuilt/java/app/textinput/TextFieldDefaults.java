/*
 * Holds a composition local whose default is built by LocalDefaultFactory(27).
 */
package app.textinput;

import androidx.compose.runtime.l3_2;

import app.ui.locals.LocalDefaultFactory;

public abstract class TextFieldDefaults {
    public static final l3_2 textFieldAnimationSpec = new l3_2(new LocalDefaultFactory(27));
}
