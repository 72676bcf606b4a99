package focus;

/**
 * What focus.NavHostController casts its implementations to, to move the initial focus. Only the one call it makes
 * is declared; its result is not read.
 */
public interface FocusOwner {
    void moveFocus(int direction, boolean first, boolean second);
}
