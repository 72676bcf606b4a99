/*
 * Singleton that emits nothing and reports a zero change. StackManipulationChain drops it when
 * built, so it never affects a chain's contents or equality.
 */
package app.bytecode.stack;

import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.implementation.Implementation;

public enum NoOpManipulation implements StackManipulation {
    INSTANCE;

    @Override
    public final StackChange apply(MethodVisitor frameWriter, Implementation.Context dataSource) {
        return StackSizeKind.ZERO.asChange();
    }

    @Override
    public final boolean isValid() {
        return true;
    }
}
