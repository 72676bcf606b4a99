package app.ui.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.resources2.ResourceCatalog;

import catalog.ResourceCatalogKey;

import com.valvotra.thesign.resources.Image;

import kh0.signature.HashCombiner;

public abstract class ImageSource {

    /**
     * Each branch opens and closes its own replace group, so group starts and ends stay paired.
     */
    public final Image resolveImage(Composer composer) {
        if (this instanceof AsyncPhotoState) {
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(681832813);
            Image photoImage = ((AsyncPhotoState) this).image;
            composerImpl.endReplaceGroup();
            return photoImage;
        }

        // Neither class overrides equals, so only the DEFAULT object itself matches.
        if (equals(ResourceImageSource.DEFAULT)) {
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(681834393);
            ResourceCatalog catalog = (ResourceCatalog) composerImpl.consume(ResourceCatalogKey.KEY);
            Image.ResourceImage image = catalog.getLogoW();
            composerImpl.endReplaceGroup();
            return image;
        }

        // Any other subclass ends here.
        throw HashCombiner.applyFlags((ComposerImpl) composer, 681831826, false);
    }
}
