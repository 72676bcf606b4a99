/*
 * Holds fixed initial flag bits plus a mutable dirty marker, initially false.
 */
package focus;

public final class FocusFlags {
    public final int initialFlags;
    public boolean dirty = false;

    public FocusFlags(int initialFlags) {
        this.initialFlags = initialFlags;
    }
}
