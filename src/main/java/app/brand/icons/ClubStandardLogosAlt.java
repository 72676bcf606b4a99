/*
 * Mirrors ClubStandardLogos, wrapping the standard club dark and light drawables in fresh
 * ResourceImage objects per instance and returning the dark one for the normal state and the light
 * one for selected.
 */
package app.brand.icons;

import com.valvotra.thesign.resources.Image;

import pl.jaltavik.eobuwieapp.R;

public final class ClubStandardLogosAlt implements IconPair {
    public final Image.ResourceImage darkLogo = new Image.ResourceImage(R.drawable.ic_logo_club_standard_dark, null);
    public final Image.ResourceImage lightLogo = new Image.ResourceImage(R.drawable.ic_logo_club_standard_light, null);

    @Override // app.brand.icons.IconPair
    public final Image.ResourceImage getNormal() {
        return this.darkLogo;
    }

    @Override // app.brand.icons.IconPair
    public final Image.ResourceImage getSelected() {
        return this.lightLogo;
    }
}
