package app.navigation7;

import androidx.compose.runtime.l0_2;

/**
 * For callers that require a disposable but have nothing to release.
 */
public final class NoOpDisposable implements l0_2 {
    @Override // androidx.compose.runtime.l0_2
    public final void dispose() {
    }
}
