/*
 * Emits a NEW instruction for one type and reports one pushed slot. The static factory of refuses
 * array, primitive and abstract types; the public constructor runs no such check. Equality and
 * hash go by the type.
 */
package app.bytecode.stack;

import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.Implementation;

public final class ConstructorManipulation extends ValidatedStackManipulation {
    public final TypeDescription type;

    public ConstructorManipulation(TypeDescription type) {
        this.type = type;
    }

    public static ConstructorManipulation of(TypeDescription type) {
        if (type.isArray() || type.isPrimitive() || type.isAbstract()) {
            throw new IllegalArgumentException(type + " is not instantiable");
        }
        return new ConstructorManipulation(type);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        Class c = other.getClass();
        if (ConstructorManipulation.class != c) {
            return false;
        }
        TypeDescription type = ((ConstructorManipulation) other).type;
        if (!this.type.equals(type)) {
            return false;
        }
        return true;
    }

    @Override
    public final StackChange apply(MethodVisitor frameWriter, Implementation.Context dataSource) {
        // new
        frameWriter.visitTypeInsn(187, type.getInternalName());
        // The new reference raises the stack by one and the peak is one. This manipulation emits
        // no constructor call for it.
        return new StackChange(1, 1);
    }

    @Override
    public final int hashCode() {
        int i = ConstructorManipulation.class.hashCode() * 31;
        return type.hashCode() + i;
    }
}
