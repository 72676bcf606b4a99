/*
 * Holds only a shared singleton instance, with no state or behaviour.
 */
package config2;

public final class ConfigDefaults {
    public static final ConfigDefaults INSTANCE = new ConfigDefaults();
}
