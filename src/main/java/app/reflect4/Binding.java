/*
 * Pairs a type and a baseType with the Glide ResourceDecoder for them; all three final fields are
 * set only by the constructor.
 */
package app.reflect4;

import com.bumptech.glide.load.ResourceDecoder;

public final class Binding {
    public final ResourceDecoder descriptor;
    public final Class type;
    public final Class baseType;

    public Binding(Class type, Class baseType, ResourceDecoder descriptor) {
        this.type = type;
        this.baseType = baseType;
        this.descriptor = descriptor;
    }
}
