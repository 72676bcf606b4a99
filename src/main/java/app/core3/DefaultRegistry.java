/*
 * Empty final implementation of Registry; Registry.DEFAULT holds a shared instance.
 */
package app.core3;

public final class DefaultRegistry implements Registry {}
