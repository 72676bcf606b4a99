/*
 * Modifier node that pairs its own coordinator with a source coordinator and a Rect from a
 * SelectionToggle, and runs a suspending job with them. onAttach sets attached, and resolveCache
 * yields a Rect only when both that flag and the base isAttached are true. runSuspend builds a p_2
 * object and runs PrefetchCoroutine inside CoroutineBridge.coroutineScope. isCacheable always
 * reports false.
 */
package app.bringintoview;

import androidx.compose.runtime.p_2;

import app.lambdas.AttachContext;

import layout.NodeCoordinator;
import layout.CacheableNode;
import layout.ViewUtils2;

import modifier.ModifierNodeBase;

import kotlin.Unit;

import storage.CacheStore;

import jobs.CoroutineBridge;

import app.ui.radio.SelectionToggle;

import androidx.compose.ui.geometry.Rect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


import com.bumptech.glide.d_2;

import ui.node.SuspendableNode;

public final class ImageCacheNode extends ModifierNodeBase implements SuspendableNode, CacheableNode {
    public boolean attached;
    public CacheStore cache;

    public static final Rect resolveCache(ImageCacheNode imageCacheNode, NodeCoordinator nodeCoordinator, SelectionToggle selectionToggle) {
        if (!imageCacheNode.isAttached || !imageCacheNode.attached) {
            return null;
        }
        // The node's own coordinator is fetched before the source checks, so it is required even
        // when the method then returns null.
        NodeCoordinator coordinatorRequireCoordinator = ViewUtils2.requireCoordinator(imageCacheNode);
        // A source whose layout node is not attached is treated as null, so no Rect is produced.
        if (!nodeCoordinator.getLayoutNode().isAttached) {
            nodeCoordinator = null;
        }
        if (nodeCoordinator == null) {
            return null;
        }
        // The toggle is invoked only after both coordinators pass, and its result must be a Rect
        // or null.
        Rect rect = (Rect) selectionToggle.invoke();
        if (rect == null) {
            return null;
        }
        // Passes the node's coordinator, the source coordinator and the Rect to d_2.k and returns
        // its result.
        return d_2.k(coordinatorRequireCoordinator, nodeCoordinator, rect);
    }

    @Override
    public final Object runSuspend(NodeCoordinator nodeCoordinator, SelectionToggle selectionToggle, Continuation continuation) {
        p_2 multiTask = new p_2(this, 1, nodeCoordinator, selectionToggle);
        Object objCoroutineScope = CoroutineBridge.coroutineScope(new PrefetchCoroutine(this, nodeCoordinator, selectionToggle, multiTask, null), continuation);
        // Passes the suspension marker up when coroutineScope suspends; any other result is
        // replaced by Unit.
        return objCoroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED ? objCoroutineScope : Unit.INSTANCE;
    }

    @Override
    public final void onAttach(AttachContext attachContext) {
        this.attached = true;
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }
}
