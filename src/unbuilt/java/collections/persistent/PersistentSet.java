package collections.persistent;

import java.util.Collection;
import java.util.Set;
import markers.ParameterSource;

/**
 * Adds no methods to Set; it only combines Set with ParameterSource.
 */
public interface PersistentSet<E> extends Set<E>, Collection<E>, ParameterSource {
}
