/*
 * Disposable-effect result whose dispose() does nothing, whatever value kind holds, because its
 * switch has no cases.
 */
package activity.compose;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    public final int kind;

    public NoOpDisposable(int kind) {
        this.kind = kind;
    }

    private final void noOpStart() {
    }

    private final void noOpStop() {
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        switch (this.kind) {
        }
    }
}
