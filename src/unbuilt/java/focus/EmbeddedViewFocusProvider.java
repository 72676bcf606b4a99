package focus;

import geometry.Rect2;

/**
 * Gives the focus rectangle of an embedded view.
 */
public interface EmbeddedViewFocusProvider {
    Rect2 getEmbeddedViewFocusRect();
}
