/*
 * Four named PropertyKind constants, each a distinct instance built with the same argument 23, so
 * the argument alone does not tell them apart.
 */
package app.metadata2;

public final class PropertyKind extends CallableKind {
    public static final PropertyKind CLASS_PROPERTY = new PropertyKind(23);
    public static final PropertyKind LOCAL_PROPERTY = new PropertyKind(23);
    public static final PropertyKind MEMBER_PROPERTY = new PropertyKind(23);
    public static final PropertyKind EXTENSION_PROPERTY = new PropertyKind(23);

    public PropertyKind(int i) {
        super(i);
    }
}
