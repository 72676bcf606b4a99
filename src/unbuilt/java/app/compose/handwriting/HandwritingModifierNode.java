/*
 * Modifier node that hands pointer handling to a child pointer-input node and records its focus
 * state. The constructor builds that child from a PointerInputLambda bound to this node, registers
 * it with addDelegate, and keeps it in delegate. onPointerEvent and onCancelPointerInput forward
 * to the child unchanged. onFocusChange only copies isFocused into focused.
 */
package app.compose.handwriting;

import pointer.AccountMenuSectionType;
import pointer.AnimateYStep;
import pointer.PointerInputFactory;
import pointer.PreferenceItem;

import input.PointerInputLambda;

import focus.FocusChangeListener;
import focus.FocusOwnerNode;
import focus.FocusStateImpl;

import node.AnimateScaleStep;
import node.PointerInputNode;
import node.ViewUtils2;

import kotlin.jvm.functions.Function0;

public final class HandwritingModifierNode extends AnimateScaleStep implements PointerInputNode, FocusChangeListener, FocusOwnerNode {
    public final PreferenceItem delegate;
    public boolean focused;
    public Function0 onFocusChanged;

    public HandwritingModifierNode(Function0 onFocusChanged) {
        this.onFocusChanged = onFocusChanged;
        PreferenceItem pointerInputNode = PointerInputFactory.create(new PointerInputLambda(this, 2));
        // The child is registered and stored inside the constructor, so delegate is set before any
        // forwarded event can use it.
        addDelegate(pointerInputNode);
        this.delegate = pointerInputNode;
    }

    @Override
    public final long getTouchBoundsExpansion() {
        // The expansion is computed from the density of the layout node this node belongs to, so
        // it follows that density.
        return androidx.compose.foundation.text.handwriting.a_2.a.a(ViewUtils2.requireLayoutNode(this).density);
    }

    @Override
    public final void onCancelPointerInput() {
        this.delegate.onCancelPointerInput();
    }

    @Override
    public final void onPointerEvent(AnimateYStep pointerEvent, AccountMenuSectionType pointerEventPass, long bounds) {
        this.delegate.onPointerEvent(pointerEvent, pointerEventPass, bounds);
    }

    @Override
    public final void onFocusChange(FocusStateImpl focusState) {
        this.focused = focusState.isFocused();
    }
}
