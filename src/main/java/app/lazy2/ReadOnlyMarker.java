/*
 * Element-less annotation; with no @Retention it defaults to CLASS retention, so reflection cannot
 * read it at runtime.
 */
package app.lazy2;

public @interface ReadOnlyMarker {
}
