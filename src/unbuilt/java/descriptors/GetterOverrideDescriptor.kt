package descriptors

import descriptors.annotations.Annotations
import descriptors.api.CallableMemberDescriptor
import descriptors.api.ClassDescriptor
import descriptors.api.VariableDescriptor
import descriptors.functions.PropertyGetterDescriptor

/**
 * Property descriptor built from a getter method, an optional setter method and the property it overrides.
 * The property is mutable exactly when a setter method is given.
 */
class GetterOverrideDescriptor(
    ownerDescriptor: ClassDescriptor,
    getterMethod: PropertyGetterDescriptor,
    setterMethod: PropertyGetterDescriptor?,
    overriddenProperty: VariableDescriptor
) : PropertyDescriptor(
    containingDeclaration = ownerDescriptor,
    annotations = Annotations.Companion.EMPTY,
    returnType = getterMethod.returnType,
    visibility = getterMethod.visibility,
    isVar = setterMethod != null,
    name = overriddenProperty.name,
    source = getterMethod.source,
    original = null,
    kind = CallableMemberDescriptor.Kind.DECLARATION,
    isSuspend = false,
    getter = null
)
