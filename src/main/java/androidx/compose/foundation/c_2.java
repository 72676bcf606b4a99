/*
 * Appends a HoverableElement bound to the given interaction source to the end of the modifier
 * chain.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;

public abstract class c_2 {
    public static Modifier a(Modifier modifier, MutableInteractionSource interactionSource) {
        return modifier.then(new HoverableElement(interactionSource));
    }
}
