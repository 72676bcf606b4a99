/*
 * Singleton that emits one athrow instruction, reports popping one slot as StackChange(-1, 0), and
 * is always valid.
 */
package app.bytecode.stack;

import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.implementation.Implementation;

public enum ReturnNullManipulation implements StackManipulation {
    INSTANCE;

    @Override
    public final StackChange apply(MethodVisitor frameWriter, Implementation.Context dataSource) {
        // athrow
        frameWriter.visitInsn(191);
        return StackSizeKind.SINGLE.negated();
    }

    @Override
    public final boolean isValid() {
        return true;
    }
}
