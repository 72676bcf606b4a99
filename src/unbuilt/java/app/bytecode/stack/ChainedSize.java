package app.bytecode.stack;

import app.bytecode.asm.FrameWriter;
import app.bytecode.method.AdditionalPriceDataViewEntity;
import app.bytecode.method.CategoriesViewModel;
import dispatch.ProductDataSource;

import java.util.Arrays;
import java.util.List;

/**
 * Sizes a method by running a manipulation chain over it.
 */
public final class ChainedSize implements SizeApplicable {
    public final StackManipulationChain manipulation;

    public ChainedSize(StackManipulation... manipulations) {
        List list = Arrays.asList(manipulations);
        // The chain flattens nested chains and drops no-op manipulations.
        manipulation = new StackManipulationChain(list);
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only to the exact same class with an equal chain.
        if (this != o) {
            if (o != null) {
                Class c = o.getClass();
                if (ChainedSize.class == c) {
                    StackManipulationChain manipulation = ((ChainedSize) o).manipulation;
                    if (this.manipulation.equals(manipulation)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final StackSize computeSize(FrameWriter frameWriter, ProductDataSource dataSource, CategoriesViewModel method) {
        // The chain's peak becomes maxStack; maxLocals comes from the method, which must be an
        // AdditionalPriceDataViewEntity or the cast fails.
        return new StackSize(manipulation.apply(frameWriter, dataSource).maxSize, ((AdditionalPriceDataViewEntity) method).getStackSize());
    }

    @Override
    public final int hashCode() {
        int i = ChainedSize.class.hashCode() * 31;
        return manipulation.hashCode() + i;
    }
}
