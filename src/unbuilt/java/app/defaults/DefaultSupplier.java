/*
 * A stateless singleton function that, each time it is invoked, returns whatever
 * ErrorMapper.create produces.
 */
package app.defaults;

import kotlin.jvm.functions.Function0;

import app.lazy2.LazyValue;
import app.mapping.ErrorMapper;
import app.values.DefaultValues;

public final class DefaultSupplier implements Function0 {
   public static final DefaultSupplier INSTANCE = new DefaultSupplier();

   @Override
   public final Object invoke() {
      // Reading these static fields initializes DefaultsRegistry and DefaultValues before create
      // runs.
      DefaultsRegistry registry = DefaultsRegistry.INSTANCE;
      LazyValue cached = DefaultValues.cached;
      return ErrorMapper.create();
   }
}
