package app.types3;

/**
 * Declares project(), which returns another TypeProjector.
 */
public interface TypeProjector {
    TypeProjector project();
}
