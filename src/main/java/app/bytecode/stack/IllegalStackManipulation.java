/*
 * Singleton for a manipulation that must never be emitted. isValid reports false, so any chain
 * holding it is invalid, and apply always throws IllegalStateException.
 */
package app.bytecode.stack;

import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.implementation.Implementation;

public enum IllegalStackManipulation implements StackManipulation {
    INSTANCE;

    @Override
    public final StackChange apply(MethodVisitor frameWriter, Implementation.Context dataSource) {
        throw new IllegalStateException("An illegal stack manipulation must not be applied");
    }

    @Override
    public final boolean isValid() {
        return false;
    }
}
