/*
 * A ByteBuddy filterable list backed by a list of type substitutions, so the base class's
 * filtering and slicing rebuild results through wrap(). substitute applies one visitor to each
 * element in order and returns a new list, leaving this one unchanged.
 */
package app.types3;

import net.bytebuddy.description.type.TypeDescription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.bytebuddy.matcher.FilterableList;

public final class TypeList extends FilterableList.AbstractBase {
    public final List<TypeSubstitution> types;

    public TypeList(List<TypeSubstitution> types) {
        super();
        // The list is kept as given, not copied; the varargs constructor passes an Arrays.asList
        // view, which cannot grow or shrink.
        this.types = types;
    }

    @Override // matching.FilterableList
    public final FilterableList wrap(List list) {
        return new TypeList(list);
    }

    @Override
    public final Object get(int index) {
        return this.types.get(index);
    }

    @Override
    public final int size() {
        return this.types.size();
    }

    public TypeList(TypeSubstitution... typeSubstitutionArr) {
        this(Arrays.asList(typeSubstitutionArr));
    }

    public final TypeList substitute(final TypeDescription.Generic.Visitor substitutor) {
        final List<TypeSubstitution> list = this.types;
        // Presized to the source length; each element's substitute result takes the same index.
        ArrayList result = new ArrayList(list.size());
        for (TypeSubstitution it : list) {
            result.add(it.substitute(substitutor));
        }
        return new TypeList(result);
    }
}
