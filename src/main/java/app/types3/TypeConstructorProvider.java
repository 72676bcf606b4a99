package app.types3;

import net.bytebuddy.description.type.TypeDefinition;

/**
 * Declares one getter returning a type definition called the constructor.
 */
public interface TypeConstructorProvider {
    TypeDefinition getConstructor();
}
