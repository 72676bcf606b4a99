/*
 * Positions a context menu at a fixed offset from an anchor layout recorded by its owning
 * ContextMenuNode. getWeight converts that anchor plus anchorOffset into the given coordinates,
 * resolveNode wraps that point in a zero-size rectangle, and getDispatcher fetches the owner's
 * menu data. The anchor must have been placed through ContextMenuNode.setAnchorLayout before
 * either position method is called.
 */
package app.dispatch3;

import androidx.compose.runtime.z2_2;

import app.analytics4.ComposeScopeHelpers;
import app.lambdas.CheckoutUseCaseFactory;
import app.session.ui.SessionSource;
import app.ui.helpers.ViewModelBridge;
import app.lazy2.InternalFailure;

import checks.Preconditions;

import geometry.Rect2;

import ui.textmenu.TextContextMenuData;

public final class ContextMenuAnchorProvider implements SessionSource {
    public final long anchorOffset;
    public final ContextMenuNode owner;

    public ContextMenuAnchorProvider(ContextMenuNode contextMenuNode, long j) {
        this.owner = contextMenuNode;
        this.anchorOffset = j;
    }

    @Override // app.session.ui.SessionSource
    public final TextContextMenuData getDispatcher() {
        return ViewModelBridge.menuDataOf(this.owner);
    }

    @Override // app.session.ui.SessionSource
    public final Rect2 resolveNode(CheckoutUseCaseFactory coordinates) {
        return ComposeScopeHelpers.rectOf(getWeight(coordinates), 0L);
    }

    @Override // app.session.ui.SessionSource
    public final long getWeight(CheckoutUseCaseFactory coordinates) {
        // anchorState starts out null and is filled in by the owner's setAnchorLayout.
        CheckoutUseCaseFactory anchor = (CheckoutUseCaseFactory) ((z2_2) this.owner.anchorState).getValue();
        if (anchor != null) {
            return coordinates.positionOf(anchor, this.anchorOffset);
        }
        // Reaching this point means the owner has not been placed yet; the throw follows the
        // failure report.
        Preconditions.fail("Tried to open context menu before the anchor was placed.");
        throw new InternalFailure(0);
    }
}
