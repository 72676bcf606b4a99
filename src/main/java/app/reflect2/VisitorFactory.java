/*
 * Creates the MemberVisitor for an annotation of the given class found at the given source
 * element.
 */
package app.reflect2;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public interface VisitorFactory {
   MemberVisitor createVisitor(ClassId classId, SourceElement source);
}
