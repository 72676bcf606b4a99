/*
 * Builds, once at class load, a table from each APIProductDetailsSpecialSectionType ordinal to a
 * case number from 1 to 3. SpecialSectionTypeMapping switches on these numbers.
 */
package productdetails;

import com.valvotra.api.model.APIProductDetailsSpecialSectionType;

// Maps section type ordinals to the case numbers used when switching over them.
public abstract class SpecialSectionTypeSwitchMap {
   public static final int[] $SwitchMap$com$valvotra$api$model$APIProductDetailsSpecialSectionType;

   static {
      int[] mapping = new int[APIProductDetailsSpecialSectionType.values().length];

      // A missing constant raises NoSuchFieldError, which is swallowed so the other entries still
      // load and that slot stays 0.
      try {
         mapping[APIProductDetailsSpecialSectionType.SIZE_AND_FIT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[APIProductDetailsSpecialSectionType.SHOW_MORE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[APIProductDetailsSpecialSectionType.UNKNOWN_TYPE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$valvotra$api$model$APIProductDetailsSpecialSectionType = mapping;
   }
}
