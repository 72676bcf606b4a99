/*
 * Empty abstract base type with no members; subclasses only inherit it.
 */
package app.base3;

public abstract class BaseMarker {}
