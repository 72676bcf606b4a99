package app.dimension;

import v8.RenderRequest;

/**
 * Produces a result for a render request.
 */
public interface Renderer {
    Object render(RenderRequest request);
}
