/*
 * Receives an annotation's named arguments. Plain, class-literal and enum values arrive directly,
 * nested annotations and arrays hand back a further visitor, and visitEnd closes the set.
 */
package app.reflect2;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface MemberVisitor {
   void visitEnd();

   void visitClassLiteral(Name name, ClassLiteralValue value);

   void visit(Name name, Object value);

   MemberVisitor visitAnnotation(ClassId classId, Name name);

   ValueVisitor visitArray(Name name);

   void visitEnum(Name name, ClassId enumClassId, Name enumEntryName);
}
