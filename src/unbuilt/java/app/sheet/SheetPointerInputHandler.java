/*
 * Handles pointer input for four unrelated targets, chosen by the variant given with the target at
 * construction. invoke casts target to the type its variant expects and runs one suspending
 * gesture call with the pointer scope and continuation. It returns COROUTINE_SUSPENDED when that
 * call suspended, or Unit for any other result. A target of the wrong type for its variant fails
 * with ClassCastException.
 */
package app.sheet;

import a2.g0_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.gestures.GestureLambda;

import app.bridge.reference.i1_2;
import app.bridge.reference.o1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import w.m3_2;
import w.r3_2;

public final class SheetPointerInputHandler implements PointerInputEventHandler {
    public final int variant;
    public final Object target;

    public SheetPointerInputHandler(Object target, int i) {
        this.variant = i;
        this.target = target;
    }

    @Override
    public final Object invoke(g0_2 pointerScope, Continuation continuation) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                {
                    // Variant 0 wraps the Function0 target in GestureLambda kind 5 and passes it
                    // to r3_2.d with the literal 7.
                    Function0 onTap = (Function0) target;
                    Object result = r3_2.d(pointerScope, null, new GestureLambda(5, onTap), continuation, 7);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 1:
                {
                    // Variant 1 builds a function reference to tryShowContextMenu on the o0.g_2
                    // target, wraps it in m0.b_2, and hands it to rl0.x_2.i.
                    o0.d_2 showContextMenu = new o0.d_2(1, (o0.g_2) target, o0.g_2.class, "tryShowContextMenu",
                            "tryShowContextMenu-k-4lQ0M(J)V", 0, 0);
                    Object result = rl0.x_2.i(pointerScope, new m0.b_2(showContextMenu, null), continuation);
                    if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = Unit.INSTANCE;
                    }
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 2:
                {
                    // Variant 2 runs an i1_2 block, built from the pointer scope and the o1_2
                    // target, through yi0.f0_2.j.
                    o1_2 selectionTarget = (o1_2) target;
                    Object result = yi0.f0_2.j(new i1_2(pointerScope, selectionTarget, null), continuation);
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    if (result != suspended) {
                        result = Unit.INSTANCE;
                    }
                    return result != suspended ? Unit.INSTANCE : result;
                }
            default:
                {
                    // Every other variant builds a press handler and a tap handler from the same
                    // u.g0_2 node and passes both in one m3_2 block to yi0.f0_2.j.
                    u.g0_2 node = (u.g0_2) target;
                    u.f0_2 onPress = new u.f0_2(node, null);
                    rj.h onTap = new rj.h(node, 6);
                    n9.r_2 defaultGesture = r3_2.a;
                    Object result = yi0.f0_2.j(new m3_2(pointerScope, onPress, null, null, onTap, null), continuation);
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    if (result != suspended) {
                        result = Unit.INSTANCE;
                    }
                    return result != suspended ? Unit.INSTANCE : result;
                }
        }
    }
}
