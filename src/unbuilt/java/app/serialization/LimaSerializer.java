/*
 * Supplies the static AnimateStartStep.INSTANCE as this type's serializer.
 */
package app.serialization;

import app.serializers.Serializer;

import org.jetbrains.annotations.NotNull;

public final class LimaSerializer {
   @NotNull
   public final Serializer serializer() {
      return AnimateStartStep.INSTANCE;
   }
}
