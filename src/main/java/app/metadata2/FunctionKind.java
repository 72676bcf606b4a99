/*
 * Five named FunctionKind constants, each a separate instance built with the same argument 23, so
 * the argument alone does not tell them apart. The class adds no state of its own.
 */
package app.metadata2;

public final class FunctionKind extends CallableKind {
    public static final FunctionKind CLASS_FUNCTION = new FunctionKind(23);
    public static final FunctionKind CONSTRUCTOR_FUNCTION = new FunctionKind(23);
    public static final FunctionKind LOCAL_FUNCTION = new FunctionKind(23);
    public static final FunctionKind EXTENSION_FUNCTION = new FunctionKind(23);
    public static final FunctionKind MEMBER_FUNCTION = new FunctionKind(23);

    public FunctionKind(int i) {
        super(i);
    }
}
