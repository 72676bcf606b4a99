package assets;

import com.valvotra.thesign.resources.Image.ResourceImage;

import app.resources2.Layout2;
import app.resources2.ThemeProvider;

import pl.jaltavik.eobuwieapp.R;

/**
 * Supplies the logo animation in two variants, each a JSON animation paired with a drawable frame.
 */
public final class LogoAnimationSource implements ThemeProvider {

    /**
     * Shared single instance.
     */
    public static final LogoAnimationSource INSTANCE = new LogoAnimationSource();

    public static final Layout2 lightAnimation =
            new Layout2("logo_anim_light_mod.json", new ResourceImage(R.drawable.logo_anim_light_frame_mod, null));
    public static final Layout2 darkAnimation =
            new Layout2("logo_anim_dark_mod.json", new ResourceImage(R.drawable.logo_anim_dark_frame_mod, null));

    @Override
    public final Layout2 getPrimaryTheme() {
        // The primary theme returns the dark animation.
        return darkAnimation;
    }

    @Override
    public final Layout2 getSecondaryTheme() {
        // The secondary theme returns the light animation.
        return lightAnimation;
    }
}
