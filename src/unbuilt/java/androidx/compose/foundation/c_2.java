package androidx.compose.foundation;

import app.modifier.Modifier;

import flow.events.ScrollStateRef;

public abstract class c_2 {
    /**
     * Appends a HoverableElement bound to the given interaction source.
     */
    public static Modifier a(Modifier modifier, ScrollStateRef interactionSource) {
        return modifier.then(new HoverableElement(interactionSource));
    }
}
