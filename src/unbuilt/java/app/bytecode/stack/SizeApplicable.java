package app.bytecode.stack;

import app.bytecode.asm.FrameWriter;
import app.bytecode.method.CategoriesViewModel;
import dispatch.ProductDataSource;

/**
 * Implemented by CompoundSize and ChainedSize.
 */
public interface SizeApplicable {
    StackSize computeSize(FrameWriter frameWriter, ProductDataSource dataSource, CategoriesViewModel method);
}
