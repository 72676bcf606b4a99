/*
 * ValueSource that always reports EffectHolder.first. Its constructor reads the SpacingFactory
 * from StateKeys.stateTwo and asks it for spacing tokens and then elevation tokens.
 */
package app.effect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import app.theme.spacing.SpacingFactory;
import app.theme7.StateKeys;
import app.theme7.ValueSource;

public final class OrderedEffect implements ValueSource {
    public final EffectHolder holder;

    public OrderedEffect(Composer composer) {
        this.holder = EffectHolder.first;
        CompositionLocal compositionLocal = StateKeys.stateTwo;

        // Spacing-then-elevation order is what sets this apart from ReversedEffect; neither result
        // is stored.
        Composer composerImpl = composer;
        ((SpacingFactory) composerImpl.consume(compositionLocal)).createSpacingTokens(composer);
        ((SpacingFactory) composerImpl.consume(compositionLocal)).createElevationTokens(composer);
    }

    @Override
    public final EffectHolder getSource() {
        return this.holder;
    }
}
