/*
 * Merges several size sources into one StackSize. The constructor flattens nested CompoundSize
 * arguments into one parts list. computeSize then asks each part in order and keeps the largest
 * maxStack and the largest maxLocals. Every part gets the same visitor, so any instructions the
 * parts emit follow part order.
 */
package app.bytecode.stack;

import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.implementation.Implementation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CompoundSize implements SizeApplicable {
    public final ArrayList parts;

    public CompoundSize(SizeApplicable... sizes) {
        List list = Arrays.asList(sizes);
        parts = new ArrayList<>();
        // Nested compounds are flattened into this one.
        for (SizeApplicable size : (List<SizeApplicable>) list) {
            // One level of flattening is enough because a nested compound's parts were already
            // flattened when it was built.
            if (size instanceof CompoundSize) {
                parts.addAll(((CompoundSize) size).parts);
                continue;
            }
            parts.add(size);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class c = o.getClass();
                if (CompoundSize.class == c) {
                    ArrayList parts = ((CompoundSize) o).parts;
                    if (this.parts.equals(parts)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final StackSize computeSize(MethodVisitor frameWriter, Implementation.Context dataSource, MethodDescription method) {
        // Starting from zero stack and the method's own size means an empty compound yields (0,
        // method.getStackSize()), and maxLocals never drops below that.
        StackSize stackSize = new StackSize(0, method.getStackSize());
        for (SizeApplicable part : (ArrayList<SizeApplicable>) parts) {
            StackSize partSize = part.computeSize(frameWriter, dataSource, method);
            // Peaks are combined by maximum, not by sum: parts giving (3,2) and (1,5) for a method
            // of size 2 yield (3,5).
            stackSize = new StackSize(Math.max(stackSize.maxStack, partSize.maxStack), Math.max(stackSize.maxLocals, partSize.maxLocals));
        }
        return stackSize;
    }

    @Override
    public final int hashCode() {
        int i = CompoundSize.class.hashCode() * 31;
        return parts.hashCode() + i;
    }
}
