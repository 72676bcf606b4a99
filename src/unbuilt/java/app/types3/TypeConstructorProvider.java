package app.types3;

import model.TypeConstructor;

/**
 * Exposes a TypeConstructor; DeclarationDescriptor extends this.
 */
public interface TypeConstructorProvider {
    TypeConstructor getConstructor();
}
