/*
 * Combines Decoder and CompositeDecoder and exposes the decoded root JsonElement.
 */
package app.serialization2;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public interface JsonPolymorphic extends Decoder, CompositeDecoder {
    JsonElement getRoot();
}
