package app.reflect2;

import app.constants.ClassLiteral;
import app.names.ClassId;
import app.names.Name;

/**
 * Receives an annotation's arguments one by one; visitEnd closes the annotation.
 */
public interface MemberVisitor {
   void visitEnd();

   void visitClassLiteral(Name name, ClassLiteral value);

   void visit(Name name, Object value);

   /**
    * Nested annotations and arrays each get their own visitor.
    */
   MemberVisitor visitAnnotation(ClassId classId, Name name);

   ValueVisitor visitArray(Name name);

   void visitEnum(Name name, ClassId enumClassId, Name enumEntryName);
}
