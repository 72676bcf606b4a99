/*
 * Stack manipulation that emits a reference check-cast to one erased type. The factory rejects
 * primitive types and erases generic ones, so a cast built through of names a raw non-primitive
 * class; apply writes one type instruction with that class's internal name and reports no net
 * stack change. Equality and hashing use the runtime class plus the stored type, so two casts to
 * the same type compare equal.
 */
package app.reflect.cast;

import app.bytecode.stack.StackChange;
import app.bytecode.stack.StackSizeKind;
import app.bytecode.stack.ValidatedStackManipulation;
import net.bytebuddy.description.type.TypeDefinition;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.jar.asm.MethodVisitor;

public final class ObjectTypeCast extends ValidatedStackManipulation {

    public final TypeDescription type;

    public ObjectTypeCast(TypeDescription type) {
        this.type = type;
    }

    public static ObjectTypeCast of(TypeDefinition typeDescriptor) {
        if (typeDescriptor.isPrimitive()) {
            throw new IllegalArgumentException("Cannot cast to primitive type: " + typeDescriptor);
        }
        // asErasure drops type arguments, e.g. List<String> becomes List, since a check-cast names
        // only a raw class.
        return new ObjectTypeCast(typeDescriptor.asErasure());
    }

    @Override
    public StackChange apply(MethodVisitor mv, Implementation.Context repository) {
        // 192 is the checkcast opcode
        mv.visitTypeInsn(192, this.type.getInternalName());
        // The cast pops one reference and pushes one back, so the stack depth does not change.
        return StackSizeKind.ZERO.asChange();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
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
