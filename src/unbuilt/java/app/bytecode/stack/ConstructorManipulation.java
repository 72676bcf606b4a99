package app.bytecode.stack;

import app.bytecode.asm.FrameWriter;
import app.bytecode.type.ClassInfo;
import dispatch.ProductDataSource;

/**
 * Emits the instruction that allocates an instance of the given type.
 */
public final class ConstructorManipulation extends ValidatedStackManipulation {
    public final ClassInfo type;

    public ConstructorManipulation(ClassInfo type) {
        this.type = type;
    }

    /**
     * Only this factory rejects array, primitive and abstract types; the constructor does not
     * check.
     */
    public static ConstructorManipulation of(ClassInfo type) {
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
        ClassInfo type = ((ConstructorManipulation) other).type;
        if (!this.type.equals(type)) {
            return false;
        }
        return true;
    }

    @Override
    public final StackChange apply(FrameWriter frameWriter, ProductDataSource dataSource) {
        // new
        frameWriter.visitTypeInsn(187, type.getInternalName());
        // Pushes one uninitialised reference: change 1, peak 1.
        return new StackChange(1, 1);
    }

    @Override
    public final int hashCode() {
        int i = ConstructorManipulation.class.hashCode() * 31;
        return type.hashCode() + i;
    }
}
