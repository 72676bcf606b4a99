/*
 * Read-only delegate contract: yields a property's value for a given container.
 */
package delegates;

import kotlin.reflect.KProperty;

public interface ValueDelegate<Container, Value> {
    Value getValue(Container container, KProperty property);
}
