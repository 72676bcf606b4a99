/*
 * Contract for factories that build, during composition, the secondary icon content spec and the
 * primary icon style content.
 */
package app.style;

import androidx.compose.runtime.Composer;

import buttons.IconContentSpec;
import app.ui.button2.IconStyleContent;

public interface StyleProvider
{


    IconContentSpec createSecondary(Composer composer);

    IconStyleContent createPrimary(Composer composer, int changed);
}
