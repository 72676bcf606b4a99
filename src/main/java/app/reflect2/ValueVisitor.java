/*
 * Receives the elements of an array argument: the same value kinds MemberVisitor takes, without
 * names, with visitEnd ending the array.
 */
package app.reflect2;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ValueVisitor {
   void visitEnd();

   MemberVisitor visitAnnotation(ClassId classId);

   void visitClassLiteral(ClassLiteralValue value);

   void visit(Object value);

   void visitEnum(ClassId enumClassId, Name enumEntryName);
}
