/*
 * Renderer whose render always returns ImageSize.DEFAULT and does not depend on the request.
 * hashCode is that of ImageSize.DEFAULT, so all instances hash alike.
 */
package app.dimension;

import v8.RenderRequest;

public final class EmptyRenderer implements Renderer {
    public EmptyRenderer() {
        ImageSize size = ImageSize.DEFAULT;
    }

    @Override
    public final Object render(RenderRequest request) {
        return ImageSize.DEFAULT;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyRenderer)) {
            return false;
        }
        // Every EmptyRenderer stands for the same ImageSize.DEFAULT, so the comparison uses that
        // shared value and not a field of obj.
        ImageSize dimension = ImageSize.DEFAULT;
        ((EmptyRenderer) obj).getClass();
        return dimension.equals(dimension);
    }

    @Override
    public final int hashCode() {
        return ImageSize.DEFAULT.hashCode();
    }
}
