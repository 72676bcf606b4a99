/*
 * Disposable-effect result whose dispose() work is chosen by kind, with target cast to the type
 * that kind expects. Kind 0 calls b() on a LauncherHolder's launcher, 1 and 2 call e() on a
 * BackCallback or PredictiveBackCallback, 3 calls release() on a LayoutDirectionState, and any
 * other kind invokes the b function of a w1_2.
 */
package activity.compose;

import androidx.compose.runtime.DisposableEffectResult;

import activity.result.h;

import h2.w1_2;

public final class DisposableAction implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposableAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        switch (this.kind) {
            case 0:
                h activityLauncher = ((LauncherHolder) this.target).launcher;
                // A holder whose launcher was never set makes dispose throw IllegalStateException.
                if (activityLauncher == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                activityLauncher.b();
                return;
            case 1:
                ((BackCallback) this.target).e();
                return;
            case 2:
                ((PredictiveBackCallback) this.target).e();
                return;
            case 3:
                ((LayoutDirectionState) this.target).release();
                return;
            default:
                ((w1_2) this.target).b.invoke();
                return;
        }
    }
}
