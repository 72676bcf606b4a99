package app.serialization2;

import decoding.CompositeDecoder;
import decoding.Decoder;

/**
 * A decoder that is also a composite decoder and exposes the tree it reads from.
 */
public interface JsonPolymorphic extends Decoder, CompositeDecoder {
    /**
     * The element this decoder walks.
     */
    JsonElement getRoot();
}
