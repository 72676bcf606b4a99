/*
 * A class-like descriptor exposing its filterable type scope, its enclosing descriptor, a
 * companion flag, a visitor-style accept, and by-name class lookup.
 */
package app.types3;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.description.type.TypeList;

public interface ClassDescriptorBase extends Flagged.Abstractable {
    Object accept(Marker marker);

    TypeDescription.Generic findClass(String str);

    TypeList.Generic getScope();

    boolean isCompanion();

    TypeDescription.Generic resolveClass(String name);

    ClassDescriptorBase getOuter();
}
