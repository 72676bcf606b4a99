/*
 * A singleton function that always returns EmptyItems.INSTANCE; reading KnownClasses.classes first
 * initializes that class.
 */
package app.reflect2;

import java.util.Set;

import app.collections.EmptyItems;
import kotlin.jvm.functions.Function0;

public final class ClassSetProvider implements Function0 {
   public static final ClassSetProvider INSTANCE = new ClassSetProvider();

   @Override
   public final Object invoke() {
      Set classes = KnownClasses.classes;
      return EmptyItems.INSTANCE;
   }
}
