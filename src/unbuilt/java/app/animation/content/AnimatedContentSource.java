package app.animation.content;

import com.valvotra.thesign.resources.Image;

import app.graphics.paint.Brush;

/**
 * Supplies the image and brush used to draw animated content.
 */
public interface AnimatedContentSource {
    Image.AsyncImage asyncImage();

    Brush brush();
}
