/*
 * Supplies the focus rectangle of an embedded view as a Compose Rect.
 */
package focus;

import androidx.compose.ui.geometry.Rect;

public interface EmbeddedViewFocusProvider {
    Rect getEmbeddedViewFocusRect();
}
