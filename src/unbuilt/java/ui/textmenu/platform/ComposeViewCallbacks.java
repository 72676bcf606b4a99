/*
 * Callbacks over an ActionModeController, picked by kind: 0 runs a given function on the view's
 * thread, 1 and 2 invalidate the current action mode or its content rectangle when one exists, and
 * any other kind clears the controller's state holder and returns a new z_2 built from the
 * controller.
 */
package ui.textmenu.platform;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

import androidx.compose.foundation.lazy.layout.z_2;

import app.compose.view.ActionRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeViewCallbacks implements Function1
{

    public final int kind;
    public final ActionModeController owner;

    public ComposeViewCallbacks(ActionModeController owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj)
    {
        switch(kind)
        {
            case 0:
            {
                Function0 function = (Function0)obj;
                View view = owner.view;
                Handler hand = view.getHandler();
                Looper looper;
                // A view with no handler yields a null looper; on a thread without a looper,
                // Looper.myLooper() is also null, so the function then runs directly on the
                // calling thread.
                if(hand == null)
                    looper = null;
                else
                    looper = hand.getLooper();
                // run directly on the view's thread, otherwise post to it
                if(looper == Looper.myLooper())
                {
                    function.invoke();
                } else
                {
                    // If the view has no handler here, the function is neither run nor queued;
                    // otherwise it is posted wrapped in ActionRunnable kind 4.
                    Handler handler = view.getHandler();
                    if(handler != null)
                        handler.post(new ActionRunnable(4, function));
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                ActionMode actionMode = owner.actionMode;
                if(actionMode != null)
                    actionMode.invalidate();
                return Unit.INSTANCE;
            }
            case 2:
            {
                ActionMode actionMode = owner.actionMode;
                if(actionMode != null)
                    actionMode.invalidateContentRect();
                return Unit.INSTANCE;
            }
            default:
            {
                ActionModeController controller = owner;
                controller.stateHolder.clear();
                return new z_2(controller, 7);
            }
        }
    }
}
