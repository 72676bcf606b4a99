/*
 * Modifier node contract with one suspend-style call that takes a pointer scope, a selection
 * toggle and a continuation.
 */
package ui.node;

import app.ui.radio.SelectionToggle;

import nodes.ModifierNode;
import nodes.PointerScope;

import kotlin.coroutines.Continuation;

public abstract interface SuspendableNode extends ModifierNode {

    Object runSuspend(PointerScope pointerScope, SelectionToggle selectionToggle, Continuation continuation);
}
