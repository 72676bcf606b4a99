/*
 * Exposes an asynchronously loaded image together with a brush for drawing animated content.
 */
package app.animation.content;

import com.valvotra.thesign.resources.Image;

import androidx.compose.ui.graphics.Brush;

public interface AnimatedContentSource {
    Image.AsyncImage asyncImage();

    Brush brush();
}
