/*
 * Base for typed configuration values; each subclass renders itself as text and reports its
 * ValueSpec.
 */
package app.value;

public abstract class ConfigValue {

    public abstract String asString();
    
    public abstract ValueSpec getSpec();

}
