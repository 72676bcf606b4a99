/*
 * Starts the pointer-input handling of a range slider. invoke bundles the two sources and three
 * states into a TextLayerData. It hands that bundle, with the pointer scope, the enabled flag, the
 * count and the remaining states, to an ExpandableTextKt block, which it runs through
 * CoroutineBridge.runScoped with the caller's continuation.
 */
package app.ui.slider;

import a2.g0_2;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.k3_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import lottie.text.TextLayerData;

import coroutine.CoroutineBridge;

import scroll.ScrollStateRef;

public final class RangeSliderPointerHandler implements PointerInputEventHandler {
    public final ScrollStateRef firstSource;
    public final ScrollStateRef secondSource;
    public final k3_2 firstState;
    public final k3_2 secondState;
    public final f1_2 thirdState;
    public final boolean enabled;
    public final int count;
    public final f1_2 fourthState;
    public final f1_2 fifthState;

    public RangeSliderPointerHandler(ScrollStateRef scrollStateRef, ScrollStateRef scrollStateRef2, f1_2 state, f1_2 state2, f1_2 mutableState, boolean z, int i, f1_2 mutableState2, f1_2 mutableState3) {
        this.firstSource = scrollStateRef;
        this.secondSource = scrollStateRef2;
        this.firstState = state;
        this.secondState = state2;
        this.thirdState = mutableState;
        this.enabled = z;
        this.count = i;
        this.fourthState = mutableState2;
        this.fifthState = mutableState3;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(g0_2 pointerInputScope, Continuation continuation) {
        ScrollStateRef scrollStateRef = this.firstSource;
        ScrollStateRef scrollStateRef2 = this.secondSource;
        k3_2 state = this.firstState;
        k3_2 state2 = this.secondState;
        f1_2 mutableState = this.thirdState;
        // firstState, secondState and thirdState are passed both inside the bundle and as separate
        // arguments; the trailing null fills the block's last parameter.
        Object objJ = CoroutineBridge.runScoped(new ExpandableTextKt(pointerInputScope, this.enabled, this.count, new TextLayerData(scrollStateRef, scrollStateRef2, state, state2, mutableState), this.firstState, this.fourthState, this.fifthState, this.secondState, this.thirdState, null), continuation);
        // If the run suspended, the suspension marker is passed up unchanged so the caller
        // suspends too; any other result is reported as Unit.
        return objJ == uf0.a_2.COROUTINE_SUSPENDED ? objJ : Unit.INSTANCE;
    }
}
