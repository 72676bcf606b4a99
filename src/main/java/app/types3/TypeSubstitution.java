package app.types3;

import net.bytebuddy.description.type.TypeDescription;

/**
 * Declares substitute, which applies a generic type visitor and returns a substitution.
 */
public interface TypeSubstitution {
    TypeSubstitution substitute(TypeDescription.Generic.Visitor substitutor);
}
