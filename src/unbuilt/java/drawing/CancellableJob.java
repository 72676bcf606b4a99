/*
 * Wraps another LayerProvider, forwarding acquire and release to it while remembering each layer
 * handed out since the last flush. flushPending gives those layers back through release and
 * empties the list. setGraphicsContext flushes before switching, so the recorded layers are
 * released to the context that was current when they were acquired.
 */
package drawing;

import app.errors.Check;
import app.graphics.paint.LayerProvider;
import app.text7.ObjectList;
import app.text7.ObjectListHolder;

import graphics.GraphicsLayer;

public final class CancellableJob implements LayerProvider {

    public LayerProvider graphicsContext;
    public ObjectList pending;

    @Override
    public final void release(GraphicsLayer layer) {
        // With no context set, the release does nothing.
        if (graphicsContext != null) {
            graphicsContext.release(layer);
        }
    }

    @Override
    public final GraphicsLayer acquire() {
        if (graphicsContext == null) {
            // A missing context is reported through Check.throwIllegalState before the acquire is
            // attempted.
            Check.throwIllegalState("GraphicsContext not provided");
        }
        GraphicsLayer graphicsLayer = graphicsContext.acquire();

        ObjectList the_pending = pending;
        // The list is created on the first acquire, with room for one layer.
        if (the_pending == null) {
            Object[] emptyElements = ObjectListHolder.EMPTY_ARRAY;
            the_pending = new ObjectList(1);
            the_pending.add(graphicsLayer);
            pending = the_pending;
        } else {
            the_pending.add(graphicsLayer);
        }
        return graphicsLayer;
    }

    public final LayerProvider getGraphicsContext() {
        return graphicsContext;
    }

    public final void flushPending() {
        ObjectList the_pending = pending;
        if (the_pending != null) {
            Object[] array = the_pending.elements;
            int size = the_pending.size;
            // The size and backing array are read once; release never changes pending, so the list
            // stays stable during the loop.
            for (int i = 0; i < size; i++) {
                GraphicsLayer element = (GraphicsLayer) array[i];
                release(element);
            }
            // Clearing keeps the list object for reuse instead of dropping it.
            the_pending.clear();
        }
    }

    public final void setGraphicsContext(LayerProvider new_graphicsContext) {
        flushPending();
        graphicsContext = new_graphicsContext;
    }
}
