/*
 * Keeps its requester's target list in step with attachment: added on attach, removed on detach.
 * requester must be set before attach, or a NullPointerException is thrown.
 */
package focus;

import modifier.NodeBase;

public final class FocusTargetNode extends NodeBase implements FocusOwnerNode {
    public FocusRequester requester;

    @Override
    public final void onAttach() {
        this.requester.focusTargets.add(this);
    }

    @Override
    public final void onDetach() {
        this.requester.focusTargets.remove(this);
    }
}
