package app.bytecode.stack;

import app.bytecode.asm.FrameWriter;
import dispatch.ProductDataSource;

/**
 * Marks an impossible step: isValid reports false, and apply always throws.
 */
public enum IllegalStackManipulation implements StackManipulation {
    INSTANCE;

    @Override
    public final StackChange apply(FrameWriter frameWriter, ProductDataSource dataSource) {
        throw new IllegalStateException("An illegal stack manipulation must not be applied");
    }

    @Override
    public final boolean isValid() {
        return false;
    }
}
