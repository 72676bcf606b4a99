/*
 * Narrows the getter descriptor to FunctionGetter and adds setValue, which takes two objects.
 */
package reflect.model;

public interface PropertySetter extends DelegateGetter, PropertyDescriptor {
    FunctionGetter getterDescriptor();

    void setValue(Object obj, Object obj2);
}
