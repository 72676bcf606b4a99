/*
 * Stateless singleton exposing two preset factories: compactSpec is SECOND (kind 1) and largeSpec
 * is THIRD (kind 2).
 */
package specs;

import app.fennotec.AppearanceMarker;

public final class DefaultSpecs implements AppearanceMarker {
    public static final DefaultSpecs INSTANCE = new DefaultSpecs();
    public static final SpecFactory compactSpec = SpecFactory.SECOND;
    public static final SpecFactory largeSpec = SpecFactory.THIRD;
}
