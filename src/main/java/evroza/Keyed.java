/*
 * Empty interface with no methods, constants or supertypes declared.
 */
package evroza;

public interface Keyed {
}
