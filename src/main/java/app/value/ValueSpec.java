package app.value;

/**
 * The spec a config value reports (ConfigValue.getSpec()). No caller reads a member of it, so it
 * holds none.
 */
public final class ValueSpec {
}
