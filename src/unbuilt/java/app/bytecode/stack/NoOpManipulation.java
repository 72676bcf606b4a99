package app.bytecode.stack;

import app.bytecode.asm.FrameWriter;
import dispatch.ProductDataSource;

/**
 * Zero change; StackManipulationChain drops it at construction.
 */
public enum NoOpManipulation implements StackManipulation {
    INSTANCE;

    @Override
    public final StackChange apply(FrameWriter frameWriter, ProductDataSource dataSource) {
        return StackSizeKind.ZERO.asChange();
    }

    @Override
    public final boolean isValid() {
        return true;
    }
}
