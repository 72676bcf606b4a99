package app.typing;

import declarations.ImageRequest;

public interface NameRenderer {
    /**
     * Returns the display text for a declaration, using the given renderer.
     */
    String renderName(ImageRequest declarationDescriptor, Renderer renderer);
}
