/*
 * Base type whose subclasses expose a raw Map through getMappings.
 */
package app.mapping3;

import java.util.Map;

public abstract class MappingHolder {
    public abstract Map getMappings();
}
