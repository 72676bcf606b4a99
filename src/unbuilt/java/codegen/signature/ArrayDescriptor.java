/*
 * Describes an array element type for writing bytecode: the type mirror, the TypeCode that creates
 * the array and stores into it, and the stack change of one store. of() picks the TypeCode from
 * the type. ArrayValue reads typeCode and size as it writes each element.
 */
package codegen.signature;

import app.bytecode.stack.StackChange;
import app.bytecode.stack.StackSizeKind;

import types.ClassInfo;

public final class ArrayDescriptor {
   public final ClassInfo.TypeMirror classRef;
   public final TypeCode typeCode;
   public final StackChange size;

   public ArrayDescriptor(ClassInfo.TypeMirror type, TypeCode typeCode) {
      this.classRef = type;
      this.typeCode = typeCode;
      // This is the stack change ArrayValue adds after each element store: DOUBLE negated for the
      // array reference and index, then the element type's own stack size negated for the stored
      // value.
      this.size = StackSizeKind.DOUBLE.negated().andThen(type.getStackSize().negated());
   }

   /**
    * Maps a reference type to an ObjectType built from its erasure, and each of the eight Java
    * primitives to its PrimitiveTypeCode. For example, an int mirror yields INTEGER and a String
    * mirror yields an ObjectType.
    */
   public static ArrayDescriptor of(ClassInfo.TypeMirror type) {
      TypeCode typeCode;
      if (!type.isPrimitive()) {
         typeCode = new ObjectType(type.asErasure());
      } else if (type.represents(Boolean.TYPE)) {
         PrimitiveTypeCode primitive = PrimitiveTypeCode.BOOLEAN;
         typeCode = primitive;
      } else if (type.represents(Byte.TYPE)) {
         PrimitiveTypeCode primitive = PrimitiveTypeCode.BYTE;
         typeCode = primitive;
      } else if (type.represents(Short.TYPE)) {
         PrimitiveTypeCode primitive = PrimitiveTypeCode.SHORT;
         typeCode = primitive;
      } else if (type.represents(Character.TYPE)) {
         PrimitiveTypeCode primitive = PrimitiveTypeCode.CHARACTER;
         typeCode = primitive;
      } else if (type.represents(Integer.TYPE)) {
         PrimitiveTypeCode primitive = PrimitiveTypeCode.INTEGER;
         typeCode = primitive;
      } else if (type.represents(Long.TYPE)) {
         PrimitiveTypeCode primitive = PrimitiveTypeCode.LONG;
         typeCode = primitive;
      } else if (type.represents(Float.TYPE)) {
         PrimitiveTypeCode primitive = PrimitiveTypeCode.FLOAT;
         typeCode = primitive;
      } else {
         // A primitive mirror that matches none of the eight checks ends here with an
         // IllegalArgumentException naming the type.
         if (!type.represents(Double.TYPE)) {
            StringBuilder message = new StringBuilder();
            message.append("Cannot create array of type ");
            message.append(type);
            throw new IllegalArgumentException(message.toString());
         }

         TypeCode primitive = PrimitiveTypeCode.DOUBLE;
         typeCode = primitive;
      }

      return new ArrayDescriptor(type, typeCode);
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (ArrayDescriptor.class != other.getClass()) {
         return false;
      } else {
         // Two descriptors are equal when both the type mirror and the TypeCode are equal; size is
         // derived from the type, so it is not compared.
         ArrayDescriptor that = (ArrayDescriptor)other;
         ClassInfo.TypeMirror ownType = this.classRef;
         if (!ownType.equals(that.classRef)) {
            return false;
         } else if (!this.typeCode.equals(that.typeCode)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int classHash = ArrayDescriptor.class.hashCode();
      // Computed as (classHash*31 + classRef hash)*31 + typeCode hash, from the same two fields
      // that equals compares.
      return this.typeCode.hashCode() + (this.classRef.hashCode() + classHash * 31) * 31;
   }
}
