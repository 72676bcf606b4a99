/*
 * Contract for a unit that writes instructions to a visitor and reports their StackChange.
 */
package app.bytecode.stack;

import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.implementation.Implementation;

public interface StackManipulation {
    StackChange apply(MethodVisitor frameWriter, Implementation.Context dataSource);

    boolean isValid();
}
