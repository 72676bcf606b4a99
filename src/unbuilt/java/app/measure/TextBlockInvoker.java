/*
 * Function2 that stores a style, two floats, a list of lines and an enabled flag, and replays a
 * call to d_2.f with them when Compose invokes it with a Composer and an Integer.
 */
package app.measure;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.lambdas.b2_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextBlockInvoker implements Function2 {
    public final b2_2 style;
    public final float fontSize;
    public final List lines;
    public final float lineHeight;
    public final boolean enabled;

    public TextBlockInvoker(b2_2 style, float f, List list, float f2, boolean z, int i) {
        this.style = style;
        this.fontSize = f;
        this.lines = list;
        this.lineHeight = f2;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast needs a Composer, and the getClass call below throws if the second argument is
        // null.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The input is the constant 1, so every invocation passes the same value whatever
        // arguments the object was built with.
        int updatedChangedFlags = c0_2.F(1);
        com.bumptech.glide.d_2.f(this.style, this.fontSize, this.lines, this.lineHeight, this.enabled, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
