package app.list;

/**
 * A value a {@link StateSetter} writes; no caller reads a member of it.
 */
public interface StateValue {
}
