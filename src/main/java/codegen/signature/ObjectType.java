/*
 * Emits the array-creation instruction for a reference element type and gives, through typeCode(),
 * the instruction that stores each element. ArrayDescriptor builds one for each non-primitive
 * element type, and ArrayValue uses both parts.
 */
package codegen.signature;

import app.bytecode.stack.StackChange;
import app.bytecode.stack.ValidatedStackManipulation;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.jar.asm.MethodVisitor;

public final class ObjectType extends ValidatedStackManipulation implements TypeCode {
   public final String name;

   /**
    * Keeps only the internal (slash-separated) class name, which is all that apply, equals and
    * hashCode read.
    */
   public ObjectType(TypeDescription classInfo) {
      this.name = classInfo.getInternalName();
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (ObjectType.class != other.getClass()) {
         return false;
      } else {
         ObjectType that = (ObjectType)other;
         if (!this.name.equals(that.name)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final StackChange apply(final MethodVisitor writer, final Implementation.Context context) {
      // 189 is the ANEWARRAY opcode
      writer.visitTypeInsn(189, this.name);
      // The net stack change is zero because the instruction takes the length and leaves the new
      // array reference.
      return zeroNode;
   }

   @Override
   public final int hashCode() {
      // Mixes in the class hash and uses the name, the same field equals compares between
      // ObjectType instances.
      int classHash = ObjectType.class.hashCode();
      return this.name.hashCode() + classHash * 31;
   }

   @Override
   public final int typeCode() {
      return 83;
   }
}
