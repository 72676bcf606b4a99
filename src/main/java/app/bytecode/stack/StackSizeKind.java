package app.bytecode.stack;

/**
 * Sizes a value can occupy on the operand stack.
 */
public enum StackSizeKind {
    ZERO(0),
    SINGLE(1),
    DOUBLE(2);

    public final int size;

    StackSizeKind(int size) {
        this.size = size;
    }

    /** A change that pushes a value of this size. */
    public final StackChange asChange() {
        int size = this.size;
        return new StackChange(size, size);
    }

    /** A change that pops a value of this size. */
    public final StackChange negated() {
        return new StackChange(size * -1, 0);
    }
}
