/*
 * Pointer handling for a pressable node built on ListModifier, tracking one pressed pointer from
 * down to release or cancel. On the Main pass, a new press is consumed and recorded in
 * pendingPointer, and when capturing is set a press interaction goes out at once or through a
 * delayed job. Later events either cancel the press, when changes are consumed or leave the bounds
 * widened to the minimum touch size, or release it once every change reports isHandled, running
 * tapToScrollThreshold. The Final pass and onCancel can also reset the press, and key-up runs the
 * same callback.
 */
package app.ui.scroll;

import android.view.KeyEvent;

import app.coroutine.CoroutineBridge;
import kotlinx.coroutines.Job;
import app.gestures.GestureUtils;
import app.interaction.ScrollEvent;
import flow.events.ScrollStateRef;
import app.nested.LocalNestedScrollConnection;
import app.nested.PointerSize;
import androidx.compose.ui.input.pointer.PointerInputChange;
import app.pointer.PointerEventBatch;
import androidx.compose.ui.input.pointer.PointerEventPass;
import app.pointer.PointerNodeRef;
import app.pointer.PointerUtils;
import app.semantics.ElementRole;
import app.ui.nodes.ViewUtils2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class PressableScrollNode extends ListModifier {
    /**
     * Change that started the current press; null means no press is being tracked, and every reset
     * path sets it back to null before calling onPointerReset.
     */
    public PointerInputChange pendingPointer;

    public PressableScrollNode(ScrollStateRef interactions, NodeFactory nodeFactory, boolean useIndication, boolean enabled, String label, ElementRole role, Function0 onClick) {
        super(interactions, nodeFactory, useIndication, enabled, label, role, onClick);
    }

    @Override
    public final void handlePointerEvent(PointerEventBatch pointerEventBatch, PointerEventPass pointerEventPass, long bounds) {
        // The parent handler runs first on every pass, before any press tracking here.
        super.handlePointerEvent(pointerEventBatch, pointerEventPass, bounds);
        PointerEventPass mainPass = PointerEventPass.Main;
        // i is shared by the loops below; each path that uses it starts from 0 and uses it in only
        // one loop.
        int i = 0;
        if (pointerEventPass == mainPass) {
            PointerInputChange pointerChange = this.pendingPointer;
            // A press is already open, so this event either keeps it, cancels it or completes it.
            if (pointerChange != null) {
                List changes = pointerEventBatch.changes;
                int size = changes.size();
                for (int i2 = 0; i2 < size; i2++) {
                    // The first change whose isHandled is false means the press is still ongoing;
                    // only then are the cancel conditions checked, and the outer loop ends there.
                    if (!PointerUtils.isHandled((PointerInputChange) changes.get(i2))) {
                        long packedSize = ((PointerSize) ViewUtils2.getLocal(this, LocalNestedScrollConnection.key)).packedSize();
                        long minimumSize = ViewUtils2.getNode(this).coordinates.toSize(packedSize);
                        // half of the size missing on each axis extends the touch bounds
                        float halfWidth = Math.max(0.0f, Float.intBitsToFloat((int) (minimumSize >> 32)) - (int) (bounds >> 32)) / 2.0f;
                        float halfHeight = Math.max(0.0f,
                                Float.intBitsToFloat((int) (minimumSize & 0xffffffffL)) - (int) (bounds & 0xffffffffL)) / 2.0f;
                        // Example: a 48x48 minimum size on a 40x60 node gives halfWidth (48-40)/2
                        // = 4 and halfHeight max(0, 48-60)/2 = 0, so the touch area grows by 4 on
                        // each side horizontally only; the two floats are packed width-high and
                        // height-low, like the bounds.
                        long extension = (long) Float.floatToRawIntBits(halfWidth) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL;
                        int changeCount = changes.size();
                        for (; i < changeCount; i++) {
                            PointerInputChange change = (PointerInputChange) changes.get(i);
                            // Any consumed change, or any change outside the widened bounds,
                            // cancels the press without a click.
                            if (change.isConsumed() || PointerUtils.isOutsideBounds(change, bounds, extension)) {
                                this.pendingPointer = null;
                                onPointerReset();
                                return;
                            }
                        }
                        // No cancel condition held, so the press stays open for the next event.
                        return;
                    }
                }
                ((PointerInputChange) changes.get(0)).consume();
                // Reached only when every change is handled: the first change was consumed and,
                // with capturing set, the press is released.
                if (this.capturing) {
                    long pointerId = pointerChange.id;
                    ScrollStateRef interactions = this.node;
                    if (interactions != null) {
                        Job pressJob = this.job;
                        // A still-active press job takes the DelayedReleaseLambda path with the
                        // pointer id; otherwise only a recorded pendingEvent gets a ReleaseLambda,
                        // and with neither, nothing is emitted.
                        if (pressJob != null && pressJob.isActive()) {
                            CoroutineBridge.launch$default(scope(), null, new DelayedReleaseLambda(this, pointerId, interactions, null), 3);
                        } else {
                            ScrollEvent scrollEvent = this.pendingEvent;
                            if (scrollEvent != null) {
                                CoroutineBridge.launch$default(scope(), null, new ReleaseLambda(null, interactions, scrollEvent), 3);
                            }
                        }
                        // Cleared whichever release path ran, so this node never releases the same
                        // event twice.
                        this.pendingEvent = null;
                    }
                    // Runs whenever capturing is set, even when node is null, after any release
                    // was launched.
                    this.tapToScrollThreshold.invoke();
                }
                // The press is closed whether or not capturing was set.
                this.pendingPointer = null;
                return;
            }
            // No press is open: a new one starts only when GestureUtils.isPressed accepts the
            // batch, and its first change is consumed and remembered even if capturing is off or
            // node is null.
            if (GestureUtils.isPressed(pointerEventBatch, true)) {
                PointerInputChange pointerChange3 = (PointerInputChange) pointerEventBatch.changes.get(0);
                pointerChange3.consume();
                this.pendingPointer = pointerChange3;
                if (this.capturing) {
                    long j3 = pointerChange3.id;
                    ScrollStateRef interactions = this.node;
                    if (interactions != null) {
                        ScrollEvent scrollEvent = new ScrollEvent(j3);
                        // With shouldHandlePress true, the press interaction goes out from a job
                        // kept in this.job, which the release path above checks; pendingEvent is
                        // not set on this path.
                        if (shouldHandlePress()) {
                            this.job = CoroutineBridge.launch$default(scope(), null, new DelayedPressLambda(interactions, scrollEvent, this, null), 3);
                            return;
                        }
                        // Otherwise the event is recorded for a later ReleaseLambda and the press
                        // interaction launches at once.
                        this.pendingEvent = scrollEvent;
                        CoroutineBridge.launch$default(scope(), null, new PressLambda(null, interactions, scrollEvent), 3);
                        return;
                    }
                }
            }
        } else if (pointerEventPass == PointerEventPass.Final && this.pendingPointer != null) {
            List changes = pointerEventBatch.changes;
            int size3 = changes.size();
            for (; i < size3; i++) {
                PointerInputChange pointerChange4 = (PointerInputChange) changes.get(i);
                if (pointerChange4.isConsumed() && !pointerChange4.equals(this.pendingPointer)) {
                    this.pendingPointer = null;
                    onPointerReset();
                    return;
                }
            }
        }
    }

    @Override
    public final PointerNodeRef pointerNode() {
        return null;
    }

    @Override
    public final boolean handleKeyDown(KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final void handleKeyUp(KeyEvent keyEvent) {
        // Every key-up runs tapToScrollThreshold, with no check of the key or of capturing.
        this.tapToScrollThreshold.invoke();
    }

    @Override
    public final void onCancel() {
        // The parent's cancel runs first; onPointerReset is called only if a press was open, so a
        // cancel with no press does nothing more here.
        super.onCancel();
        if (this.pendingPointer != null) {
            this.pendingPointer = null;
            onPointerReset();
        }
    }
}
