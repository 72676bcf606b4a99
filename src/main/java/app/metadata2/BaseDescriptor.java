/*
 * Abstract base that implements Descriptor without supplying any of its methods.
 */
package app.metadata2;

public abstract class BaseDescriptor implements Descriptor {
}
