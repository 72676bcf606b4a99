/*
 * Sizes a method body built from one chain of stack manipulations. The constructor turns its
 * arguments into a StackManipulationChain, and computeSize applies that chain to the visitor,
 * taking the chain's peak as maxStack. Equality and hash follow the wrapped chain.
 */
package app.bytecode.stack;

import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.implementation.Implementation;

import java.util.Arrays;
import java.util.List;

public final class ChainedSize implements SizeApplicable {
    public final StackManipulationChain manipulation;

    /**
     * The chain's constructor flattens nested chains and drops no-ops, so two ChainedSize built
     * from lists that flatten to the same list are equal.
     */
    public ChainedSize(StackManipulation... manipulations) {
        List list = Arrays.asList(manipulations);
        manipulation = new StackManipulationChain(list);
    }

    @Override
    public final boolean equals(Object o) {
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

    /**
     * Applying the chain writes its instructions to frameWriter, so each call emits them again.
     */
    @Override
    public final StackSize computeSize(MethodVisitor frameWriter, Implementation.Context dataSource, MethodDescription method) {
        // The chain's peak becomes maxStack; maxLocals comes from the method's own stack size.
        return new StackSize(manipulation.apply(frameWriter, dataSource).maxSize, method.getStackSize());
    }

    @Override
    public final int hashCode() {
        int i = ChainedSize.class.hashCode() * 31;
        return manipulation.hashCode() + i;
    }
}
