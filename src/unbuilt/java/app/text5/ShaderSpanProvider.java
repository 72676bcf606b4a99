/*
 * Defers shader creation: invoke casts the stored brush to ShaderFactory and builds a shader for
 * the stored size, so any other brush kind fails with a ClassCastException.
 */
package app.text5;

import kotlin.jvm.functions.Function0;

import graphics.ShaderFactory;
import graphics.ClipShapes;

public final class ShaderSpanProvider implements Function0 {

    public final ClipShapes brush;
    public final long size;
    public ShaderSpanProvider(ClipShapes clipShapes, long j) {
        this.brush = clipShapes;
        this.size = j;
    }

    @Override
    public final Object invoke() {
        return ((ShaderFactory) this.brush).createShader(this.size);
    }
}
