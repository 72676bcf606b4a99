/*
 * Combines a zero-argument ValueGetter with a PropertyDescriptor, adding no methods.
 */
package reflect.model;

public interface PropertyAccessor extends ValueGetter, PropertyDescriptor {
}
