package app.bytecode.stack;

import app.bytecode.asm.FrameWriter;
import dispatch.ProductDataSource;

public interface StackManipulation {
    StackChange apply(FrameWriter frameWriter, ProductDataSource dataSource);

    boolean isValid();
}
