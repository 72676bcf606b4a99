/*
 * Supplies the serializer held in AnimateXStep.cachedSerializer, read through LazyValue.getValue
 * and cast to Serializer.
 */
package app.serialization;

import app.lazy2.LazyValue;
import app.serializers.Serializer;

import org.jetbrains.annotations.NotNull;

public final class OscarSerializer {
   @NotNull
   public final Serializer serializer() {
      return (Serializer)((LazyValue)AnimateXStep.cachedSerializer).getValue();
   }
}
