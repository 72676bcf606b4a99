/*
 * Metadata subtype that adds no fields or behaviour.
 */
package bitmap.cache;

import coil.decode.ImageSource.Metadata;

public final class EmptyResult extends Metadata {
}
