package app.list;

/**
 * Takes a new state value; {@link StateWrapper} implements it over an {@link AddressApi}.
 */
public interface StateSetter {
    void setValue(StateValue newValue);
}
