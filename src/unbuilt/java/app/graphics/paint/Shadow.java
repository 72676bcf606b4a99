/*
 * Immutable shadow description made of a packed color, a packed offset and a blur radius, compared
 * and hashed by value. None is the shared default, with zero blur and a 0L offset.
 */
package app.graphics.paint;

import app.codec.HashMixer;
import app.lazy2.UnsignedLong;

import kh0.signature.HashCombiner;

import androidx.compose.ui.geometry.Offset;

public final class Shadow {
    public static final Shadow None;
    public final float blurRadius;
    public final long color;
    public final long offset;

    static {
        long black = ClipShapes.color(4278190080L);
        None = new Shadow(0.0f, black, 0L);
    }

    /**
     * The arguments come in the order blur, color, offset, which differs from the field order.
     */
    public Shadow(float f, long j, long j2) {
        this.color = j;
        this.offset = j2;
        this.blurRadius = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shadow)) {
            return false;
        }
        Shadow shadow = (Shadow) obj;
        // The blur radius is compared with ==, so a NaN radius never matches and 0.0 matches -0.0.
        return Brush.colorsEqual(this.color, shadow.color) && Offset.areEqual(this.offset, shadow.offset) && this.blurRadius == shadow.blurRadius;
    }

    public final int hashCode() {
        int stability = Brush.stability;
        UnsignedLong.Companion companion = UnsignedLong.Companion;
        // Combines the color, then the offset, then adds the blur hash, using the same three
        // fields that equals compares.
        return Float.hashCode(this.blurRadius) + HashCombiner.combineLongHash(Long.hashCode(this.color) * 31, 31, this.offset);
    }

    public final String toString() {
        StringBuilder sbD = new StringBuilder("Shadow(color=");
        HashMixer.appendLong(this.color, ", offset=", sbD);
        sbD.append((Object) Offset.format(this.offset));
        sbD.append(", blurRadius=");
        return org.bouncycastle.jcajce.provider.asymmetric.a_2.d(sbD, this.blurRadius, ')');
    }
}
