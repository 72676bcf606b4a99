/*
 * Shared singleton of this KindBase subclass, built with the argument 23.
 */
package app.metadata2;

public final class ClassKindValue extends KindBase {
    public static final ClassKindValue INSTANCE = new ClassKindValue(23);

    public ClassKindValue(int i) {
        super(i);
    }
}
