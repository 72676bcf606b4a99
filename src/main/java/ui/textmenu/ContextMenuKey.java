/*
 * Wraps an int as a key: two keys are equal exactly when their ints match, and that int is also
 * the hash.
 */
package ui.textmenu;

public final class ContextMenuKey {

    public final int key;

    public ContextMenuKey(int key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ContextMenuKey && key == ((ContextMenuKey) other).key;
    }

    @Override
    public final int hashCode() {
        return key;
    }
}
