/*
 * Declares a final class with no declared members, so it carries no state or behaviour.
 */
package app.misc;

public final class EmptyMarker {}
