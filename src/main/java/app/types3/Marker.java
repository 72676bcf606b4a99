/*
 * An empty type, used as the argument to ClassDescriptorBase.accept.
 */
package app.types3;

public interface Marker {
}
