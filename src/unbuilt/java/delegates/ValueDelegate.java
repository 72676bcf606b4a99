package delegates;

import kg0.w_2;

/**
 * Yields the value for a property on behalf of the container it is given.
 */
public interface ValueDelegate<Container, Value> {
    Value getValue(Container container, w_2 property);
}
