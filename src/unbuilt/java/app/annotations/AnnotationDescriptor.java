package app.annotations;

import java.util.Map;

import app.types2.KotlinType2;

import declarations.SourceElement;

import names.ClassRef;

/**
 * One annotation: its type, qualified name, arguments and source element.
 */
public interface AnnotationDescriptor {
    Map getArguments();

    ClassRef getFqName();

    SourceElement getSource();

    KotlinType2 getType();
}
