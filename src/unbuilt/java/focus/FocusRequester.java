/*
 * Searches the focus-target nodes attached to a requester for a node that a given action accepts;
 * requestFocus runs this search with a RequestFocusAction. The shared Cancel and Default instances
 * reject any search with an IllegalStateException. A requester with no attached targets prints a
 * warning and returns false. Each target's descendants are walked depth-first, looking for nodes
 * whose kind set has bit 0x400.
 */
package focus;

import app.errors.ErrorChecks;

import androidx.compose.runtime.collection.MutableVector;

import kotlin.jvm.functions.Function1;

import modifier.NodeBase;

import androidx.compose.ui.node.DelegatingNode;
import node.ViewUtils2;

public final class FocusRequester {
    /**
     * Shared instances that are compared by identity; searchChildren throws for Cancel and
     * Default, while Unset is not checked there.
     */
    public static final FocusRequester Cancel = new FocusRequester();
    public static final FocusRequester Default = new FocusRequester();
    public static final FocusRequester Unset = new FocusRequester();
    /**
     * Filled by FocusTargetNode.onAttach and emptied by onDetach; its initial capacity is 16.
     */
    public final MutableVector focusTargets = new MutableVector(new FocusOwnerNode[16]);

    public static void requestFocus(FocusRequester focusRequester) {
        // getClass forces a null check, so a null requester throws NullPointerException before any
        // search starts.
        focusRequester.getClass();
        focusRequester.searchChildren(new RequestFocusAction());
    }

    public final boolean searchChildren(Function1 action) {
        // Identity comparisons: only these exact shared instances are rejected.
        if (!(this != Cancel)) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n".toString());
        } else if (!(this != Default)) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n".toString());
        } else {
            MutableVector targets = this.focusTargets;
            int count = targets.size;
            boolean found = false;
            // An empty target list is not treated as an error: the warning goes to standard output
            // and the result is false.
            if (count == 0) {
                System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
                return false;
            }
            Object[] content = targets.content;
            for (int index = 0; index < count; index++) {
                // Each stored target is read as a NodeBase, and its node field is the one checked
                // and walked.
                NodeBase target = (NodeBase) content[index];
                // Every target is expected to be attached; an unattached one is reported through
                // ErrorChecks.fail before its children are visited.
                if (!target.node.isAttached) {
                    ErrorChecks.fail("visitChildren called on an unattached node");
                }
                MutableVector branches = new MutableVector(new NodeBase[16]);
                NodeBase self = target.node;
                NodeBase child = self.child;
                // With no direct child, the starting branches come from
                // ViewUtils2.collectAggregateChildren on the node itself; otherwise the single
                // child starts the walk.
                if (child == null) {
                    ViewUtils2.collectAggregateChildren(branches, self);
                } else {
                    branches.add(child);
                }
                // Depth-first walk over the children carrying the focus-target kind bit (0x400);
                // stops for this target at the first node the action accepts.
                search:
                while (true) {
                    int remaining = branches.size;
                    if (remaining == 0) {
                        break;
                    }
                    // Taking from the end of branches makes the walk last-in first-out, which
                    // gives depth-first order.
                    remaining--;
                    NodeBase node = (NodeBase) branches.removeAt(remaining);
                    // When the node's aggregate kinds lack 0x400, only its children are queued and
                    // the node's own chain is not examined.
                    if ((node.aggregateChildKindSet & 1024) == 0) {
                        ViewUtils2.collectAggregateChildren(branches, node);
                        continue;
                    }
                    // Otherwise follows the child chain to the first node whose own kind set has
                    // 0x400; only that first match is processed, then the break below leaves the
                    // chain.
                    for (; node != null; node = node.child) {
                        if ((node.kindSet & 1024) != 0) {
                            // pending receives extra delegates when a DelegatingNode has more than
                            // one matching delegate, and ViewUtils2.pop draws the next node from
                            // it.
                            MutableVector pending = null;
                            while (node != null) {
                                if (node instanceof FocusStateNode) {
                                    FocusStateNode focusStateNode = (FocusStateNode) node;
                                    // A focusable node goes straight to the action; a
                                    // non-focusable one is searched further through
                                    // FocusTraversal.searchNode with the same action.
                                    if (focusStateNode.getFocusState().isFocusable()
                                            ? ((Boolean) action.invoke(focusStateNode)).booleanValue()
                                            : FocusTraversal.searchNode(focusStateNode, 7, action)) {
                                        found = true;
                                        break search;
                                    }
                                } else if ((node.kindSet & 1024) != 0 && node instanceof DelegatingNode) {
                                    NodeBase delegate = ((DelegatingNode) node).delegate;
                                    // Counts the delegates that carry 0x400: the first one becomes
                                    // node directly, and from the second one on both node and each
                                    // later match move onto pending.
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 1024) != 0) {
                                            matches++;
                                            if (matches == 1) {
                                                node = delegate;
                                            } else {
                                                if (pending == null) {
                                                    pending = new MutableVector(new NodeBase[16]);
                                                }
                                                if (node != null) {
                                                    pending.add(node);
                                                    node = null;
                                                }
                                                pending.add(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one match the loop runs again on that delegate.
                                    // With two matches A and B, both end up on pending with node
                                    // null, so the next node comes from pop.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // Reached after a rejected focus node, a node that is neither
                                // kind, or several matching delegates; the next node to visit
                                // comes from pending.
                                node = ViewUtils2.pop(pending);
                            }
                            break;
                        }
                    }
                }
            }
            // True if the action accepted a node under any target; the targets after a match are
            // still walked.
            return found;
        }
    }
}
