/*
 * One primitive kind, wrapping the TypeKind it stands for.
 */
package app.reflect2;

import declarations.TypeKind;

public final class PrimitiveKind extends PrimitiveKinds {
   public final TypeKind typeKind;

   public PrimitiveKind(TypeKind typeKind) {
      this.typeKind = typeKind;
   }
}
