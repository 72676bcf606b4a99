/*
 * Node that, while attached, registers itself as the host's value and serves as a SessionSource
 * for a popup menu. Its bounds come from sizeProvider on each resolveNode call made while
 * attached; the last result is cached and returned once the node is detached, so callers still get
 * a rectangle. getDispatcher reads a derived state computed by a LambdaDispatcher over this node.
 */
package app.dispatch3;

import androidx.compose.runtime.c0_2;

import app.lambdas.CheckoutUseCaseFactory;
import app.session.ui.SessionSource;
import app.support.LambdaDispatcher;
import app.ui.common.PostStepAction;
import app.ui.common.PreStepAction;
import app.signin.TypedWrapper;
import app.bridge.reference.RectProvider;

import coroutines.ScopeJob;

import geometry.Rect2;

import node.AttachableNode;
import node.CompositeNode;

import ui.textmenu.TextContextMenuData;

public final class ContextMenuPopupNode extends CompositeNode implements AttachableNode, SessionSource {
    public ScopeJob job;
    public RectProvider sizeProvider;
    public PostStepAction textStyle;
    public TypedWrapper host;
    public PreStepAction layoutParams;
    public final androidx.compose.runtime.j0_2 popupPosition;
    public Rect2 cachedOffset;

    public ContextMenuPopupNode(TypedWrapper typedWrapper, PreStepAction preStepAction, PostStepAction postStepAction, RectProvider rectProvider) {
        this.host = typedWrapper;
        this.layoutParams = preStepAction;
        this.textStyle = postStepAction;
        this.sizeProvider = rectProvider;
        this.popupPosition = c0_2.q(new LambdaDispatcher(this, 3));
        // Detached callers get Rect2.EMPTY until the first resolveNode call made while attached.
        this.cachedOffset = Rect2.EMPTY;
    }

    @Override // app.session.ui.SessionSource
    public final TextContextMenuData getDispatcher() {
        return (TextContextMenuData) this.popupPosition.getValue();
    }

    @Override
    public final void onAttach() {
        // onDetach clears this again, so host never keeps pointing at a detached node.
        this.host.value = this;
    }

    @Override
    public final void onDetach() {
        this.host.value = null;
    }

    @Override // app.session.ui.SessionSource
    public final Rect2 resolveNode(CheckoutUseCaseFactory coordinates) {
        if (!this.isAttached) {
            return this.cachedOffset;
        }
        Rect2 rect = (Rect2) this.sizeProvider.invoke(coordinates);
        this.cachedOffset = rect;
        return rect;
    }

    @Override // app.session.ui.SessionSource
    public final long getWeight(CheckoutUseCaseFactory coordinates) {
        // Goes through resolveNode, so while attached it also refreshes the cached rectangle.
        return resolveNode(coordinates).topLeft();
    }
}
