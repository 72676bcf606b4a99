/*
 * Pairs a normal and a selected image for one icon.
 */
package app.brand.icons;

import com.valvotra.thesign.resources.Image;

public interface IconPair {
    Image.ResourceImage getNormal();

    Image.ResourceImage getSelected();
}
