/*
 * ValueSource that always reports EffectHolder.first. Its constructor reads the SpacingFactory
 * from StateKeys.stateTwo and asks it for elevation tokens and then spacing tokens.
 */
package app.effect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import app.theme.spacing.SpacingFactory;
import app.theme7.StateKeys;
import app.theme7.ValueSource;

public final class ReversedEffect implements ValueSource {
    public final EffectHolder holder;

    public ReversedEffect(Composer composer) {
        this.holder = EffectHolder.first;
        CompositionLocal compositionLocal = StateKeys.stateTwo;

        // Elevation-then-spacing order is what sets this apart from OrderedEffect; neither result
        // is stored.
        Composer composerImpl = composer;
        ((SpacingFactory) composerImpl.consume(compositionLocal)).createElevationTokens(composer);
        ((SpacingFactory) composerImpl.consume(compositionLocal)).createSpacingTokens(composer);
    }

    @Override
    public final EffectHolder getSource() {
        return this.holder;
    }
}
