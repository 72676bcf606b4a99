/*
 * Builds, once at class load, a table from each APIProductSizeVariantsInfoType ordinal to a fixed
 * case number from 1 to 3 for switching. Any ordinal not listed keeps 0.
 */
package productdetails;

import com.valvotra.api.model.APIProductSizeVariantsInfoType;

// Maps size variant info type ordinals to the case numbers used when switching over them.
public abstract class SizeVariantsInfoTypeSwitchMap {
   public static final int[] $SwitchMap$com$valvotra$api$model$APIProductSizeVariantsInfoType;

   static {
      int[] mapping = new int[APIProductSizeVariantsInfoType.values().length];

      // A missing constant raises NoSuchFieldError, which is swallowed so the remaining entries
      // still load and that slot stays 0.
      try {
         mapping[APIProductSizeVariantsInfoType.OVERSIZED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[APIProductSizeVariantsInfoType.UNDERSIZED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[APIProductSizeVariantsInfoType.UNKNOWN_TYPE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$valvotra$api$model$APIProductSizeVariantsInfoType = mapping;
   }
}
