/*
 * Implements IconPair with the plain, non-colored club gold logos: each instance creates its dark
 * and light ResourceImage once, and getNormal and getSelected return those same two objects on
 * every call.
 */
package app.brand.icons;

import com.valvotra.thesign.resources.Image;

import pl.jaltavik.eobuwieapp.R;

public final class ClubGoldLogos implements IconPair {
    public final Image.ResourceImage darkLogo = new Image.ResourceImage(R.drawable.ic_logo_club_gold_dark, null);
    public final Image.ResourceImage lightLogo = new Image.ResourceImage(R.drawable.ic_logo_club_gold_light, null);

    @Override // app.brand.icons.IconPair
    public final Image.ResourceImage getNormal() {
        return this.darkLogo;
    }

    @Override // app.brand.icons.IconPair
    public final Image.ResourceImage getSelected() {
        return this.lightLogo;
    }
}
