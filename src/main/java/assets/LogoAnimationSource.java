/*
 * Supplies two fixed animation themes through ThemeProvider, each pairing an animation file name
 * with a still frame image. The themes are static constants shared through INSTANCE.
 */
package assets;

import com.valvotra.thesign.resources.Image.ResourceImage;

import app.resources2.AnimationTheme;
import app.resources2.ThemeProvider;

import pl.jaltavik.eobuwieapp.R;

public final class LogoAnimationSource implements ThemeProvider {

    public static final LogoAnimationSource INSTANCE = new LogoAnimationSource();

    public static final AnimationTheme lightAnimation =
            new AnimationTheme("logo_anim_light_mod.json", new ResourceImage(R.drawable.logo_anim_light_frame_mod, null));
    public static final AnimationTheme darkAnimation =
            new AnimationTheme("logo_anim_dark_mod.json", new ResourceImage(R.drawable.logo_anim_dark_frame_mod, null));

    @Override
    public final AnimationTheme getPrimaryTheme() {
        // The primary theme is the dark one and the secondary is the light one, so swapping these
        // changes what callers get first.
        return darkAnimation;
    }

    @Override
    public final AnimationTheme getSecondaryTheme() {
        return lightAnimation;
    }
}
