/*
 * A DisposableEffectResult whose dispose does nothing, for effects needing no cleanup.
 */
package app.navigation7;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
    }
}
