package app.list;

/**
 * The holder a {@link StateWrapper} writes through: its one member the callers use is the current
 * value.
 */
public class AddressApi {
    public StateValue value;
}
