/*
 * Wires one View to a text action mode through ComposeViewCallbacks objects that hold a reference
 * back to this controller and read its view and actionMode fields. The constructor builds three of
 * them, of kinds 0, 1 and 2, and keeps onChanged and onDispose as given. runSession wraps each
 * source in a RunSessionBlock and runs it through LazyState.mutate on sessionMutex.
 */
package ui.textmenu.platform;

import android.view.ActionMode;
import android.view.View;

import app.callbacks4.SnapshotStateHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.jobs.JobHandle;
import app.session.ui.SessionRunner;
import app.session.ui.SessionSource;
import app.ui.scroll.LazyState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionModeController
    implements SessionRunner
{

    public final ComposeViewCallbacks invalidator;

    public final ComposeViewCallbacks invalidatorRect;

    public JobHandle job;

    public final Function1 onChanged;

    public final Function0 onDispose;

    /**
     * Each runSession call goes through this one LazyState instance.
     */
    public final LazyState sessionMutex = new LazyState();

    public final SnapshotStateHolder stateHolder;

    /**
     * invalidator and invalidatorRect read this field, and both do nothing while it is null.
     */
    public ActionMode actionMode;

    public final View view;

    public ActionModeController(View view, Function1 function1, Function0 function0)
    {
        this.view = view;
        onChanged = function1;
        onDispose = function0;
        // stateHolder is given the kind 0 callback, which runs work on the view's thread.
        stateHolder = new SnapshotStateHolder(new ComposeViewCallbacks(this, 0));
        // Kind 1 calls invalidate and kind 2 calls invalidateContentRect on the current
        // actionMode.
        invalidator = new ComposeViewCallbacks(this, 1);
        invalidatorRect = new ComposeViewCallbacks(this, 2);
    }

    @Override
    public final Object runSession(SessionSource sessionsource, SuspendLambda suspendlambda)
    {
        RunSessionBlock block = new RunSessionBlock(this, sessionsource, null);
        Object result = LazyState.mutate(sessionMutex, block, suspendlambda);
        // Any finished result is reported as Unit; only the suspension marker is passed through.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
