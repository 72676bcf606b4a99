/*
 * Provides one shared, stateless instance that every style class uses as its spec.
 */
package compose.style;

public final class StyleSpec {

    public static final StyleSpec instance = new StyleSpec();
}
