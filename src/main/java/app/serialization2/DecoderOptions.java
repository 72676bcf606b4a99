/*
 * A mutable bag of JSON decoding settings with public fields and no logic; each field holds its
 * Java default, false or null, until it is set.
 */
package app.serialization2;

import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.modules.SerializersModule;

public final class DecoderOptions {
    public boolean ignoreUnknownKeys;
    public String classDiscriminator;

    public boolean useArrayPolymorphism;
    public boolean prettyPrint;
    public boolean isLenient;
    public SerializersModule serializersModule;
    public ClassDiscriminatorMode mode;

    public String prefix;
}
