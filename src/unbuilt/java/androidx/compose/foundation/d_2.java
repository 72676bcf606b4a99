/*
 * Holds a static g0_2 built around DefaultValueFactory(3), and a helper that attaches an
 * indication bound to an interaction source.
 */
package androidx.compose.foundation;

import app.callbacks.IndicationFactoryElement;

import androidx.compose.runtime.g0_2;

import androidx.compose.ui.Modifier;

import app.ui.scroll.NodeFactory;

import flow.events.ScrollStateRef;

import app.ui.defaults.DefaultValueFactory;

import app.analytics4.ComposeScopeHelpers;

public abstract class d_2 {
    public static final g0_2 a;

    static {
        DefaultValueFactory defaultValueFactory = new DefaultValueFactory(3);
        a = new g0_2(defaultValueFactory);
    }

    /**
     * A null indication returns the modifier unchanged. A NodeFactory becomes an
     * IndicationModifierElement, and any other value goes through a composed
     * IndicationFactoryElement.
     */
    public static final Modifier a(Modifier modifier, ScrollStateRef interactionSource, NodeFactory indication) {
        if (indication == null) {
            return modifier;
        }
        if (indication instanceof NodeFactory) {
            return modifier.then(new IndicationModifierElement((NodeFactory) indication, interactionSource));
        }
        return ComposeScopeHelpers.withCustomModifier(modifier, new IndicationFactoryElement(indication, interactionSource));
    }
}
