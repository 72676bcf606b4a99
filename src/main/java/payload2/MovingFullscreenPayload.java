/*
 * Records a move of the fullscreen view from one state to another as a "movingFullscreen" payload,
 * with equals and hashCode based on both states so payloads for the same transition compare equal.
 * oldState may be null and then maps to a null value.
 */
package payload2;

import java.util.LinkedHashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;
import fullscreen2.MovingFullscreenState;

public final class MovingFullscreenPayload implements Payload {
    public final MovingFullscreenState newState;
    public final MovingFullscreenState oldState;

    public MovingFullscreenPayload(MovingFullscreenState oldState, MovingFullscreenState newState) {
        this.oldState = oldState;
        this.newState = newState;
    }

    @Override
    public final LinkedHashMap toMap() {
        String name;
        MovingFullscreenState movingFullscreenState = this.oldState;
        if (movingFullscreenState != null) {
            name = movingFullscreenState.name();
        } else {
            name = null;
        }
        // Both states are written by their name(); oldState is null-checked but newState is
        // dereferenced directly, so toMap needs a non-null newState.
        LinkedHashMap linkedMapOf = MapsKt.linkedMapOf(new Pair[]{
                new Pair("oldState", name),
                new Pair("newState", this.newState.name())
        });
        return linkedMapOf;
    }

    @Override
    public final String getType() {
        return "movingFullscreen";
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        boolean b = object instanceof MovingFullscreenPayload;
        if (!b) {
            return false;
        }
        MovingFullscreenPayload other = (MovingFullscreenPayload) object;
        // States are compared by reference, so two payloads are equal only when they hold the very
        // same state objects, nulls included.
        if (this.oldState != other.oldState) {
            return false;
        }
        if (this.newState != other.newState) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme with 0 for a null state; with both states null the
        // result is 0 * 31 + 0 = 0. Identical states give identical codes, so this agrees with
        // equals.
        int hashCode;
        MovingFullscreenState movingFullscreenState = this.oldState;
        if (movingFullscreenState == null) {
            hashCode = 0;
        } else {
            hashCode = movingFullscreenState.hashCode();
        }
        MovingFullscreenState newState = this.newState;
        return hashCode * 31 + (newState != null ? newState.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // StringBuilder.append(Object) writes "null" for a missing state, so a null oldState
        // prints as oldState=null instead of throwing.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MovingFullscreenPayload(oldState=");
        stringBuilder.append(this.oldState);
        stringBuilder.append(", newState=");
        stringBuilder.append(this.newState);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
