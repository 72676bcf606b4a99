/*
 * List interface whose edit operations (append, appendAll, insert, removeAt, replace, filter) each
 * return a PersistentList as their result. builder() hands out a Builder from Compose's bundled
 * immutable-collections library.
 */
package collections.persistent;

import java.util.Collection;
import java.util.List;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList.Builder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface PersistentList extends List<Object>, Collection<Object>, KMappedMarker {
    PersistentList append(Object obj);

    PersistentList appendAll(Collection<? extends Object> collection);

    Builder builder();

    PersistentList filter(Function1 elementPredicate);

    PersistentList insert(int i, Object obj);

    PersistentList removeAt(int i);

    PersistentList replace(int i, Object obj);
}
