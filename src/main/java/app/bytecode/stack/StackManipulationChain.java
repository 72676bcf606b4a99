/*
 * Runs a sequence of stack manipulations as one. The constructor flattens nested chains and drops
 * no-ops. apply runs the members in list order against the same visitor and folds their
 * StackChange values with andThen. isValid requires every member to be valid. Equality and hash
 * follow the list, so order matters.
 */
package app.bytecode.stack;

import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.implementation.Implementation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class StackManipulationChain implements StackManipulation {
    /**
     * The constructor never adds a chain or a NoOpManipulation here. Because instanceof is false
     * for null, a null entry is kept as is.
     */
    public final ArrayList manipulations = new ArrayList<>();

    public StackManipulationChain(StackManipulation... manipulations) {
        this(Arrays.asList(manipulations));
    }

    public StackManipulationChain(List manipulations) {
        // Nested chains are flattened and no-op manipulations are skipped.
        for (StackManipulation manipulation : (List<StackManipulation>) manipulations) {
            if (manipulation instanceof StackManipulationChain) {
                // A nested chain's list is already flat, so one addAll handles any depth: chain(a,
                // chain(b, chain(c))) holds a, b, c.
                this.manipulations.addAll(((StackManipulationChain) manipulation).manipulations);
                continue;
            }
            if (!(manipulation instanceof NoOpManipulation)) {
                this.manipulations.add(manipulation);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class c = o.getClass();
                if (StackManipulationChain.class == c) {
                    ArrayList manipulations = ((StackManipulationChain) o).manipulations;
                    if (this.manipulations.equals(manipulations)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final StackChange apply(MethodVisitor frameWriter, Implementation.Context dataSource) {
        Iterator iterator = manipulations.iterator();
        // Folding from EMPTY makes an empty chain report (0,0). A constructor step (1,1) followed
        // by athrow (-1,0) folds to (0,1).
        StackChange stackChange = StackChange.EMPTY;
        while (iterator.hasNext()) {
            stackChange = stackChange.andThen(((StackManipulation) iterator.next()).apply(frameWriter, dataSource));
        }
        return stackChange;
    }

    @Override
    public final int hashCode() {
        int i = StackManipulationChain.class.hashCode() * 31;
        return manipulations.hashCode() + i;
    }

    @Override
    public final boolean isValid() {
        // An empty chain is valid, and one IllegalStackManipulation member makes the whole chain
        // invalid.
        for (StackManipulation manipulation : (ArrayList<StackManipulation>) manipulations) {
            if (!manipulation.isValid()) {
                return false;
            }
        }
        return true;
    }
}
