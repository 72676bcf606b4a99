package app.value;

/**
 * The spec a config value reports (ConfigValue.getSpec()). No built line reads a member of it: the
 * unbuilt setting values build one each from a version, a null and a stability level, and the
 * unbuilt MultiComparator only compares specs by identity.
 */
public final class ValueSpec {
}
