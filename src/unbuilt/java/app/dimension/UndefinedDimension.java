/*
 * Marker with no state, shared through INSTANCE. It prints as Dimension.Undefined and uses
 * identity equality, since equals is not overridden.
 */
package app.dimension;

import com.facebook.imagepipeline.nativecode.b_2;

public final class UndefinedDimension extends b_2 {
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
