package app.reflect2;

import app.names.ClassId;
import app.sources.ElementSource;

/**
 * Makes a member visitor for an annotation of the given class at a source element.
 */
public interface VisitorFactory {
   MemberVisitor createVisitor(ClassId classId, ElementSource source);
}
