/*
 * Contract for anything that computes a method body's StackSize from a visitor, an implementation
 * context and a method description.
 */
package app.bytecode.stack;

import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.implementation.Implementation;

public interface SizeApplicable {
    StackSize computeSize(MethodVisitor frameWriter, Implementation.Context dataSource, MethodDescription method);
}
