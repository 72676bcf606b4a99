package state;

/**
 * A state source, as app.ui.provider2.PairProvider hands out two of them; no caller reads a member
 * of it.
 */
public interface StateSource {
}
