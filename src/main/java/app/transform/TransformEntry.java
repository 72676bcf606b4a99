/*
 * Immutable holder that pairs a key class and a value class with a ResourceTransform. The
 * constructor stores all three references exactly as passed.
 */
package app.transform;

public final class TransformEntry {
    public final Class keyType;
    public final Class valueType;
    public final ResourceTransform transform;

    public TransformEntry(Class keyClass, Class valueClass, ResourceTransform resourceTransform) {
        this.keyType = keyClass;
        this.valueType = valueClass;
        this.transform = resourceTransform;
    }
}
