package collections.persistent;

import java.util.Collection;
import java.util.List;
import listimpl.PersistentListBuilder;
import markers.ParameterSource;
import predicates.ElementPredicate;

/**
 * Every update method returns a PersistentList instead of changing this one in place.
 */
public interface PersistentList extends List<Object>, Collection<Object>, ParameterSource {
    PersistentList append(Object obj);

    PersistentList appendAll(Collection<? extends Object> collection);

    PersistentListBuilder builder();

    PersistentList filter(ElementPredicate elementPredicate);

    PersistentList insert(int i, Object obj);

    PersistentList removeAt(int i);

    PersistentList replace(int i, Object obj);
}
