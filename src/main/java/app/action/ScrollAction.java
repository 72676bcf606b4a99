/*
 * Empty abstract class that declares no state or behavior of its own.
 */
package app.action;

public abstract class ScrollAction {}
