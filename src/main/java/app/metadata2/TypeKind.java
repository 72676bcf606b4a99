/*
 * Shared singleton of this ContainerKind subclass, built with the argument 23.
 */
package app.metadata2;

public final class TypeKind extends ContainerKind {
    public static final TypeKind INSTANCE = new TypeKind(23);

    public TypeKind(int i) {
        super(i);
    }
}
