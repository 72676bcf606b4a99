/*
 * Stateless ShareEvent singleton reached through INSTANCE; equals treats every instance of the
 * class as equal, and hashCode returns one fixed constant to match.
 */
package app.favorites;

public final class OnShareActionExecuted implements ShareEvent {
    public static final OnShareActionExecuted INSTANCE = new OnShareActionExecuted();

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof OnShareActionExecuted) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -1855793125;
    }

    @Override
    public final String toString() {
        return "OnShareActionExecuted";
    }
}
