package hashing;

/**
 * The step that the generated hashCode methods take for a boolean field: the hash so far gets
 * the field's hash added and is multiplied by the factor for the fields that follow.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
