/*
 * Three named ValueKind constants, each a distinct instance built with the same argument 23.
 */
package app.metadata2;

public final class ValueKind extends ContainerKind {
    public static final ValueKind NULL_VALUE = new ValueKind(23);
    public static final ValueKind CONSTANT_VALUE = new ValueKind(23);
    public static final ValueKind ARRAY_VALUE = new ValueKind(23);

    public ValueKind(int i) {
        super(i);
    }
}
