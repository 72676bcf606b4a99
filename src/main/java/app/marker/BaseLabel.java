/*
 * Member-free abstract class serving only as a supertype.
 */
package app.marker;

public abstract class BaseLabel {}
