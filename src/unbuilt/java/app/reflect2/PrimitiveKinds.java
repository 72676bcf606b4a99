/*
 * Base class for primitive kinds. It holds eight shared instances, one for each primitive TypeKind
 * from boolean to double, and renders any of them through KindRenderer.
 */
package app.reflect2;

import declarations.TypeKind;

public abstract class PrimitiveKinds {
   public static final PrimitiveKind booleanKind = new PrimitiveKind(TypeKind.BOOLEAN);
   public static final PrimitiveKind charKind = new PrimitiveKind(TypeKind.CHAR);
   public static final PrimitiveKind byteKind = new PrimitiveKind(TypeKind.BYTE);
   public static final PrimitiveKind shortKind = new PrimitiveKind(TypeKind.SHORT);
   public static final PrimitiveKind intKind = new PrimitiveKind(TypeKind.INT);
   public static final PrimitiveKind floatKind = new PrimitiveKind(TypeKind.FLOAT);
   public static final PrimitiveKind longKind = new PrimitiveKind(TypeKind.LONG);
   public static final PrimitiveKind doubleKind = new PrimitiveKind(TypeKind.DOUBLE);

   /**
    * toString hands the whole object to KindRenderer.render instead of printing the TypeKind
    * field.
    */
   @Override
   public final String toString() {
      return KindRenderer.render(this);
   }
}
