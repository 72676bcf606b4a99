package app.bytecode.stack;

import app.bytecode.asm.FrameWriter;
import dispatch.ProductDataSource;

/**
 * Always valid; emits one instruction per apply.
 */
public enum ReturnNullManipulation implements StackManipulation {
    INSTANCE;

    @Override
    public final StackChange apply(FrameWriter frameWriter, ProductDataSource dataSource) {
        // athrow
        frameWriter.visitInsn(191);
        // Reports one single-size slot consumed: change -1, peak 0.
        return StackSizeKind.SINGLE.negated();
    }

    @Override
    public final boolean isValid() {
        return true;
    }
}
