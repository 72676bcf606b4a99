/*
 * Holds a constant that packs one 32-bit value into both halves of a long, and adds a
 * size-animation modifier whose spec gets a packed size of 1 in each half.
 */
package androidx.compose.animation;

import app.unit.PackedValue;

import androidx.compose.ui.Modifier;

import app.animation.AnimationSpecs;
import androidx.compose.animation.core.AnimationSpec;

import app.datatypes.NavArgsDelegates;

public abstract class c_2 {
    public static final long a;

    static {
        // MIN_VALUE sign-extends to 0xFFFFFFFF80000000; masking leaves 0x80000000 in the low half,
        // so a becomes 0x8000000080000000.
        long unspecified = Integer.MIN_VALUE;
        // the same 32-bit value packed into the low and the high half
        a = unspecified & 0xffffffffL | unspecified << 32;
    }

    public static Modifier a(Modifier modifier) {
        long size = 1;
        // Size 1 packs to 0x0000000100000001.
        AnimationSpec spec = AnimationSpecs.create(1, new PackedValue(size & 0xffffffffL | size << 32));
        return NavArgsDelegates.wrap(modifier).then(new SizeAnimationModifierElement(spec));
    }
}
