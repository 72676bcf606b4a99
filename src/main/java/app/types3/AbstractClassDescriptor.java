/*
 * Looks up generic types by name, first in this descriptor's own scope and then outward through
 * each enclosing descriptor. findClass returns null when nothing matches; resolveClass calls it
 * and throws instead, naming the class via getClassName().
 */
package app.types3;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.description.type.TypeList;

import net.bytebuddy.matcher.ElementMatchers;

public abstract class AbstractClassDescriptor extends AbstractDescriptor implements ClassDescriptorBase {
    @Override // app.types3.ClassDescriptorBase
    public final TypeDescription.Generic findClass(String ref) {
        // Filters by exact name; getOnly below throws unless exactly one type matches, so two
        // same-named scope entries fail instead of picking one.
        TypeList.Generic it = getScope().filter(ElementMatchers.named(ref));
        if (it.isEmpty()) {
            ClassDescriptorBase outer = getOuter();
            // The outermost descriptor ends the search, so an unknown name yields null rather than
            // recursing forever.
            if (outer == null) {
                TypeDescription.Generic none = TypeDescription.Generic.UNDEFINED;
                return null;
            }
            return outer.findClass(ref);
        }
        return it.getOnly();
    }

    @Override // app.types3.ClassDescriptorBase
    public final TypeDescription.Generic resolveClass(String ref) {
        TypeDescription.Generic found = findClass(ref);
        if (found != null) {
            return found;
        }
        // For ref Foo and class name Bar the message reads "Cannot resolve Foo from Bar".
        StringBuilder append = new StringBuilder("Cannot resolve ").append(ref).append(" from ");
        append.append(getClassName());
        throw new IllegalArgumentException(append.toString());
    }

    public abstract String getClassName();
}
