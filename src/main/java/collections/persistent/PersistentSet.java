package collections.persistent;

import java.util.Collection;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Adds no methods to Set; it only combines Set with KMappedMarker.
 */
public interface PersistentSet<E> extends Set<E>, Collection<E>, KMappedMarker {
}
