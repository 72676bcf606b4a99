package app.reflect2;

import app.constants.ClassLiteral;
import app.names.ClassId;
import app.names.Name;

/**
 * Receives the elements of an array argument; visitEnd closes the array.
 */
public interface ValueVisitor {
   void visitEnd();

   MemberVisitor visitAnnotation(ClassId classId);

   void visitClassLiteral(ClassLiteral value);

   void visit(Object value);

   void visitEnum(ClassId enumClassId, Name enumEntryName);
}
