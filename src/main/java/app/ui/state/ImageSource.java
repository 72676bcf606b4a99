/*
 * Maps an image source to an Image inside a Compose composition. AsyncPhotoState yields its own
 * image, the DEFAULT ResourceImageSource yields the logo from the resource catalog provided to the
 * composition, and any other source throws. Each branch opens and closes its own replace group
 * under a distinct key.
 */
package app.ui.state;

import androidx.compose.runtime.Composer;

import app.lazy2.IllegalArgumentFailure;
import app.resources.LocalResourceCatalogKt;
import app.resources.ResourceCatalog;

import com.valvotra.thesign.resources.Image;

public abstract class ImageSource {

    public final Image resolveImage(Composer composer) {
        if (this instanceof AsyncPhotoState) {
            composer.startReplaceGroup(681832813);
            Image photoImage = ((AsyncPhotoState) this).getImage();
            composer.endReplaceGroup();
            return photoImage;
        }

        // ImageSource and ResourceImageSource inherit Object.equals, so a ResourceImageSource
        // matches here only if it is DEFAULT itself.
        if (equals(ResourceImageSource.DEFAULT)) {
            composer.startReplaceGroup(681834393);
            ResourceCatalog catalog = composer.consume(LocalResourceCatalogKt.getLocalResourceCatalog());
            Image.ResourceImage image = catalog.getLogoW();
            composer.endReplaceGroup();
            return image;
        }

        composer.startReplaceGroup(681831826);
        composer.endReplaceGroup();
        // Any other ResourceImageSource instance or other subtype ends up here.
        throw new IllegalArgumentFailure(0);
    }
}
