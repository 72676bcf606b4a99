/*
 * Singleton SpecMarker that also exposes the compact SizeResolver as a static constant.
 */
package app.measure2;

import app.design.compose.SpecMarker;

public final class DefaultSpec implements SpecMarker {

    public static final DefaultSpec INSTANCE = new DefaultSpec();

    public static final SizeResolver compactStrategy = SizeResolver.compactInstance;

}
