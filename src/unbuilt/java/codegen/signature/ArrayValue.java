/*
 * Emits code that creates an array, fills it from the given element manipulations and returns the
 * summed stack change. apply first pushes the element count and uses the descriptor's TypeCode to
 * create the array. For each element it then duplicates the array reference, applies the index and
 * the element, and writes the TypeCode's store instruction. equals, hashCode and isValid each
 * depend on both the descriptor and the element list.
 */
package codegen.signature;

import app.bytecode.stack.StackChange;
import app.bytecode.stack.StackManipulation;
import app.bytecode.stack.StackSizeKind;

import constants.ImageRequest;

import dispatch.ProductDataSource;

import frames.FrameWriter;

import kh0.signature.HashCombiner;

import java.util.ArrayList;

public final class ArrayValue implements StackManipulation {
   public final ArrayDescriptor elementType;
   public final ArrayList elements;

   public ArrayValue(ArrayDescriptor elementType, ArrayList elements) {
      this.elementType = elementType;
      this.elements = elements;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ArrayValue.class == other.getClass()) {
         ArrayValue that = (ArrayValue)other;
         ArrayList otherElements = that.elements;
         return this.elements.equals(otherElements) && this.elementType.equals(that.elementType);
      } else {
         return false;
      }
   }

   @Override
   public final StackChange apply(FrameWriter writer, ProductDataSource context) {
      ArrayList elements = this.elements;
      // The count comes first because the creation instruction consumes it.
      StackChange lengthChange = ImageRequest.forValue(elements.size()).apply(writer, context);
      ArrayDescriptor descriptor = this.elementType;
      TypeCode typeCode = descriptor.typeCode;
      StackChange total = lengthChange.andThen(typeCode.apply(writer, context));
      int index = 0;

      // For element i, the running total gains one slot for the DUP, then the index, the element
      // and finally the descriptor's store change. An empty list emits only the count and the
      // creation.
      for (StackManipulation element : (ArrayList<StackManipulation>) elements) {
         // 89 is the DUP opcode
         writer.visitInsn(89);
         // SINGLE positive accounts for the duplicated array reference; the store consumes the
         // copy, and the original stays for the next element.
         StackChange step = total.andThen(StackSizeKind.SINGLE.positive()).andThen(ImageRequest.forValue(index).apply(writer, context)).andThen(element.apply(writer, context));
         // The store instruction is the value typeCode() returns for this element type.
         writer.visitInsn(typeCode.typeCode());
         total = step.andThen(descriptor.size);
         index++;
      }

      return total;
   }

   @Override
   public final int hashCode() {
      int hash = ArrayValue.class.hashCode();
      // Element hashes are folded in after the class hash, then the descriptor hash is added.
      hash = HashCombiner.combineListHash(this.elements, hash * 31, 31);
      return this.elementType.hashCode() + hash;
   }

   @Override
   public final boolean isValid() {
      for (StackManipulation element : (ArrayList<StackManipulation>) this.elements) {
         // Returns false at the first invalid element; with all elements valid, or an empty list,
         // the result rests only on the TypeCode.
         if (!element.isValid()) {
            return false;
         }
      }

      return this.elementType.typeCode.isValid();
   }
}
