/*
 * Immutable value compared on both fields. CompoundSize merges instances field by field, and
 * ChainedSize builds one from a chain's peak.
 */
package app.bytecode.stack;

/**
 * Operand stack and local variable sizes required by a method body.
 */
public final class StackSize {
    public static final StackSize EMPTY = new StackSize(0, 0);
    public final int maxStack;
    public final int maxLocals;

    public StackSize(int maxStack, int maxLocals) {
        this.maxStack = maxStack;
        this.maxLocals = maxLocals;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        Class c = other.getClass();
        if (StackSize.class != c) {
            return false;
        }
        StackSize that = (StackSize) other;
        int maxStack = that.maxStack;
        if (this.maxStack != maxStack) {
            return false;
        }
        return maxLocals == that.maxLocals;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in a fixed order, so (1,2) and (2,1) produce different hashes.
        return (StackSize.class.hashCode() * 31 + maxStack) * 31 + maxLocals;
    }
}
