/*
 * Runs sessions and renders their content. `runSession` wraps the source in a `ScopeCloser` and
 * runs a `StateRestoreLambda` for this host through the `ExclusiveLock`. `showContent` reads
 * `holder` and renders through the `ShapeHolder` only once it holds a `ScopeCloser`, passing that
 * closer's source along. `holder` starts as null, so until it is set `showContent` draws nothing
 * and only re-registers itself. Each pass ends by handing Compose a `ReentryAction` that calls
 * `showContent` again with the same content.
 */
package app.session.ui;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.z2_2;

import app.continuation.ContinuationFrame;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.sync.ExclusiveLock;
import app.ui.shape.ShapeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentHost implements app.session.ui.SessionRunner {

    public final ShapeHolder renderer;

    public final ExclusiveLock composeScopeHolder;
    /**
     * Snapshot state read inside `showContent`, so a change to the current `ScopeCloser` triggers
     * recomposition.
     */
    public final MutableState holder;

    public ContentHost(ShapeHolder renderer) {
        this.renderer = renderer;
        this.composeScopeHolder = new ExclusiveLock();
        this.holder = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override // app.session.ui.SessionRunner
    public final Object runSession(SessionSource sessionSource, ContinuationFrame continuation) {
        ScopeCloser scopeCloser = new ScopeCloser(sessionSource);
        StateRestoreLambda restoreLambda = new StateRestoreLambda(this, scopeCloser, null);
        Object result = ExclusiveLock.runExclusive(this.composeScopeHolder, restoreLambda, continuation);
        // A suspension marker is passed through so the caller suspends; any completed result is
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void showContent(final Function0 content, Composer composer, final int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(723898654);
        // 32 is ORed in when the host changed and 16 when it did not. With changed = 2 and the
        // same host, dirty = 18, and 18 & 19 == 18, so `shouldExecute` is told that nothing
        // changed.
        int dirty = (composerImpl.changed(this) ? 32 : 16) | changed;
        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            ScopeCloser value = (ScopeCloser) ((z2_2) this.holder).getValue();
            if (value != null) {
                this.renderer.render(value, value.source, content, composerImpl, 384);
            } else {
                // No active session yet: only schedule this call again for the next recomposition.
                ScopeUpdateScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ReentryAction(this, content, changed, 0));
                    return;
                }
                return;
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Reached after rendering or skipping. The kind-1 `ReentryAction` is registered here,
        // although both kinds rerun `showContent` the same way.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ReentryAction(this, content, changed, 1));
        }
    }
}
