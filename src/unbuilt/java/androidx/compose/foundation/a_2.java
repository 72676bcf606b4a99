/*
 * Static builders that append foundation modifier elements: backgrounds, click handling with
 * optional indication, focus, scrolling, and a key-code check. The clickable builders route
 * through c, which picks one of three shapes: a plain ClickableElement, an indication from d_2
 * followed by a ClickableElement, or a composed b_2 that remembers its own interaction source.
 * Both d and f take an int mask whose set bits replace arguments with fixed values before the
 * element is built.
 */
package androidx.compose.foundation;

import android.view.KeyEvent;

import app.modifier.ModifierCompanion;
import androidx.compose.ui.Modifier;

import app.bridge.reference.PointerClickableElement;

import kotlin.jvm.functions.Function0;

import app.graphics.paint.LinearGradientShader;
import app.graphics.paint.RectangleShapeFactory;
import app.graphics.paint.OutlineFactory;
import app.graphics.paint.ClipShapes;

import app.semantics.PointerHandler;

import app.ui.scroll.ScrollDefaults;
import app.ui.scroll.NodeFactory;
import app.ui.scroll.ScrollDirection;
import androidx.compose.foundation.gestures.FlingBehavior;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.OverscrollEffect;

import flow.events.ScrollStateRef;

import lazy.scroll.LazySnapOffset;

import app.datatypes.NavArgsDelegates;

import app.analytics4.ComposeScopeHelpers;

import app.input.KeyCodes;
import app.input.ViewUtils2;

import ui.mappers.UiMappers;

public abstract class a_2 {
    /**
     * Background from a shader: color 0L, the given shader and the rectangle clip shape.
     */
    public static Modifier a(Modifier modifier, LinearGradientShader shape) {
        RectangleShapeFactory rectangle = ClipShapes.RECTANGLE;
        return modifier.then(new BackgroundElement(0L, shape, rectangle, 1));
    }

    /**
     * Solid-color background with the caller's shape and no shader.
     */
    public static final Modifier b(Modifier modifier, long color, OutlineFactory shapeHolder) {
        return modifier.then(new BackgroundElement(color, null, shapeHolder, 2));
    }

    /**
     * Chooses the click element by indication. A NodeFactory is passed straight into
     * ClickableElement, and null builds one with no indication. The remaining branch splits on
     * whether interactionSource is null.
     */
    public static final Modifier c(Modifier modifier, ScrollStateRef interactionSource, NodeFactory indication, boolean enabled, PointerHandler role, Function0 onClick) {
        Modifier clickable;
        if (indication instanceof NodeFactory) {
            NodeFactory nodeFactory = (NodeFactory) indication;
            clickable = new ClickableElement(interactionSource, nodeFactory, false, enabled, null, role, onClick);
        } else if (indication == null) {
            clickable = new ClickableElement(interactionSource, null, false, enabled, null, role, onClick);
        } else {
            // With a caller source, the indication comes from d_2 and both elements share that
            // source. Without one, a composed b_2 remembers a source of its own during
            // composition.
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            clickable = interactionSource != null
                    ? d_2.a(companion, interactionSource, indication).then(new ClickableElement(interactionSource, null, false, enabled, null, role, onClick))
                    : ComposeScopeHelpers.withCustomModifier(companion, new b_2(indication, enabled, role, onClick));
        }
        return modifier.then(clickable);
    }

    public static Modifier d(Modifier modifier, ScrollStateRef interactionSource, androidx.compose.material.c_2 indicationNodeFactory, boolean enabled, PointerHandler role, Function0 onClick, int i) {
        // Bit 4 of i forces enabled to true and bit 0x10 clears role. For example, i=0x14 calls c
        // with enabled true and role null, whatever was passed.
        return c(modifier, interactionSource, indicationNodeFactory, (i & 4) != 0 ? true : enabled, (i & 0x10) != 0 ? null : role, onClick);
    }

    public static Modifier e(Modifier modifier, Function0 function0, int i) {
        // The element's flag is true exactly when bit 1 of i is set.
        return ComposeScopeHelpers.withCustomModifier(modifier, new PointerClickableElement(function0, (i & 1) != 0));
    }

    public static Modifier f(Modifier modifier, String label, Function0 onClick, int i) {
        // Bit 2 of i drops the label. The element is built with no source and no indication,
        // enabled true, and its third flag true.
        String labelFiltered = (i & 2) != 0 ? null : label;
        return modifier.then(new ClickableElement(null, null, true, true, labelFiltered, null, onClick));
    }

    public static Modifier g(Modifier modifier, ScrollStateRef interactionSource, Function0 onClick) {
        return modifier.then(new CombinedClickableElement(onClick, interactionSource));
    }

    public static final Modifier h(Modifier modifier, boolean enabled, ScrollStateRef interactionSource) {
        // When disabled, ModifierCompanion.INSTANCE is chained instead, so no focusable element is
        // added.
        return modifier.then(enabled ? new FocusableElement(interactionSource) : ModifierCompanion.INSTANCE);
    }

    /**
     * True when the event's key code matches any of the four codes fetched from UiMappers. Each
     * comparison goes through KeyCodes.sameKey.
     */
    public static final boolean i(KeyEvent event) {
        long keyCode = ViewUtils2.keyEventToCode(event);
        int none = KeyCodes.keyCodeNone;
        return KeyCodes.sameKey(keyCode, UiMappers.getSecondaryColor()) || KeyCodes.sameKey(keyCode, UiMappers.getSuccessColor())
                || KeyCodes.sameKey(keyCode, UiMappers.getHighlightColor())
                || KeyCodes.sameKey(keyCode, UiMappers.getDividerColor());
    }

    public static final Modifier j(Modifier modifier, ScrollState state, Orientation orientation, boolean reverseScrolling, OverscrollEffect overscrollEffect, ScrollStateRef interactionSource, boolean enabled, FlingBehavior flingBehavior,
            LazySnapOffset snapOffset) {
        float threshold = ScrollDefaults.threshold;
        Orientation vertical = Orientation.Vertical;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // The direction marker is chained before the scrolling container element, so the two keep
        // that order in the chain. Any orientation other than Vertical maps to HORIZONTAL.
        return modifier.then(orientation == vertical ? NavArgsDelegates.withDirection(companion, ScrollDirection.VERTICAL) : NavArgsDelegates.withDirection(companion, ScrollDirection.HORIZONTAL))
                .then(new ScrollingContainerElement(flingBehavior, snapOffset, overscrollEffect, orientation, state, interactionSource, reverseScrolling, enabled));
    }
}
