/*
 * Shader brush for a linear gradient whose start and end are packed x/y offsets, where any
 * coordinate set to positive infinity stands for the matching edge of the draw area. createShader
 * resolves those against the packed size it is given and passes the packed points, the colors and
 * the stops to ClipShapes.linearGradientShader. equals, hashCode and toString use the same four
 * fields.
 */
package app.graphics.paint;

import android.graphics.Shader;

import java.util.ArrayList;

import androidx.compose.ui.geometry.Offset;

import kh0.signature.HashCombiner;

public final class LinearGradientShader extends ShaderBrush {
    /**
     * The lists are kept as given; equals compares them by content, so two brushes whose lists
     * hold equal elements are equal even if the list objects differ.
     */
    public final ArrayList colors;
    public final long endOffset;
    public final long startOffset;
    public final ArrayList stops;

    public LinearGradientShader(ArrayList arrayList, ArrayList arrayList2, long j, long j2) {
        this.colors = arrayList;
        this.stops = arrayList2;
        this.startOffset = j;
        this.endOffset = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearGradientShader)) {
            return false;
        }
        LinearGradientShader linearGradientShader = (LinearGradientShader) obj;
        return this.colors.equals(linearGradientShader.colors) && this.stops.equals(linearGradientShader.stops) && Offset.areEqual(this.startOffset, linearGradientShader.startOffset) && Offset.areEqual(this.endOffset, linearGradientShader.endOffset);
    }

    @Override
    public final int hashCode() {
        // Folds colors, stops, start and end in that order with multiplier 31, so brushes that are
        // equal also hash equally.
        return Integer.hashCode(0) + HashCombiner.combineLongHash(HashCombiner.combineLongHash(HashCombiner.combineListHash(this.stops, this.colors.hashCode() * 31, 31), 31, this.startOffset), 31, this.endOffset);
    }

    @Override
    public final String toString() {
        // an offset is printed only when both of its packed coordinates are finite
        long j = this.startOffset;
        // The mask keeps each half's exponent bits, and the XOR zeros a half only when all of them
        // are set (infinity or NaN). Subtracting 1 from each half then sets that half's sign bit
        // only if the half was zero, so the test passes just when both halves are finite.
        String start = ((((j & 0x7f8000007f800000L) ^ 0x7f8000007f800000L) - 4294967297L) & 0x8000000080000000L) == 0L
                ? "start=" + Offset.format(j) + ", " : "";
        long j2 = this.endOffset;
        String end = ((((j2 & 0x7f8000007f800000L) ^ 0x7f8000007f800000L) - 4294967297L) & 0x8000000080000000L) == 0L
                ? "end=" + Offset.format(j2) + ", " : "";
        return "LinearGradient(colors=" + this.colors + ", stops=" + this.stops + ", " + start + end + "tileMode=Clamp)";
    }

    @Override
    public final Shader createShader(long j) {
        float f;
        float f2;
        float f3;
        float f4;
        long j2 = this.startOffset;
        // The high 32 bits of each packed offset hold x and the low 32 bits hold y.
        boolean startXUnset = Float.intBitsToFloat((int) (j2 >> 32)) == Float.POSITIVE_INFINITY;
        long j3 = j >> 32;
        if (startXUnset) {
            // An infinite start x takes x from j, the packed size: with size 100x50, start (inf,
            // 0) becomes (100, 0), and end (inf, inf) becomes (100, 50).
            f = Float.intBitsToFloat((int) j3);
        } else {
            f = Float.intBitsToFloat((int) (j2 >> 32));
        }
        long j4 = j2 & 4294967295L;
        if (Float.intBitsToFloat((int) j4) == Float.POSITIVE_INFINITY) {
            f2 = Float.intBitsToFloat((int) (j & 4294967295L));
        } else {
            f2 = Float.intBitsToFloat((int) (j2 & 4294967295L));
        }
        long j5 = this.endOffset;
        if (Float.intBitsToFloat((int) (j5 >> 32)) == Float.POSITIVE_INFINITY) {
            f3 = Float.intBitsToFloat((int) j3);
        } else {
            f3 = Float.intBitsToFloat((int) (j5 >> 32));
        }
        long j6 = j5 & 4294967295L;
        if (Float.intBitsToFloat((int) j6) == Float.POSITIVE_INFINITY) {
            f4 = Float.intBitsToFloat((int) (j & 4294967295L));
        } else {
            f4 = Float.intBitsToFloat((int) (j5 & 4294967295L));
        }
        // x is packed into the high half and y into the low half; masking the low int keeps its
        // sign extension from overwriting x.
        return ClipShapes.linearGradientShader(((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L), ((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L), this.colors, this.stops);
    }
}
