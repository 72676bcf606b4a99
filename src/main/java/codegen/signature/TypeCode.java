/*
 * Marks a stack manipulation that also reports the single instruction ArrayValue writes to store
 * each element.
 */
package codegen.signature;

import app.bytecode.stack.StackChange;
import app.bytecode.stack.StackManipulation;
import app.bytecode.stack.StackSizeKind;

public interface TypeCode extends StackManipulation {
   StackChange zeroNode = StackSizeKind.ZERO.negated();

   int typeCode();
}
