package app.reflect.cast;

import app.bytecode.stack.StackChange;
import app.bytecode.stack.StackSizeKind;
import app.bytecode.stack.ValidatedStackManipulation;
import app.bytecode.writer.FrameWriter;
import app.typeinfo.ClassInfo;
import app.typeinfo.TypeDescriptor;
import dispatch.ProductDataSource;

public final class ObjectTypeCast extends ValidatedStackManipulation {

    public final ClassInfo type;

    public ObjectTypeCast(ClassInfo type) {
        this.type = type;
    }

    /**
     * Rejects primitives with IllegalArgumentException, since checkcast applies only to reference
     * types.
     */
    public static ObjectTypeCast of(TypeDescriptor typeDescriptor) {
        if (typeDescriptor.isPrimitive()) {
            throw new IllegalArgumentException("Cannot cast to primitive type: " + typeDescriptor);
        }
        return new ObjectTypeCast(typeDescriptor.getClassInfo());
    }

    @Override
    public StackChange apply(FrameWriter mv, ProductDataSource repository) {
        // 192 is the checkcast opcode
        mv.writeTypeInsn(192, this.type.getInternalName());
        // checkcast pops one reference and pushes one, so the operand stack size does not change.
        return StackSizeKind.ZERO.asChange();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Requires the exact same class and an equal target type; hashCode mixes the same two
        // parts, keeping the two consistent.
        if (object == null || getClass() != object.getClass()) return false;
        ObjectTypeCast that = (ObjectTypeCast) object;
        if (!this.type.equals(that.type)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = getClass().hashCode();
        result = 31 * result + this.type.hashCode();
        return result;
    }
}
